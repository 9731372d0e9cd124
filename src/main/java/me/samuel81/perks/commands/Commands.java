package me.samuel81.perks.commands;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The base of the /perks subcommands. CommandManager fills sender, args, isPlayer and p before it
 * runs execute, whose code it answers: 0 done, 1 no permission, 2 players only, 3 the usage.
 */
public abstract class Commands {

    private final String usage;
    protected CommandSender sender;
    protected String[] args;
    protected boolean isPlayer;
    protected Player p;

    public Commands(String usage) {
        this.usage = usage;
    }

    public abstract int execute();

    public abstract String getMsg();

    public abstract CanExecute canExecute(CommandSender sender);

    public abstract List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args);

    /**
     * The usage with {cmd} replaced, e.g. "/perks sp".
     */
    public String getUsage(String cmd) {
        return usage.replace("{cmd}", cmd);
    }

    public boolean hasPerm(String permission) {
        return sender.hasPermission(permission);
    }

    public void send(String message) {
        sender.sendMessage(message);
    }

    /**
     * Adds each value whose text starts with arg.
     */
    public static <T> void addCompletions(List<String> list, String arg, boolean ignoreCase, Stringifier<T> stringifier, T[] values) {
        for (T value : values) {
            String text = stringifier.stringify(value);
            if (text.regionMatches(ignoreCase, 0, arg, 0, arg.length())) {
                list.add(text);
            }
        }
    }
}
