/*
 * Drives /perks through console lines and compares the exact text printed, the dump of an opened
 * menu, and the saved player YAML. Alice, joined with op, may run subcommands that Bob, joined
 * without op, is refused. The tests cover the help default, stats for oneself and for others,
 * setting skill points, reload, and tab completion of names and then actions.
 */
package me.samuel81.perks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/**
 * /perks and its subcommands, with their permissions and tab completion.
 */
class CommandsTest extends StandInTest {

	@Test
	void helpListsEveryCommandForNoOrAnUnknownSubcommand() {
		String help = "[console] \u00A7a/perks sp <arg1> <arg2> <arg3>\u00A77 - Edit player sp\n"
				+ "[console] \u00A7a/perks stats <arg1>\u00A77 - Check player stats\n"
				+ "[console] \u00A7a/perks reload\u00A77 - Reload config\n";
		assertEquals(help, run("perks"));
		// An unknown first word falls back to the default, so the output is the same.
		assertEquals(help, run("perks nosuch"));
	}

	@Test
	void statsOpensTheMenuForPlayersOnly() {
		run("join Alice");
		String menu = run("Alice /perks stats");
		assertTrue(menu.startsWith("Alice opened 'Perks'\n"), menu);
		assertTrue(menu.contains("  4 GOLD_INGOT:0 '\u00A7aSkill_Point' [\u00A7aSkill Point: 0]\n"), menu);
		// Slot 11 shows Strength at level 1 with a 10% damage amplifier.
		assertTrue(menu.contains("  11 DIAMOND_SWORD:0 '\u00A7aStrength' [\u00A7aClick this to spend your SP, , \u00A7a[+] Current level: 1, \u00A7a[+] Damage Amplifier: 10%]\n"), menu);
		assertTrue(menu.contains("  12 IRON_CHESTPLATE:0 '\u00A7aEndurance' [\u00A7aClick this to spend your SP, , \u00A7a[+] Current level: 1, \u00A7a[+] Health: 10.0,"), menu);
		assertTrue(menu.contains("  14 SLIME_BALL:0 '\u00A7aDexterity'") && menu.contains("  15 RABBIT_FOOT:0 '\u00A7aAgility'"), menu);
		for(int slot : new int[] {20, 21, 23, 24}) assertTrue(menu.contains("  " + slot + " BARRIER:0 "), menu);
		// Splitting on the text and subtracting one counts its occurrences, here 18 panes.
		assertEquals(18, menu.split("STAINED_GLASS_PANE").length - 1);
		// The console fails the player gate and gets code 2.
		assertEquals("[console] \u00A7cOnly players can use this command!\n", run("perks stats"));
	}

	@Test
	void statsOfAPlayerNeedsPerksAdmin() {
		run("join Alice op", "join Bob");
		String out = run("Alice /perks stats Bob");
		assertEquals(7, out.split("\n").length, out);
		assertTrue(out.contains("[Bob] {\"hoverEvent\":{\"action\":\"show_text\",\"value\":[{\"color\":\"green\",\"text\":\"[+] Damage Amplifier: 10%\"}]},\"extra\":[{\"color\":\"green\",\"text\":\"[+] Strength: 1\"}]"), out);
		assertTrue(out.contains("\"text\":\"[+] Health: 10.0\\n\"") && out.contains("\"text\":\"[+] Agility: 1\""), out);
		assertTrue(out.contains("{\"clickEvent\":{\"action\":\"suggest_command\",\"value\":\"perks stats\"}"), out);
		assertEquals("[Bob] \u00A7cYou don't have permission to do that!\n", run("Bob /perks stats Alice"));
		// An unknown player name gives code 3, with the usage built from the lower-cased name
		// "/perks stats".
		assertEquals("[Alice] \u00A7cUsage: /perks stats <arg1>\n", run("Alice /perks stats Nobody"));
	}

	@Test
	void spSetAndAddAreSaved() throws Exception {
		run("join Alice op", "join Bob");
		// The upper-case "SP" still resolves; setting 5 and then adding 2 gives 7.
		run("perks sp set Bob 5", "Alice /perks SP add Bob 2");
		assertEquals(7, yaml(playerFile("Bob"), "Perks").get("Skill_Point"));
		assertTrue(run("perks sp set Bob").endsWith("[console] \u00A7cUsage: /perks sp <arg1> <arg2> <arg3>\n"));
		assertEquals("[Bob] \u00A7cYou don't have permission to do that!\n", run("Bob /perks sp set Bob 100"));
		// A refused command leaves the saved value at 7.
		assertEquals(7, yaml(playerFile("Bob"), "Perks").get("Skill_Point"));
	}

	@Test
	void reloadReadsBasicAbilitiesAgain() throws Exception {
		run("join Alice");
		// HP_Per_Level is lowered to 4, so one Endurance level should now give a maximum health of
		// 4.0.
		Files.write(file("BasicAbilities.yml").toPath(), new String(Files.readAllBytes(file("BasicAbilities.yml").toPath())).replace("HP_Per_Level: 10.0", "HP_Per_Level: 4").getBytes());
		String out = run("perks reload");
		assertTrue(out.contains("[console] Reload completed!\n") && out.contains("Alice max health 4.0\n"), out);
		// Without the permission, Alice's reload applies nothing.
		assertFalse(run("Alice /perks reload").contains("Alice max health"));
	}

	@Test
	void tabCompletesSubcommandsThenSpActions() {
		run("join Alice");
		assertEquals("completions [sp, skillpoint, stats, stat]\n", run("tab Alice perks s"));
		// The empty word after "sp " matches both actions.
		assertEquals("completions [set, add]\n", run("tab Alice perks sp "));
	}
}
