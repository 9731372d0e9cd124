// Stand-in for BattleGrounds (the maker's own plug-in, not served and not fetched), written from Perks' calls.
package me.samuel81.battlegrounds.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * A player spawns in an arena.
 */
public class PlayerSpawnEvent extends Event {
	private final Player player;

	public PlayerSpawnEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
