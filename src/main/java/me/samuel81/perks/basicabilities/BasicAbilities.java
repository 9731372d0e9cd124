/*
 * Base class for the perk ability classes, which share the BasicAbilities configuration through
 * getConfig and saveConfig. load rebuilds the static registry with one instance per ability; each
 * constructor reads its settings at once, so ConfigHandler.Load must have run first.
 */
package me.samuel81.perks.basicabilities;

import java.util.HashMap;

import me.samuel81.perks.EnumHandler;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class BasicAbilities {
	public static HashMap<String,BasicAbilities> abilities = new HashMap<>();
	public abstract void save();
	public abstract void init();
	
	public static void load() {
		// Clearing first makes a repeated load replace the entries instead of keeping stale
		// instances; strength is stored under the key "power".
		abilities.clear();
		abilities.put("power", new StrengthAbilities());
		abilities.put("endurance", new EnduranceAbilities());
		abilities.put("dexterity", new DexterityAbilities());
		abilities.put("agility", new AgilityAbilities());
	}
	
	public FileConfiguration getConfig() {
		return EnumHandler.Config.BASIC_ABILITIES.getConfig();
	}
	public void saveConfig() {
		EnumHandler.Config.BASIC_ABILITIES.save();
	}

}
