// Stand-in for the Bukkit 1.12.2 API (not served): only the members Perks and the stand-in server call.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String name);
}
