// Stand-in for the maker's core library (me.samuel81.core, not served and not fetched), written from Perks' calls.
package me.samuel81.core.utils;

public class MathUtils {

	public static int floor(double value) {
		return (int) Math.floor(value);
	}
}
