// Stand-in for the Bukkit 1.12.2 API (not served): only the members Perks and the stand-in server call.
package org.bukkit;

public enum Material {
	AIR, BARRIER, DIAMOND_SWORD, GOLD_INGOT, IRON_CHESTPLATE, RABBIT_FOOT, SKULL_ITEM, SLIME_BALL, STAINED_GLASS_PANE
}
