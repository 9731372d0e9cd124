package me.samuel81.perks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

/**
 * Starts the stand-in server in a temporary folder for each test and stops it after.
 */
abstract class StandInTest {
	@TempDir
	File folder;
	StandInServer server;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer(folder, new PrintStream(out, true, "UTF-8"));
	}

	@AfterEach
	void stop() {
		server.run("stop");
	}

	/**
	 * Runs the console lines and returns what they printed.
	 */
	String run(String... lines) {
		printed();
		for(String line : lines) server.run(line);
		return printed();
	}

	/**
	 * What the server printed since the last call.
	 */
	String printed() {
		String printed = new String(out.toByteArray(), StandardCharsets.UTF_8);
		out.reset();
		return printed;
	}

	Player player(String name) {
		return Bukkit.getServer().players.get(name.toLowerCase());
	}

	/**
	 * Raises the level in memory only, so that what applies it shows.
	 */
	void raiseEndurance(String name, int level) {
		Main.getUser(player(name)).setInt(EnumHandler.Perks.ENDURANCE, level);
		Main.getUser(player(name)).updateValue(EnumHandler.Perks.ENDURANCE);
	}

	File file(String path) {
		return new File(folder, "plugins/Perks/" + path);
	}

	File playerFile(String name) {
		return file("Player/" + player(name).getUniqueId() + ".yml");
	}

	@SuppressWarnings("unchecked")
	Map<String, Object> yaml(File file, String section) throws IOException {
		try(InputStream in = new FileInputStream(file)) {
			return (Map<String, Object>) new Yaml().<Map<String, Object>>load(in).get(section);
		}
	}
}
