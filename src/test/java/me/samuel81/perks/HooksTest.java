/*
 * Checks that CrackShot weapon events and the BattleGrounds arena spawn are changed by a player's
 * perks at level 1, from what the console lines print.
 */
package me.samuel81.perks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * CrackShot's weapon events and BattleGrounds' arena spawn.
 */
class HooksTest extends StandInTest {

	@Test
	void crackShotWeaponValuesAreScaled() {
		run("join Alice", "join Bob");
		assertEquals("capacity 42\n", run("weapon Alice capacity 40"));
		assertEquals("action 1.05\n", run("weapon Alice action 1.0"));
		assertEquals("firerate 11\n", run("weapon Alice firerate 10"));
		assertEquals("firerate 16\n", run("weapon Alice firerate 20"));
		assertEquals("reload 38 1.05\n", run("weapon Alice reload 40 1.0"));
		assertEquals("spread 1.9\n", run("weapon Alice spread 2.0"));
		// Against Bob, a 10% Strength bonus and Bob's 0.1% Endurance reduction give 10 × 1.1 ×
		// 0.999 = 10.989; a Zombie takes only the bonus, 11.0.
		assertEquals("damage 10.989\n", run("weapon Alice damage 10 Bob"));
		assertEquals("damage 11.0\n", run("weapon Alice damage 10 Zombie"));
	}

	@Test
	void arenaSpawnAppliesStatsAgain() {
		run("join Alice");
		raiseEndurance("Alice", 3);
		// Three Endurance levels at 10 health each give 30.0.
		assertTrue(run("spawn Alice").contains("Alice max health 30.0\n"));
	}
}
