/*
 * Implements the admin reload command, which rereads and saves the configuration, sets the config
 * up again from the plugin's data folder, reloads basic abilities and then reloads every user. It
 * reports progress to the sender and ends with the elapsed time.
 */
package me.samuel81.perks.commands;

import java.util.ArrayList;
import java.util.List;

import me.samuel81.perks.ConfigHandler;
import me.samuel81.perks.Main;
import me.samuel81.perks.basicabilities.BasicAbilities;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class Reload_CMD extends Commands {

    public Reload_CMD() {
        super("{cmd}");
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        List<String> list = new ArrayList<>();

        return list;
    }

    @Override
    public int execute() {
        // Any arguments skip the reload and still return 0; a failed permission check returns 1.
        if (args.length == 0 ) {
            if (!hasPerm("perks.admin")) {
                return 1;
            }
            send("This command is deprecated, use restart instead!");
            send("Reloading....");
            long sa = System.currentTimeMillis();
            send("Reloading all config...");
            // The steps run in this order so that users are reloaded last, after the configuration
            // and abilities they read from have been set up again.
            ConfigHandler.reload();
            ConfigHandler.save();
            send("All config has been reloaded!");
            send("Setting up the config file!!!!");
            ConfigHandler.Load(Main.getPlugin().getDataFolder());
            BasicAbilities.load();
            send("Config set up complete!");
            Main.reloadAllUser();
            // The elapsed milliseconds are divided by 1000.0 to give seconds, e.g. 1530 ms is
            // shown as "Took 1.53 to load all settings!".
            send("Took " + ((System.currentTimeMillis() - sa)/1000.0) + " to load all settings!");
            send("Reload completed!");
        }
        return 0;
    }

    @Override
    public CanExecute canExecute(CommandSender sender) {
        return CanExecute.on(sender).permission("perks.admin");
    }

    @Override
    public String getMsg() {
        return "Reload config";
    }
}
