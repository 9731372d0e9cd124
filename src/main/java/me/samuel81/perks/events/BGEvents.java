/*
 * Reapplies a player's perk stats each time the battlegrounds plugin fires its spawn event,
 * deferring the update by two ticks through the scheduler. Registering with the plugin manager
 * happens in the constructor.
 */
package me.samuel81.perks.events;

import me.samuel81.battlegrounds.event.PlayerSpawnEvent;
import me.samuel81.perks.Main;
import me.samuel81.perks.user.Users;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class BGEvents implements Listener {

    public BGEvents(Main plugin) {
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onSpawn(PlayerSpawnEvent event) {
        Player player = event.getPlayer();
        Users users = Main.getUser(player);
        // The user is looked up when the event fires, and updatePlayer runs two server ticks
        // later.
        Bukkit.getServer().getScheduler().runTaskLater(Main.getPlugin(), () -> users.updatePlayer(), 2);
    }

}
