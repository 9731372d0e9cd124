// Stand-in for the Bukkit 1.12.2 API (not served): only the members Perks and the stand-in server call.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * A plain class where Bukkit has an interface. Its logger prints to the stand-in server's console.
 */
public class Server {
	/** Every player that has joined, by lower-case name, online or not. */
	public final Map<String, Player> players = new LinkedHashMap<>();
	/** The commands that the plug-ins' plugin.yml declare, by name. */
	public final Map<String, PluginCommand> commands = new HashMap<>();
	private final Logger logger = Logger.getAnonymousLogger();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public Server(final PrintStream out) {
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				out.println((record.getLevel() == Level.INFO ? "" : record.getLevel() + " ") + record.getMessage());
			}

			@Override
			public void flush() {
				out.flush();
			}

			@Override
			public void close() {
			}
		});
	}

	public String getBukkitVersion() {
		return "1.12.2-R0.1-SNAPSHOT";
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public Collection<? extends Player> getOnlinePlayers() {
		List<Player> online = new ArrayList<>();
		for(Player p : players.values()) if(p.isOnline()) online.add(p);
		return online;
	}

	public Player getPlayer(UUID id) {
		for(Player p : getOnlinePlayers()) if(p.getUniqueId().equals(id)) return p;
		return null;
	}

	public OfflinePlayer getOfflinePlayer(final UUID id) {
		for(Player p : players.values()) if(p.getUniqueId().equals(id)) return p;
		return () -> id;
	}
}
