/*
 * Sends /perks to subcommand objects held under lower-cased names, with a default used when the
 * first argument is missing or unknown. onCommand looks the command up, strips that word from the
 * arguments and adds it to the name used in usage text. It then asks canExecute for a gate code,
 * and only on 0 does it fill the command's shared fields and run execute. Codes 1 to 3 become red
 * messages. Tab completion offers the names for the first word and hands the remaining words to
 * the chosen command.
 */
package me.samuel81.perks.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Runs /perks: the first argument picks a registered command by one of its names, ignoring case,
 * else the default runs with every argument.
 */
public class CommandManager implements CommandExecutor, TabCompleter {

    /**
     * A LinkedHashMap keeps registration order, which getCommands and the help listing follow; one
     * command object may sit under several names.
     */
    private final Map<String, Commands> commands = new LinkedHashMap<>();
    /**
     * Used when args is empty or args[0] matches no name, so it must be set before such a call
     * reaches onCommand.
     */
    private Commands def;

    public void setDefault(Commands command) {
        def = command;
    }

    public void registerCommand(Commands command, String... aliases) {
        for (String alias : aliases) {
            // Registering a name that is already present replaces the command stored under it.
            commands.put(alias.toLowerCase(), command);
        }
    }

    /**
     * Each name with its command, in the order they were registered.
     */
    public Map<String, Commands> getCommands() {
        // The field itself is returned, so a change made through it changes dispatch.
        return commands;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // For "/perks SP set Bob 5", args[0] "SP" is lower-cased to "sp" and found.
        Commands command = args.length > 0 ? commands.get(args[0].toLowerCase()) : null;
        String name = "/" + label;
        if (command == null) {
            command = def;
        } else {
            // name becomes "/perks sp" and args becomes [set, Bob, 5]; the default keeps every
            // argument and the name "/perks".
            name += " " + args[0].toLowerCase();
            args = Arrays.copyOfRange(args, 1, args.length);
        }
        // The gate runs before the fields below are filled, so it receives the sender as a
        // parameter.
        int code = command.canExecute(sender).getCode();
        if (code == 0) {
            command.sender = sender;
            command.args = args;
            command.isPlayer = sender instanceof Player;
            // The same command object is reused on each call, so these fields are overwritten
            // every time; p is null for the console.
            command.p = command.isPlayer ? (Player) sender : null;
            code = command.execute();
        }
        // Code 0, and any code other than 1 to 3, prints nothing.
        if (code == 1) {
            sender.sendMessage(ChatColor.RED + "You don't have permission to do that!");
        } else if (code == 2) {
            sender.sendMessage(ChatColor.RED + "Only players can use this command!");
        } else if (code == 3) {
            sender.sendMessage(ChatColor.RED + "Usage: " + command.getUsage(name));
        }
        // Always true, so Bukkit never adds its own usage message.
        return true;
    }

    /**
     * The command names for the first argument, then the chosen command's own completions.
     */
    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        List<String> list = new ArrayList<>();
        // With no arguments the prefix is "", so every name matches; "s" gives sp, skillpoint,
        // stats, stat in registration order.
        if (args.length <= 1) {
            Commands.addCompletions(list, args.length == 0 ? "" : args[0], true, Stringifier.STRING, commands.keySet().toArray(new String[0]));
            return list;
        }
        Commands command = commands.get(args[0].toLowerCase());
        // An unknown first word gives an empty list.
        return command == null ? list : command.onTabComplete(sender, cmd, label, Arrays.copyOfRange(args, 1, args.length));
    }
}
