// Stand-in for CrackShot (com.shampaggon.crackshot, not served): only the members Perks and the stand-in server call.
package com.shampaggon.crackshot.events;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class WeaponDamageEntityEvent extends Event {
	private final Entity damager;
	private final Entity victim;
	private double damage;

	public WeaponDamageEntityEvent(Entity damager, Entity victim, double damage) {
		this.damager = damager;
		this.victim = victim;
		this.damage = damage;
	}

	public Entity getDamager() {
		return damager;
	}

	public Entity getVictim() {
		return victim;
	}

	public double getDamage() {
		return damage;
	}

	public void setDamage(double damage) {
		this.damage = damage;
	}
}
