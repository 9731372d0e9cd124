// Stand-in for the Bukkit 1.12.2 API (not served): only the members Perks and the stand-in server call.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/**
 * Slots 0 to 8 are the hotbar, 9 to 35 the rest; the hand holds slot 0.
 */
public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super(InventoryType.PLAYER, 36, "Player");
	}

	public ItemStack getItemInMainHand() {
		return getItem(0);
	}

	public void setItemInMainHand(ItemStack item) {
		setItem(0, item);
	}
}
