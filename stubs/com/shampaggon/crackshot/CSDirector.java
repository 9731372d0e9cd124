// Stand-in for CrackShot (com.shampaggon.crackshot, not served): only the members Perks and the stand-in server call.
package com.shampaggon.crackshot;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in the stand-in server loads under the name CrackShot.
 */
public class CSDirector extends JavaPlugin {
}
