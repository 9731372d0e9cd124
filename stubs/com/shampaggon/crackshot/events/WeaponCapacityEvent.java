// Stand-in for CrackShot (com.shampaggon.crackshot, not served): only the members Perks and the stand-in server call.
package com.shampaggon.crackshot.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class WeaponCapacityEvent extends Event {
	private final Player player;
	private int capacity;

	public WeaponCapacityEvent(Player player, int capacity) {
		this.player = player;
		this.capacity = capacity;
	}

	public Player getPlayer() {
		return player;
	}

	public int getCapacity() {
		return capacity;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}
}
