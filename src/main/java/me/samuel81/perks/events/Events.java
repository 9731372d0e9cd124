/*
 * Handles the Bukkit player lifecycle and melee damage for perks: join and quit load and unload
 * the user, respawn reapplies the user's stats two ticks later, and entity-on-entity damage is
 * scaled by the attacker's amplifier and the victim's reduction. The constructor keeps the plugin
 * and registers the listener.
 */
package me.samuel81.perks.events;

import me.samuel81.perks.Main;
import me.samuel81.perks.user.Users;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class Events implements Listener {

    Main plugin;

    public Events(Main pl) {
        plugin = pl;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Main.loadUsers(e.getPlayer());
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
        Main.unloadUsers(e.getPlayer());
    }

    @EventHandler
    public void onRespawn(PlayerRespawnEvent e) {
        Users u = Main.getUser(e.getPlayer());
        // The update is delayed two ticks so that it runs after the respawn event has been
        // handled.
        Bukkit.getServer().getScheduler().runTaskLater(Main.getPlugin(), new Runnable() {
            @Override
            public void run() {
                u.updatePlayer();
            }
        }, 2);
    }

    /**
     * Writes the amplified damage straight into the event and returns it, so the later setDamage
     * only changes it again when the victim is a player.
     */
    private double playerDamager(EntityDamageByEntityEvent e) {
        Player player = (Player) e.getDamager();
        Users u = Main.getUser(player);
        e.setDamage(e.getDamage() + e.getDamage() * u.getDamageAmplifier());
        return e.getDamage();
    }

    private double playerHit(EntityDamageByEntityEvent e, double damage) {
        Player p = (Player) e.getEntity();
        // Cancelled hits return the damage unreduced.
        if (e.isCancelled())
            return damage;
        Users u = Main.getUser(p);
        damage -= damage * u.getDamageReduction();
        return damage;
    }

    /**
     * LOWEST priority runs this before other listeners, so they see the scaled damage; with a
     * player attacker and a player victim, 10 damage, a 0.2 amplifier and a 0.25 reduction give 9.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onDamage(EntityDamageEvent ev) {
        if (ev instanceof EntityDamageByEntityEvent) {
            EntityDamageByEntityEvent e = (EntityDamageByEntityEvent) ev;
            double damage = e.getDamage();
            if (e.getDamager() instanceof Player) {
                damage = playerDamager(e);
            }
            else if (e.getDamager() instanceof Projectile) {

            }
            if (e.getEntity() instanceof Player) {
                damage = playerHit(e, damage);
            }
            e.setDamage(damage);
        }
    }

}
