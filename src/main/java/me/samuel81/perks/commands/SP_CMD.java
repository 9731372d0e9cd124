/*
 * Implements the admin skill-point command with the subcommands "set <player> <amount>" and "add
 * <player> <amount>". Both look up the user by name, write the new SKILL_POINT value and save the
 * user's perks right away. canExecute and each subcommand check the perks.admin permission.
 */
package me.samuel81.perks.commands;

import java.util.ArrayList;
import java.util.List;

import me.samuel81.perks.EnumHandler;
import me.samuel81.perks.Main;
import me.samuel81.perks.user.Users;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class SP_CMD extends Commands {

    public SP_CMD() {
        super("{cmd} <arg1> <arg2> <arg3>");
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        List<String> list = new ArrayList<>();
        // Offers "set" and "add" only while the first argument is being typed.
        if (args.length <= 1) {
            addCompletions(list, args[0], true, Stringifier.STRING, new String[]{"set", "add"});
        }

        return list;
    }

    @Override
    public int execute() {
        // With zero or one argument the usage lines are sent and 3 is returned; an unrecognised
        // subcommand with two or more arguments returns 0 without a message.
        if (args.length > 1) {
            if (args[0].equalsIgnoreCase("set")) {
                if (args.length < 3) {
                    send(ChatColor.DARK_RED + "/perks sp set <player> <amount>");
                    return 3;
                }
                if (!hasPerm("perks.admin")) {
                    return 1;
                }
                // An unknown player name sends nothing and still returns 0.
                Users u = Main.getUser(args[1]);
                if (u != null) {
                    // Integer.valueOf throws NumberFormatException when the amount is not an
                    // integer.
                    int amount = Integer.valueOf(args[2]);
                    u.setInt(EnumHandler.Perks.SKILL_POINT, amount);
                    u.savePerks();
                    send("Player " + args[1] + " sp set to " + amount);
                }
            }
            else if (args[0].equalsIgnoreCase("add")) {
                if (args.length < 3) {
                    send(ChatColor.DARK_RED + "/perks sp add <player> <amount>");
                    return 3;
                }
                if (!hasPerm("perks.admin")) {
                    return 1;
                }
                Users u = Main.getUser(args[1]);
                // Adding reads the current skill points and writes their sum, so a negative amount
                // lowers them, e.g. 5 points plus -2 gives 3.
                if (u != null) {
                    int amount = Integer.valueOf(args[2]);
                    int sp = u.getPerks(EnumHandler.Perks.SKILL_POINT);
                    u.setInt(EnumHandler.Perks.SKILL_POINT, sp + amount);
                    u.savePerks();
                    send("Player " + args[1] + " sp added by " + amount);
                }
            }
            return 0;
        }
        send("/perks sp set <player> <amount>");
        send("/perks sp add <player> <amount>");
        return 3;
    }

    @Override
    public CanExecute canExecute(CommandSender sender) {
        return CanExecute.on(sender).permission("perks.admin");
    }

    @Override
    public String getMsg() {
        return "Edit player sp";
    }
}
