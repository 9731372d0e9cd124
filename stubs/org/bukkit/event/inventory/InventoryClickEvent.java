// Stand-in for the Bukkit 1.12.2 API (not served): only the members Perks and the stand-in server call.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * A click on a raw slot of a view: below the top inventory's size the top, above it the player's
 * own inventory.
 */
public class InventoryClickEvent extends Event implements Cancellable {
	private final InventoryView view;
	private final int rawSlot;
	private Result result = Result.DEFAULT;

	public InventoryClickEvent(InventoryView view, int rawSlot) {
		this.view = view;
		this.rawSlot = rawSlot;
	}

	public Player getWhoClicked() {
		return view.getPlayer();
	}

	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public Inventory getClickedInventory() {
		if(rawSlot < 0) return null;
		return rawSlot < view.getTopInventory().getSize() ? view.getTopInventory() : view.getBottomInventory();
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public int getSlot() {
		return view.convertSlot(rawSlot);
	}

	public ItemStack getCurrentItem() {
		return getClickedInventory() == null ? null : getClickedInventory().getItem(getSlot());
	}

	public void setResult(Result result) {
		this.result = result;
	}

	@Override
	public boolean isCancelled() {
		return result == Result.DENY;
	}

	@Override
	public void setCancelled(boolean cancel) {
		result = cancel ? Result.DENY : Result.DEFAULT;
	}
}
