/*
 * Adjusts weapon events from the CrackShot plugin by the shooter's perk values: magazine capacity,
 * firearm action speed, fire rate, reload duration and speed, bullet spread, and damage. Each
 * handler reads the event's value, scales it by a fraction taken from the player's user, and
 * writes it back. Instantiating the class registers it with the plugin manager.
 */
package me.samuel81.perks.events;

import com.shampaggon.crackshot.events.WeaponCapacityEvent;
import com.shampaggon.crackshot.events.WeaponDamageEntityEvent;
import com.shampaggon.crackshot.events.WeaponFireRateEvent;
import com.shampaggon.crackshot.events.WeaponFirearmActionEvent;
import com.shampaggon.crackshot.events.WeaponPreShootEvent;
import com.shampaggon.crackshot.events.WeaponReloadEvent;

import me.samuel81.core.utils.MathUtils;
import me.samuel81.perks.Main;
import me.samuel81.perks.user.Users;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class CSEvents implements Listener {

    public CSEvents(Main plugin) {
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onCapacity(WeaponCapacityEvent event) {
        Player player = event.getPlayer();
        Users u = Main.getUser(player);
        int ammo = event.getCapacity();
        double end = u.getAmmoIncrease();
        // Capacity grows by the floored share, e.g. 40 rounds with a 0.25 increase becomes 50.
        ammo += MathUtils.floor(ammo * end);
        event.setCapacity(ammo);
    }

    @EventHandler
    public void onAction(WeaponFirearmActionEvent event) {
        Player player = event.getPlayer();
        Users u = Main.getUser(player);
        double speed = event.getSpeed();
        double dex = u.getReloadReduction();
        // Action speed is raised by the reload-reduction fraction, the same one onReload uses.
        speed += speed * dex;
        event.setSpeed(speed);
    }

    @EventHandler
    public void onFire(WeaponFireRateEvent event) {
        Player player = event.getPlayer();
        Users u = Main.getUser(player);
        int rate = event.getFireRate();
        double dex = u.getFirerateIncrease();
        rate += MathUtils.floor(rate * dex);
        // The boosted rate is capped at 16, e.g. a rate of 12 with a 0.5 increase gives 18 and is
        // set to 16.
        if (rate > 16) {
            rate = 16;
        }
        event.setFireRate(rate);
    }

    @EventHandler
    public void onReload(WeaponReloadEvent event) {
        Player player = event.getPlayer();
        Users u = Main.getUser(player);
        int rd = event.getReloadDuration();
        double rs = event.getReloadSpeed();
        double dex = u.getReloadReduction();
        // Duration drops by the floored share while speed rises by the same fraction, e.g. 40
        // ticks at 0.25 become 30 and a speed of 1.0 becomes 1.25.
        rd -= MathUtils.floor(rd * dex);
        rs += rs * dex;
        event.setReloadDuration(rd);
        event.setReloadSpeed(rs);
    }

    @EventHandler
    public void onPreShoot(WeaponPreShootEvent event) {
        Player player = event.getPlayer();
        Users u = Main.getUser(player);
        double rec = event.getBulletSpread();
        double end = u.getRecoilReduction();
        // Spread shrinks proportionally, e.g. 2.0 with a 0.3 reduction becomes 1.4.
        rec -= rec * end;
        event.setBulletSpread(rec);
    }

    @EventHandler
    public void onDamage(WeaponDamageEntityEvent event) {
        if (!(event.getDamager() instanceof Player))
            return;
        double damage = event.getDamage();
        Player player = (Player) event.getDamager();
        Users u = Main.getUser(player);
        // The attacker's amplifier applies before the victim's reduction, so 10 damage with a 0.2
        // amplifier and a 0.25 reduction gives 12 and then 9.
        damage += damage * u.getDamageAmplifier();
        if (event.getVictim() instanceof Player) {
            Player vic = (Player)event.getVictim();
            Users uv = Main.getUser(vic);
            damage -= damage * uv.getDamageReduction();
        }
        event.setDamage(damage);
    }
}
