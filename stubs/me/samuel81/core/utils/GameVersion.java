// Stand-in for the maker's core library (me.samuel81.core, not served and not fetched), written from Perks' calls.
package me.samuel81.core.utils;

import org.bukkit.Bukkit;

/**
 * Compares the minor number of the server's version ("1.12.2-R0.1-SNAPSHOT" gives 12).
 */
public class GameVersion {

	private static boolean isAbove(int minor) {
		return Integer.parseInt(Bukkit.getBukkitVersion().split("[.-]")[1]) >= minor;
	}

	public static boolean is1_8Above() {
		return isAbove(8);
	}

	public static boolean is1_9Above() {
		return isAbove(9);
	}

	public static boolean is1_12Above() {
		return isAbove(12);
	}
}
