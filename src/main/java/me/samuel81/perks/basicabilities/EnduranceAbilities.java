/*
 * Endurance perk that converts a player's endurance level into extra health and into damage, ammo
 * and recoil fractions, with per-level rates from the Endurance section of BasicAbilities.yml.
 */
package me.samuel81.perks.basicabilities;

import me.samuel81.perks.EnumHandler;
import me.samuel81.perks.user.Users;

public class EnduranceAbilities extends BasicAbilities {
	double HP_PER_LEVEL = 10;
	double DAMAGE_REDUCE_PER_LEVEL = 0.1;
	double AMMO_INCREASE_PER_LEVEL = 5;
	double RECOIL_REDUCTION_PER_LEVEL = 5;
	public EnduranceAbilities() {
		init();
	}
	public double getMaxHealth(Users u) {
		// Returns flat points, not a fraction: level 3 with the default 10 gives 30.
		return u.getPerks(EnumHandler.Perks.ENDURANCE)*HP_PER_LEVEL;
	}
	public double getDamageReduction(Users u) {
		int level = u.getPerks(EnumHandler.Perks.ENDURANCE);
		// Per-level percent divided by 100: level 3 with the default 0.1 gives 0.003.
		return (DAMAGE_REDUCE_PER_LEVEL*level)/100;
	}
	public double getAmmoIncrease(Users u) {
		int level = u.getPerks(EnumHandler.Perks.ENDURANCE);
		// Level 3 with the default 5 gives 0.15; recoil uses the same scale.
		return (AMMO_INCREASE_PER_LEVEL*level)/100;
	}
	public double getRecoilReduction(Users u) {
		int level = u.getPerks(EnumHandler.Perks.ENDURANCE);
		return (RECOIL_REDUCTION_PER_LEVEL*level)/100;
	}
	@Override
	public void save() {
		getConfig().set("Endurance.HP_Per_Level", HP_PER_LEVEL);
		getConfig().set("Endurance.Damage_Reduce_Per_Level", DAMAGE_REDUCE_PER_LEVEL);
		getConfig().set("Endurance.Ammo_Increase_Per_Level", AMMO_INCREASE_PER_LEVEL);
		getConfig().set("Endurance.Recoil_Reduction_Per_Level", RECOIL_REDUCTION_PER_LEVEL);

		saveConfig();
	}
	@Override
	public void init() {
		// Writes the defaults when the section is absent, then reads every rate back with the same
		// defaults as fallback.
		if(getConfig().get("Endurance") == null) save();
		HP_PER_LEVEL = getConfig().getDouble("Endurance.HP_Per_Level",10);
		DAMAGE_REDUCE_PER_LEVEL = getConfig().getDouble("Endurance.Damage_Reduce_Per_Level",0.1);
		AMMO_INCREASE_PER_LEVEL = getConfig().getDouble("Endurance.Ammo_Increase_Per_Level",5);
		RECOIL_REDUCTION_PER_LEVEL = getConfig().getDouble("Endurance.Recoil_Reduction_Per_Level",5);
	}
}
