/*
 * Detects the CrackShot plugin and keeps static handles to it. init must run first: only when the
 * plugin named "CrackShot" is a CSDirector does it set the support flag, store the director and a
 * new CSUtility, and register CSEvents. Otherwise the getters return null and isEnabled stays
 * false.
 */
package me.samuel81.perks.utility;

import com.shampaggon.crackshot.CSDirector;
import com.shampaggon.crackshot.CSUtility;

import me.samuel81.perks.Main;
import me.samuel81.perks.events.CSEvents;

import org.bukkit.plugin.Plugin;

public class CSUtils {

	private static Main plugin;
	private static CSDirector cs;
    private static CSUtility util;
	private static boolean hasSupport = false;
	private static int majorVersion;

	public static void init(Main main) {
		
		plugin = main;
		final Plugin csPlugin = plugin.getServer().getPluginManager().getPlugin("CrackShot");
		if((csPlugin != null) && (csPlugin instanceof CSDirector))
        {
            hasSupport = true;
            cs = (CSDirector) csPlugin;
            // Reads the version's first character as a base-9 digit, so "3.9" gives 3, while '9'
            // or any non-digit gives -1.
            majorVersion = Character.digit(csPlugin.getDescription().getVersion().charAt(0),9);
            System.out.println("[Perks] CrackShot version " + majorVersion + " found");
            util = new CSUtility();
            System.out.println("[Perks] Registering CrackShot Events....");
            new CSEvents(main);
        }
	}
	
	/**
	 * Sets the flag again only if init stored a director, and never clears it.
	 */
	public static void reload(){
		if((cs != null) && (cs instanceof CSDirector))
        {
            hasSupport = true;
        }
	}

	public static boolean isEnabled() {
		return hasSupport;
	}
	
	public static CSUtility getCS() {
		return util;
	}
	
	public static CSDirector getHandler() {
		return cs;
	}

}
