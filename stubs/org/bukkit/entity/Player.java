// Stand-in for the Bukkit 1.12.2 API (not served): only the members Perks and the stand-in server call.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A plain class where Bukkit has an interface. Messages, opened inventories and changes of health
 * and speed are printed on the stand-in server's console. An op holds every permission, anyone
 * else none, as Bukkit does with permissions that no plug-in declares.
 */
public class Player extends Entity implements OfflinePlayer, CommandSender {
	private final boolean op;
	private boolean online;
	private double health = 20;
	private final AttributeInstance maxHealth = new AttributeInstance(20) {
		@Override
		public void setBaseValue(double value) {
			super.setBaseValue(value);
			show("max health " + value);
			if(health > value) setHealth(value);
		}
	};
	private final PlayerInventory inventory = new PlayerInventory();
	// The crafting grid and the armour, so that raw slots 9 and up are the player's own inventory.
	private final Inventory crafting = new Inventory(InventoryType.CRAFTING, 9, "Crafting");
	private InventoryView view = new InventoryView(crafting, inventory, this);

	/**
	 * The UUID is the one an offline-mode server gives the name.
	 */
	public Player(String name, boolean op) {
		super(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
		this.op = op;
	}

	private void show(String line) {
		Bukkit.getServer().getLogger().info(getName() + " " + line);
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
		if(!online) closeInventory();
	}

	@Override
	public boolean hasPermission(String name) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().getLogger().info("[" + getName() + "] " + message);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		public void sendMessage(BaseComponent... components) {
			Player.this.sendMessage(ComponentSerializer.toString(components));
		}
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
		show("health " + health);
	}

	public AttributeInstance getAttribute(Attribute attribute) {
		return maxHealth;
	}

	@Deprecated
	public void setMaxHealth(double health) {
		maxHealth.setBaseValue(health);
	}

	public void setWalkSpeed(float value) {
		show("walk speed " + value);
	}

	public void setFlySpeed(float value) {
		show("fly speed " + value);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	@Deprecated
	public ItemStack getItemInHand() {
		return inventory.getItemInMainHand();
	}

	public InventoryView getOpenInventory() {
		return view;
	}

	public InventoryView openInventory(Inventory inventory) {
		show("opened '" + inventory.getTitle() + "'");
		for(int slot = 0; slot < inventory.getSize(); slot++) {
			if(inventory.getItem(slot) != null) Bukkit.getServer().getLogger().info("  " + slot + " " + inventory.getItem(slot));
		}
		return view = new InventoryView(inventory, this.inventory, this);
	}

	public void closeInventory() {
		view = new InventoryView(crafting, inventory, this);
	}
}
