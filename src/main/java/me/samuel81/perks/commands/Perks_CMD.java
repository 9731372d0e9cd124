/*
 * Implements the perks command: with no arguments it opens the perks GUI for the calling player,
 * and with one player name it sends that online player a framed list of every perk. Each list line
 * comes from getPerksText, which pairs the perk's level with a hover text of the stats the user
 * derives from it. canExecute requires a player sender, and the one-argument form also needs the
 * perks.admin permission.
 */
package me.samuel81.perks.commands;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.samuel81.core.utils.ChatComponent;
import me.samuel81.perks.ConfigHandler;
import me.samuel81.perks.EnumHandler;
import me.samuel81.perks.Main;
import me.samuel81.perks.user.Users;
import me.samuel81.perks.user.gui.PerksGUI;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Perks_CMD extends Commands {

    public Perks_CMD() {
        super("{cmd} <arg1>");
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        List<String> list = new ArrayList<>();

        return list;
    }

    @Override
    public int execute() {
        // Return codes: 2 when a console runs the bare command, 1 when the admin permission check
        // fails, 3 when the named user is unknown or offline, and 0 otherwise, including for two
        // or more arguments, which do nothing.
        if (args.length == 0 ) {
            if (!isPlayer) {
                return 2;
            }
            PerksGUI.openPerks(p);
        }
        else if (args.length == 1) {
            if (!hasPerm("perks.admin")) {
                return 1;
            }
            Users u = Main.getUser(args[0]);
            if (u == null || u.getPlayer() == null) {
                return 3;
            }
            // The perk list is sent to the looked-up player, not to the sender.
            Player player = u.getPlayer();
            player.sendMessage(ChatColor.GREEN + "=== Perks ===");
            for (EnumHandler.Perks st : EnumHandler.Perks.values()) {
                getPerksText(st, u).sendComponent(player);
            }
            player.sendMessage(ChatColor.GREEN + "============");
        }
        return 0;
    }

    /**
     * Builds one chat line "[+] <Name>: <level>", whose hover text is chosen per perk; a perk not
     * matched by the switch gets an empty hover.
     */
    public ChatComponent getPerksText(EnumHandler.Perks st, Users u) {
        String t = ConfigHandler.capitalizer(st.toString());
        // Fractions are shown as percentages rounded up to two decimals: a fraction of 0.12345
        // becomes 12.345 after movePointRight(2) and is formatted as "12.35".
        DecimalFormat numberFormat = new DecimalFormat("#.##");
        numberFormat.setRoundingMode(RoundingMode.CEILING);
        StringBuilder ss = new StringBuilder();
        switch (st) {
            case STRENGTH: {
                ss.append(ChatColor.GREEN + "[+] Damage Amplifier: " + numberFormat.format(BigDecimal.valueOf(u.getDamageAmplifier()).movePointRight(2)) + "%");
                break;
            }
            case ENDURANCE: {
                // Health and, under AGILITY, movement speed are printed raw, without the percent
                // conversion.
                ss.append(ChatColor.GREEN + "[+] Health: " + u.getMaxHealth() + "\n")
                .append(ChatColor.GREEN + "[+] Damage Reduction: " + numberFormat.format(BigDecimal.valueOf(u.getDamageReduction()).movePointRight(2)) + "% \n")
                .append(ChatColor.GREEN + "[+] Ammo Increase: " + numberFormat.format(BigDecimal.valueOf(u.getAmmoIncrease()).movePointRight(2)) + "% \n")
                        .append(ChatColor.GREEN + "[+] Recoil Reduction: " + numberFormat.format(BigDecimal.valueOf(u.getRecoilReduction()).movePointRight(2)) + "%");
                break;
            }
            case AGILITY: {
                ss.append(ChatColor.GREEN + "[+] Movement Speed: " + u.getMovementSpeed());
                break;
            }
            case DEXTERITY: {
                ss.append(ChatColor.GREEN + "[+] Reload Time Reduction: " + numberFormat.format(BigDecimal.valueOf(u.getReloadReduction()).movePointRight(2)) + "%\n")
                .append(ChatColor.GREEN + "[+] Firerate Increase: " + numberFormat.format(BigDecimal.valueOf(u.getFirerateIncrease()).movePointRight(2)) + "%");
                break;
            }
            case SKILL_POINT: {
                ss.append(ChatColor.GREEN + "[+] Click this to open stats GUI");
                break;
            }
        }
        ChatComponent cht = new ChatComponent(ChatColor.GREEN + "[+] " + t + ": " + u.getPerks(st)).addHoverText(ss.toString());
        // Only the skill-point line gets "perks stats" attached through addClickInsert, matching
        // its hover prompt to open the stats GUI.
        if (st == EnumHandler.Perks.SKILL_POINT)
            cht.addClickInsert("perks stats");
        return cht;
    }

    @Override
    public String getMsg() {
        return "Check player stats";
    }

    @Override
    public CanExecute canExecute(CommandSender sender) {
        return CanExecute.on(sender).player();
    }
}
