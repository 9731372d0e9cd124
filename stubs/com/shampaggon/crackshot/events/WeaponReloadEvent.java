// Stand-in for CrackShot (com.shampaggon.crackshot, not served): only the members Perks and the stand-in server call.
package com.shampaggon.crackshot.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * It holds no HandlerList, which CrackShot's class, like every Bukkit event, has.
 */
public class WeaponReloadEvent extends Event {
	private final Player player;
	private int reloadDuration;
	private double reloadSpeed;

	public WeaponReloadEvent(Player player, int reloadDuration, double reloadSpeed) {
		this.player = player;
		this.reloadDuration = reloadDuration;
		this.reloadSpeed = reloadSpeed;
	}

	public Player getPlayer() {
		return player;
	}

	public int getReloadDuration() {
		return reloadDuration;
	}

	public void setReloadDuration(int reloadDuration) {
		this.reloadDuration = reloadDuration;
	}

	public double getReloadSpeed() {
		return reloadSpeed;
	}

	public void setReloadSpeed(double reloadSpeed) {
		this.reloadSpeed = reloadSpeed;
	}
}
