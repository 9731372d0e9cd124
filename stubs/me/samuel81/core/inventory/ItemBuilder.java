// Stand-in for the maker's core library (me.samuel81.core, not served and not fetched), written from Perks' calls.
package me.samuel81.core.inventory;

import java.util.Arrays;
import java.util.List;

import me.samuel81.core.utils.XMaterial;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
	private final ItemStack item;

	public ItemBuilder(XMaterial material) {
		item = new ItemStack(material.parseMaterial(), 1, material.getData());
	}

	public ItemBuilder setName(String name) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return this;
	}

	public ItemBuilder setLore(String[] lore) {
		return setLore(Arrays.asList(lore));
	}

	public ItemBuilder setLore(List<String> lore) {
		ItemMeta meta = item.getItemMeta();
		meta.setLore(lore);
		item.setItemMeta(meta);
		return this;
	}

	public ItemBuilder setDurability(short durability) {
		item.setDurability(durability);
		return this;
	}

	public ItemStack toItemStack() {
		return item;
	}
}
