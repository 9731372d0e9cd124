// Stand-in for the Bukkit 1.12.2 API (not served): only the members Perks and the stand-in server call.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
	List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
