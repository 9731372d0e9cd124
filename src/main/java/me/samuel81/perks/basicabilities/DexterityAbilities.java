/*
 * Dexterity perk that converts a player's dexterity level into reload-time and fire-rate
 * fractions, using per-level percentages from the Dexterity section.
 */
package me.samuel81.perks.basicabilities;

import me.samuel81.perks.EnumHandler;
import me.samuel81.perks.user.Users;

public class DexterityAbilities extends BasicAbilities {
	double RELOAD_TIME_REDUCE_PER_LEVEL = 5;
	double FIRERATE_INCREASE_PER_LEVEL = 10;
	public DexterityAbilities() {
		init();
	}
	public double getReloadReduction(Users u) {
		int level = u.getPerks(EnumHandler.Perks.DEXTERITY);
		// Percent per level divided by 100: level 4 with the default 5 gives 0.2.
		return (RELOAD_TIME_REDUCE_PER_LEVEL*level)/100;
	}
	public double getFirerateIncrease(Users u) {
		int level = u.getPerks(EnumHandler.Perks.DEXTERITY);
		// Level 4 with the default 10 gives 0.4.
		return (FIRERATE_INCREASE_PER_LEVEL*level)/100;
	}
	@Override
	public void save() {
		getConfig().set("Dexterity.Reload_Time_Reduce_Per_Level", RELOAD_TIME_REDUCE_PER_LEVEL);
		getConfig().set("Dexterity.Firerate_Increase_Per_Level", FIRERATE_INCREASE_PER_LEVEL);
		saveConfig();
	}
	@Override
	public void init() {
		// A missing section is first written from the field defaults; then every value is read
		// back, falling back to the same defaults if a key is absent.
		if(getConfig().get("Dexterity") == null) save();
		RELOAD_TIME_REDUCE_PER_LEVEL = getConfig().getDouble("Dexterity.Reload_Time_Reduce_Per_Level",5);
		FIRERATE_INCREASE_PER_LEVEL = getConfig().getDouble("Dexterity.Firerate_Increase_Per_Level",10);
	}
}
