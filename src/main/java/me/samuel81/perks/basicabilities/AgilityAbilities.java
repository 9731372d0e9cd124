/*
 * Agility perk that turns a player's agility level into a movement speed, using a per-level step
 * read from the Agility section of BasicAbilities.yml.
 */
package me.samuel81.perks.basicabilities;

import me.samuel81.perks.EnumHandler;
import me.samuel81.perks.user.Users;

public class AgilityAbilities extends BasicAbilities {
	double MOVEMENT_SPEED_PER_LEVEL = 0.005;
	
	public AgilityAbilities() {
		init();
	}
	public float getMovementSpeed(Users u) {
		int level = u.getPerks(EnumHandler.Perks.AGILITY);
		// Base 0.2 plus the step per level: level 10 with the default 0.005 gives 0.25.
		return (float) (0.2+(MOVEMENT_SPEED_PER_LEVEL*level));
	}
	@Override
	public void save() {
		getConfig().set("Agility.Movement_Speed_Per_Level", MOVEMENT_SPEED_PER_LEVEL);
		saveConfig();
	}
	@Override
	public void init() {
		if(getConfig().get("Agility") == null) save();
		MOVEMENT_SPEED_PER_LEVEL = getConfig().getDouble("Agility.Movement_Speed_Per_Level",0.005);
	}
}
