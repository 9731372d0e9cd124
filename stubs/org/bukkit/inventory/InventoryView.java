// Stand-in for the Bukkit 1.12.2 API (not served): only the members Perks and the stand-in server call.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {
	private final Inventory top;
	private final Inventory bottom;
	private final Player player;

	public InventoryView(Inventory top, Inventory bottom, Player player) {
		this.top = top;
		this.bottom = bottom;
		this.player = player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public Inventory getBottomInventory() {
		return bottom;
	}

	public Player getPlayer() {
		return player;
	}

	/**
	 * Raw slots past the top run over the player's 27 inner slots (9 to 35), then the hotbar (0 to 8).
	 */
	public int convertSlot(int rawSlot) {
		if(rawSlot < top.getSize()) return rawSlot;
		int slot = rawSlot - top.getSize();
		return slot < 27 ? slot + 9 : slot - 27;
	}
}
