/*
 * Prints the /perks help by walking CommandManager's names in registration order. It writes one
 * green usage line and a gray description for each distinct command object, so additional names of
 * a command are skipped. Every sender may run it, and it offers no completions.
 */
package me.samuel81.perks.commands;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.samuel81.perks.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * The default of /perks: one line per registered command, its usage under its first name and its
 * description.
 */
public class Help_CMD extends Commands {

    public Help_CMD() {
        // With a usage of just "{cmd}", getUsage returns the name it is given.
        super("{cmd}");
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        return new ArrayList<>();
    }

    @Override
    public int execute() {
        Set<Commands> listed = new HashSet<>();
        for (Map.Entry<String, Commands> entry : Main.getCommandManager().getCommands().entrySet()) {
            // Set.add is false for a command already printed, so only the first registered name of
            // each command is shown.
            if (listed.add(entry.getValue())) {
                send(ChatColor.GREEN + entry.getValue().getUsage("/perks " + entry.getKey()) + ChatColor.GRAY + " - " + entry.getValue().getMsg());
            }
        }
        // Code 0 means CommandManager adds no message.
        return 0;
    }

    @Override
    public String getMsg() {
        return "Show this help";
    }

    @Override
    public CanExecute canExecute(CommandSender sender) {
        return CanExecute.on(sender);
    }
}
