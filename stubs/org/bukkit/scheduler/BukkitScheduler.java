// Stand-in for the Bukkit 1.12.2 API (not served): only the members Perks and the stand-in server call.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * A plain class where Bukkit has an interface. The stand-in server runs the tasks after each
 * console line, as if the ticks had passed.
 */
public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<>();

	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		tasks.add(task);
	}

	/**
	 * Runs every task, those they schedule too; one that throws is reported.
	 */
	public void runPending() {
		while(!tasks.isEmpty()) {
			try {
				tasks.remove(0).run();
			} catch (RuntimeException e) {
				Bukkit.getServer().getLogger().warning("A scheduled task generated an exception: " + e);
			}
		}
	}
}
