/*
 * Plugin entry point that wires up commands, listeners and configuration on enable, and keeps one
 * Users object per online player in a static map keyed by UUID. The static main field is set in
 * the constructor so the static helpers can reach the plugin's config. Players are added with
 * loadUsers and removed with unloadUsers, which saves their perks first; onDisable unloads
 * everyone online. The exp booster is stored in the main config as an end-time string and a
 * multiplier, written by boostExp and read back by getBoosterExpiredDate.
 */
package me.samuel81.perks;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import me.samuel81.core.annotations.PlayerCleaner;
import me.samuel81.perks.basicabilities.BasicAbilities;
import me.samuel81.perks.commands.CommandManager;
import me.samuel81.perks.commands.Help_CMD;
import me.samuel81.perks.commands.Perks_CMD;
import me.samuel81.perks.commands.Reload_CMD;
import me.samuel81.perks.commands.SP_CMD;
import me.samuel81.perks.events.BGEvents;
import me.samuel81.perks.events.Events;
import me.samuel81.perks.user.Users;
import me.samuel81.perks.user.gui.PerksGUI;
import me.samuel81.perks.utility.CSUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	private static CommandManager cmd;
	private static Main main;
	@PlayerCleaner
	private static Map<UUID, Users> users = new HashMap<>();
	private static boolean useBattlegrounds;
	
	public Main() {
		main = this;
	}
	
	@Override
	public void onDisable() {
		for(Player player:getServer().getOnlinePlayers()) {
			unloadUsers(player);
		}
		super.onDisable();
	}
	@Override
	public void onEnable()  {
		File f = new File(getDataFolder()+"/Player");
		// Creates the data folder and its Player subfolder if either is missing.
		if(!getDataFolder().exists()|| !f.exists()) {
			getDataFolder().mkdirs();
            f.mkdirs();
	    }
		getServer().getPluginManager().registerEvents(new PerksGUI(), this);
		getCommand("perks").setExecutor(cmd = new CommandManager());
		cmd.setDefault(new Help_CMD());
		cmd.registerCommand(new SP_CMD(), "sp", "skillpoint");
		cmd.registerCommand(new Perks_CMD(), "stats","stat");
		cmd.registerCommand(new Reload_CMD(), "reload");
		
		saveDefaultConfig();
		// Must come before BasicAbilities.load, because the ability constructors read the
		// BasicAbilities configuration that this call sets up.
		ConfigHandler.Load(getDataFolder());
		BasicAbilities.load();
		
		new Events(this);
		CSUtils.init(this);
		super.onEnable();
	}
	public void initBattleGrounds() {
		useBattlegrounds = true;
		getLogger().severe("[Perks] Connected with BattleGrounds");
		getLogger().severe("[Perks] Registering BattleGrounds events....");
		new BGEvents(this);
	}
	public static CommandManager getCommandManager() {
		return cmd;
	}
	public boolean useBattlegrounds() {
		return useBattlegrounds;
	}
	public static boolean isBoosterAvailable() {
		Date now = new Date();
		if(getBoosterExpiredDate() == null) return false;
		// Stays true up to and including the stored end minute; a missing or unparsable end time
		// means there is no booster.
		return !now.after(getBoosterExpiredDate());
	}
	
	public static void setDefaultClass(String str) {
		main.getConfig().set("Default_Class", str);
		main.saveConfig();
		main.reloadConfig();
	}
	
	public static void boostExp(int time, double f) {
		Date date = new Date();
		DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		format.setTimeZone(TimeZone.getDefault());
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Example: time 2 at 14:30 stores an end of 16:30, at minute precision, with the booster
		// factor f stored beside it.
		cal.add(Calendar.HOUR, time);
		main.getConfig().set("Booster_End", format.format(cal.getTime()));
		main.getConfig().set("Booster", f);
		// Saving and then reloading makes later getConfig reads see the file as written.
		main.saveConfig();
		main.reloadConfig();
	}
	
	public static Date getBoosterExpiredDate() {
		DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		format.setTimeZone(TimeZone.getDefault());
		Date date = null;
		String str = (String)main.getConfig().get("Booster_End");
		if(str == null) return null;
		try {
			// A parse failure leaves date null, which isBoosterAvailable treats as no booster.
			date = format.parse(str);
		} catch (ParseException e) {
		}
		return date;
	}
	
	public static double getBooster() {
		return main.getConfig().getDouble("Booster");
	}
	
	public static Main getPlugin() {
		return main;
	}
	public static Users getUser(Player player) {
		if(!users.containsKey(player.getUniqueId())) return null;
		return users.get(player.getUniqueId());
	}
	
	public static Set<UUID> getUsers() {
		// Returns the map's live key view, so it changes as players are loaded and unloaded.
		return users.keySet();
	}
	
	public static void reloadAllUser() {
		for(Player p: Bukkit.getServer().getOnlinePlayers()) {
			unloadUsers(p);
			loadUsers(p);
		}
	}
	
	public static Users getUser(String name) {
		// Scans linearly, comparing current player names case-insensitively, and returns the first
		// match or null.
		for(Users u: users.values()) {
			if(u.getPlayer().getName().equalsIgnoreCase(name)) {
				return u;
			}
		}
		return null;
	}
	
	public static void loadUsers(Player player) {
		if(users.containsKey(player.getUniqueId())) return;
		Users u = new Users(player);
		users.put(player.getUniqueId(), u);
	}
	
	public static void unloadUsers(Player player) {
		if(!users.containsKey(player.getUniqueId())) return;
		Users u = users.get(player.getUniqueId());
		// Perks are saved before the entry is removed, so nothing held in memory is lost.
		u.savePerks();
		users.remove(player.getUniqueId());
	}

}
