package me.samuel81.perks.commands;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * What a sender must be to run a command; the first unmet need gives the code, 1 for a permission
 * and 2 for a player.
 */
public class CanExecute {

    private final CommandSender sender;
    private int code;

    private CanExecute(CommandSender sender) {
        this.sender = sender;
    }

    public static CanExecute on(CommandSender sender) {
        return new CanExecute(sender);
    }

    public CanExecute player() {
        if (code == 0 && !(sender instanceof Player)) {
            code = 2;
        }
        return this;
    }

    public CanExecute permission(String permission) {
        if (code == 0 && !sender.hasPermission(permission)) {
            code = 1;
        }
        return this;
    }

    public int getCode() {
        return code;
    }
}
