/*
 * Keeps the plugin's YAML configuration files in static fields and loads, saves and reloads them,
 * looked up either by Config constant or by its code string. Load must run first: it sets the file
 * and configuration fields that every getter, saveConfig and reload read, and until then those
 * fields are null. Save, IO and parse errors are printed and swallowed, so callers keep running
 * with whatever is in memory. The capitalizer helpers are separate string utilities that touch no
 * configuration state.
 */
package me.samuel81.perks;

import java.io.File;
import java.io.IOException;

import me.samuel81.perks.EnumHandler.Config;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigHandler {
	/**
	 * Both stay null until Load runs, and are then set together from the same BasicAbilities.yml
	 * file.
	 */
	private static FileConfiguration basicAbilitiesConfig;
	private static File basicAbilitiesFile;
	
	public static FileConfiguration getConfig(EnumHandler.Config cfg) {
		switch(cfg) {
		case BASIC_ABILITIES: return basicAbilitiesConfig;
		default: return null;
		}
	}
	
	/**
	 * Matches the constant's code case-insensitively, so "basicabilities" finds BASIC_ABILITIES;
	 * an unknown code returns null.
	 */
	public static FileConfiguration getConfig(String cfg) {
		for(EnumHandler.Config c:EnumHandler.Config.values()) {
			if(c.getCode().equalsIgnoreCase(cfg)) return getConfig(c);
		}
		return null;
	}
	
	public static File getFile(EnumHandler.Config cfg) {
		switch(cfg) {
		case BASIC_ABILITIES: return basicAbilitiesFile;
		default: return null;
		}
	}
	
	public static File getFile(String cfg) {
		for(EnumHandler.Config c:EnumHandler.Config.values()) {
			if(c.getCode().equalsIgnoreCase(cfg)) return getFile(c);
		}
		return null;
	}
	
	public static void saveConfig(Config config, boolean reload) {
		try {
			switch(config) {
			// When reload is set, the file is written first and then loaded, so the in-memory
			// configuration matches exactly what reached disk.
			case BASIC_ABILITIES: basicAbilitiesConfig.save(basicAbilitiesFile); if(reload) basicAbilitiesConfig.load(basicAbilitiesFile); System.out.println("[Perks] Basic Abilities Config saved"); break;
			default: break;
		}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	public static void Load(File folder) {
		long startTime = System.currentTimeMillis();
		try {
			// checkIsSet creates an empty file when none exists, so loadConfiguration reads an
			// empty configuration instead of a missing file.
			basicAbilitiesFile =new File(folder,"BasicAbilities.yml"); checkIsSet(basicAbilitiesFile); basicAbilitiesConfig = YamlConfiguration.loadConfiguration(basicAbilitiesFile);
			System.out.println("BasicAbilities config loaded succesfully!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		long endTime = System.currentTimeMillis();
		// Elapsed milliseconds divided by 1000.0, so 250 ms prints 0.25 seconds.
		System.out.println("[Perks] Took " + (endTime - startTime)/1000.0 +" seconds to load all config!");
	}
	public static void save() {
		long s = System.currentTimeMillis();
		for(Config c : Config.values()) saveConfig(c,false);
		long e = System.currentTimeMillis();
		System.out.println("[Perks] Took " + (e - s)/1000.0 +" seconds to save all config!");
	}
	
	public static void saveR() {
		long s = System.currentTimeMillis();
		for(Config c : Config.values()) saveConfig(c,true);
		long e = System.currentTimeMillis();
		System.out.println("[Perks] Took " + (e - s)/1000.0 +" seconds to save all config!");
	}
	
	public static void reload() {
		long s = System.currentTimeMillis();
		try {
			// Rereads the file from disk, dropping any in-memory changes not yet saved.
			basicAbilitiesConfig.load(basicAbilitiesFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		long e = System.currentTimeMillis();
		System.out.println("Took " + (e - s)/1000.0 + " seconds to reload all config!");
	}
	
	private static String capitalize(String input) {
		// Needs a non-empty input; "bASIC" becomes "Basic".
		return input.substring(0,1).toUpperCase() + input.substring(1).toLowerCase();
	}
	private static String capitalizeParts(String input) {
		String output = "";
		// Example: "BASIC_ABILITIES" splits into two parts and is rebuilt as "Basic_Abilities";
		// input without an underscore is capitalized as one word.
		String[] parts  = input.contains("_")?input.split("_"):null;
			if(parts != null) for(String s: parts) {
				output = output == ""?capitalize(s):output+"_"+capitalize(s);
			}
		return parts != null?output:capitalize(input);
	}
	
	public static String capitalizer(String input) {
		return capitalizeParts(input);
	}
	
	public static void saveConfig(FileConfiguration c, File f) {
		try {
			// Saving and then loading keeps this object in step with the written file; Config.save
			// relies on this.
			c.save(f);
			c.load(f);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * If the file cannot be created, the error is only printed and the caller continues.
	 */
	public static void checkIsSet(File myFile) {
        if (!myFile.exists())
        {
          try
          {
            myFile.createNewFile();
            System.out.println("File created!");
          }
          catch (IOException e)
          {
            e.printStackTrace();
          }
         }
	}
}
