/*
 * Checks the Perks menu, opened with /perks stats or the perks item. Clicks spend or refund skill
 * points, are cancelled, and are saved to the player file. It also checks that UUIDFetcher finds a
 * player by name, ignoring case, and gives null for an unknown name.
 */
package me.samuel81.perks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.samuel81.perks.utility.UUIDFetcher;

import org.junit.jupiter.api.Test;

/**
 * Clicks in the Perks menu and the perks item.
 */
class MenuTest extends StandInTest {

	@Test
	void clicksSpendAndRefundSkillPoints() throws Exception {
		// With one point, a click on slot 11 raises Strength to level 2 (20%) and leaves 0 points.
		run("join Alice", "perks sp set Alice 1", "Alice /perks stats");
		String out = run("click Alice 11");
		assertTrue(out.contains("\u00A7a[+] Current level: 2, \u00A7a[+] Damage Amplifier: 20%]") && out.contains("click cancelled true\n"), out);
		assertEquals(0, yaml(playerFile("Alice"), "Perks").get("Skill_Point"));
		// Slots 12, 0 and 4 change nothing here, but each click is still cancelled.
		assertEquals("click cancelled true\n", run("click Alice 12"));
		assertEquals("click cancelled true\n", run("click Alice 0"));
		assertEquals("click cancelled true\n", run("click Alice 4"));
		// The barrier at slot 20 refunds a level: Strength goes back to 1 and the points to 1.
		assertTrue(run("click Alice 20").contains("[\u00A7aSkill Point: 1]"));
		assertEquals(1, yaml(playerFile("Alice"), "Perks").get("Strength"));
		assertEquals(1, yaml(playerFile("Alice"), "Perks").get("Skill_Point"));
	}

	@Test
	void perksItemOpensTheMenuAndStaysPut() {
		run("join Alice");
		assertEquals(player("Alice").getUniqueId(), UUIDFetcher.getUUID("alice"));
		assertNull(UUIDFetcher.getUUID("Nobody"));
		assertEquals("Alice holds SKULL_ITEM:3 '\u00A7aPerks' [Perks] owner " + player("Alice").getUniqueId() + "\n", run("give Alice"));
		assertEquals("click cancelled true\n", run("click Alice 36"));
		String out = run("use Alice");
		// Using the item opens the menu and cancels the interaction.
		assertTrue(out.startsWith("Alice opened 'Perks'\n") && out.endsWith("interaction cancelled true\n"), out);
		assertEquals("click cancelled true\n", run("click Alice 54"));
		assertFalse(run("click Alice 55").contains("true"));
	}
}
