/*
 * Covers the plug-in's life cycle. Enabling writes config.yml, the Player folder and
 * BasicAbilities.yml defaults, and stopping saves the online players. Joining reads or creates a
 * player file and applies health and speed, and quitting unloads the player. Damage scaling,
 * reapplying stats on respawn, and Main's and Users' calls for other plug-ins are also tested.
 */
package me.samuel81.perks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.TreeMap;

import me.samuel81.perks.EnumHandler.Perks;
import me.samuel81.perks.user.Users;

import org.junit.jupiter.api.Test;

/**
 * Enable and disable, joining and quitting, damage, respawn and the calls for other plug-ins.
 */
class PerksTest extends StandInTest {

	@Test
	void enableWritesDefaultsAndDisableSavesOnlinePlayers() throws Exception {
		assertTrue(file("config.yml").isFile());
		assertTrue(file("Player").isDirectory());
		assertEquals(10.0, yaml(file("BasicAbilities.yml"), "Power").get("Damage_Per_Point"));
		assertEquals(10.0, yaml(file("BasicAbilities.yml"), "Endurance").get("HP_Per_Level"));
		assertEquals(5.0, yaml(file("BasicAbilities.yml"), "Dexterity").get("Reload_Time_Reduce_Per_Level"));
		assertEquals(0.005, yaml(file("BasicAbilities.yml"), "Agility").get("Movement_Speed_Per_Level"));
		run("join Alice");
		// This value is set in memory only, so finding it on disk shows that stop saved it.
		Main.getUser(player("Alice")).setInt(Perks.SKILL_POINT, 3);
		run("stop");
		assertEquals(3, yaml(playerFile("Alice"), "Perks").get("Skill_Point"));
	}

	@Test
	void joinCreatesOrReadsTheFileAndQuitUnloads() throws Exception {
		String out = run("join Alice");
		// One Agility level adds 0.005 to the default walk speed of 0.2, giving 0.205; fly speed
		// is given the same value.
		assertTrue(out.contains("Alice max health 10.0\n") && out.contains("Alice walk speed 0.205\n") && out.contains("Alice fly speed 0.205\n"), out);
		// A TreeMap sorts the keys, so the string comparison does not depend on the YAML order.
		assertEquals("{Agility=1, Dexterity=1, Endurance=1, Skill_Point=0, Strength=1}", new TreeMap<>(yaml(playerFile("Alice"), "Perks")).toString());
		run("perks sp set Alice 4", "quit Alice");
		assertNull(Main.getUser(player("Alice")));
		Files.write(playerFile("Alice").toPath(), new String(Files.readAllBytes(playerFile("Alice").toPath())).replace("Endurance: 1", "Endurance: 2").getBytes());
		// Endurance 2, edited into the file while Alice was offline, is read on join: 2 × 10 =
		// 20.0.
		assertTrue(run("join Alice").contains("Alice max health 20.0\n"));
		assertEquals(4, Main.getUser(player("Alice")).getPerks(Perks.SKILL_POINT));
		run("quit Alice");
		Files.write(playerFile("Alice").toPath(), "Perks: [4".getBytes());
		run("join Alice");
		// A file that fails to parse is moved to .yml.broken with its content unchanged.
		assertEquals("Perks: [4", new String(Files.readAllBytes(file("Player/" + player("Alice").getUniqueId() + ".yml.broken").toPath())));
	}

	@Test
	void damageIsAmplifiedByStrengthAndReducedByEndurance() {
		run("join Alice", "join Bob");
		// Strength adds 10% and Endurance 1 removes 0.1%: 10 × 1.1 × 0.999 = 10.989, and 10 ×
		// 0.999 = 9.99 for a Zombie or an arrow hitting Alice.
		assertTrue(run("hit Alice Bob 10").contains("damage 10.989\n"));
		assertTrue(run("hit Zombie Alice 10").contains("damage 9.99\n"));
		assertTrue(run("hit Alice Zombie 10").contains("damage 11.0\n"));
		assertTrue(run("hit arrow Alice 10").contains("damage 9.99\n"));
	}

	@Test
	void respawnAppliesStatsAgain() {
		run("join Alice");
		raiseEndurance("Alice", 3);
		assertTrue(run("respawn Alice").contains("Alice max health 30.0\n"));
	}

	@Test
	void callsForOtherPlugins() throws Exception {
		run("join Alice");
		assertFalse(Main.isBoosterAvailable());
		Main.boostExp(2, 1.5);
		assertTrue(Main.isBoosterAvailable());
		assertEquals(1.5, Main.getBooster());
		// The end is stored to the minute, two hours ahead.
		long ahead = Main.getBoosterExpiredDate().getTime() - System.currentTimeMillis() - 2 * 3600_000L;
		// Rounding to the minute can move the end back by up to 60 s; the extra second covers the
		// time between the two calls.
		assertTrue(ahead > -61_000 && ahead <= 0, "" + ahead);
		Main.setDefaultClass("Sniper");
		assertTrue(new String(Files.readAllBytes(file("config.yml").toPath())).contains("Default_Class: Sniper"));

		Users u = Main.getUser(player("Alice"));
		player("Alice").setHealth(4);
		u.addHealth(3);
		assertEquals(7, player("Alice").getHealth());
		u.addHealth(100);
		// Health is capped at Alice's maximum of 10: 4 + 3 = 7, then 7 + 100 gives 10.
		assertEquals(10, player("Alice").getHealth());
		// Clears the output buffer so only the message below is compared.
		printed();
		// "&a" is translated to the green colour code.
		u.sendMessage("&aWelcome");
		assertEquals("[Alice] \u00A7aWelcome\n", printed());
		u.setObjectData("last_class", "Sniper");
		assertEquals("Sniper", u.getObjectData("LAST_CLASS"));
		// The key ignores case on lookup and is saved with each word capitalised, as Last_Class.
		assertTrue(new String(Files.readAllBytes(playerFile("Alice").toPath())).contains("Last_Class: Sniper"));
	}
}
