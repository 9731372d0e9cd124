// Stand-in for BattleGrounds (the maker's own plug-in, not served and not fetched), written from Perks' calls.
package me.samuel81.battlegrounds;

import me.samuel81.perks.Main;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * When enabled, it hooks Perks if that is on the server, as BattleGrounds does.
 */
public class BattleGrounds extends JavaPlugin {

	@Override
	public void onEnable() {
		Plugin perks = getServer().getPluginManager().getPlugin("Perks");
		if(perks instanceof Main) ((Main) perks).initBattleGrounds();
	}
}
