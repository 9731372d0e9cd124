// Stand-in for CrackShot (com.shampaggon.crackshot, not served): only the members Perks and the stand-in server call.
package com.shampaggon.crackshot.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class WeaponFirearmActionEvent extends Event {
	private final Player player;
	private double speed;

	public WeaponFirearmActionEvent(Player player, double speed) {
		this.player = player;
		this.speed = speed;
	}

	public Player getPlayer() {
		return player;
	}

	public double getSpeed() {
		return speed;
	}

	public void setSpeed(double speed) {
		this.speed = speed;
	}
}
