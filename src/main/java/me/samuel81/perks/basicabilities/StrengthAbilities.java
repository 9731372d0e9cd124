/*
 * Strength perk that turns a player's strength level into a damage multiplier fraction, stored
 * under the Power section of BasicAbilities.yml.
 */
package me.samuel81.perks.basicabilities;

import me.samuel81.perks.EnumHandler;
import me.samuel81.perks.user.Users;

public class StrengthAbilities extends BasicAbilities{
	double DAMAGE_PER_POINT = 10;
	
	public StrengthAbilities() {
		init();
	}
	
	public double getDamageAmplifier(Users u) {
		int level = u.getPerks(EnumHandler.Perks.STRENGTH);
		// Level 5 with the default 10 gives 0.5.
		return (DAMAGE_PER_POINT*level)/100;
	}

	@Override
	public void save() {
		getConfig().set("Power.Damage_Per_Point", DAMAGE_PER_POINT);
		saveConfig();
	}

	@Override
	public void init() {
		if(getConfig().get("Power") == null) save();
		DAMAGE_PER_POINT = getConfig().getDouble("Power.Damage_Per_Point",10);
	}
}
