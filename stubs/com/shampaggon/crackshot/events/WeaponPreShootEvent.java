// Stand-in for CrackShot (com.shampaggon.crackshot, not served): only the members Perks and the stand-in server call.
package com.shampaggon.crackshot.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class WeaponPreShootEvent extends Event {
	private final Player player;
	private double bulletSpread;

	public WeaponPreShootEvent(Player player, double bulletSpread) {
		this.player = player;
		this.bulletSpread = bulletSpread;
	}

	public Player getPlayer() {
		return player;
	}

	public double getBulletSpread() {
		return bulletSpread;
	}

	public void setBulletSpread(double bulletSpread) {
		this.bulletSpread = bulletSpread;
	}
}
