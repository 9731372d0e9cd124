// Stand-in for the Bukkit 1.12.2 API (not served): only the members Perks and the stand-in server call.
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), GRAY('7'), GREEN('a'), RED('c'), WHITE('f');

	public static final char COLOR_CHAR = '\u00A7';
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return new String(new char[] {COLOR_CHAR, code});
	}

	public static String stripColor(String input) {
		return input == null ? null : input.replaceAll("(?i)" + COLOR_CHAR + "[0-9A-FK-OR]", "");
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll("(?i)" + java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "([0-9A-FK-OR])", COLOR_CHAR + "$1");
	}
}
