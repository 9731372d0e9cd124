// Stand-in for the maker's core library (me.samuel81.core, not served and not fetched), written from Perks' calls.
package me.samuel81.core.utils;

import org.bukkit.Material;

/**
 * Each constant names its 1.12 material and data value.
 */
public enum XMaterial {
	BARRIER(Material.BARRIER, 0),
	BLACK_STAINED_GLASS_PANE(Material.STAINED_GLASS_PANE, 15),
	DIAMOND_SWORD(Material.DIAMOND_SWORD, 0),
	GOLD_INGOT(Material.GOLD_INGOT, 0),
	IRON_CHESTPLATE(Material.IRON_CHESTPLATE, 0),
	LIGHT_BLUE_STAINED_GLASS_PANE(Material.STAINED_GLASS_PANE, 3),
	RABBIT_FOOT(Material.RABBIT_FOOT, 0),
	SLIME_BALL(Material.SLIME_BALL, 0);

	private final Material material;
	private final short data;

	XMaterial(Material material, int data) {
		this.material = material;
		this.data = (short) data;
	}

	public Material parseMaterial() {
		return material;
	}

	public short getData() {
		return data;
	}
}
