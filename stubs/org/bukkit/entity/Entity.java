// Stand-in for the Bukkit 1.12.2 API (not served): only the members Perks and the stand-in server call.
package org.bukkit.entity;

import java.util.UUID;

/**
 * A plain class where Bukkit has an interface; a mob of the stand-in server is one of these.
 */
public class Entity {
	private final String name;
	private final UUID uniqueId;

	public Entity(String name, UUID uniqueId) {
		this.name = name;
		this.uniqueId = uniqueId;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}
}
