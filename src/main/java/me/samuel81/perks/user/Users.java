/*
 * Holds one player's perk levels, keeps them in a per-player YAML file under the plugin's data
 * folder, and derives combat and movement values from them. The constructor must run its steps in
 * this order: checkConfig loads the file, checkIsSet seeds defaults and reads the levels into the
 * stats map, setValue asks each ability object for derived values, and two ticks later
 * updatePlayer applies health and speed to the online player. spendSP and resetSP change levels,
 * save the whole Perks section, recompute only the affected perk's values and apply them again
 * after the same delay.
 */
package me.samuel81.perks.user;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.samuel81.core.utils.GameVersion;
import me.samuel81.perks.ConfigHandler;
import me.samuel81.perks.EnumHandler.Perks;
import me.samuel81.perks.Main;
import me.samuel81.perks.basicabilities.AgilityAbilities;
import me.samuel81.perks.basicabilities.BasicAbilities;
import me.samuel81.perks.basicabilities.DexterityAbilities;
import me.samuel81.perks.basicabilities.EnduranceAbilities;
import me.samuel81.perks.basicabilities.StrengthAbilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.attribute.Attribute;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.entity.Player;

public class Users implements ConfigurationSerializable{

	private File file;
	private FileConfiguration cfg;
	private UUID player;
	/**
	 * Level per perk, except SKILL_POINT, which holds unspent points. It is filled by init from
	 * the file, so every getter here assumes init has run.
	 */
	private Map<Perks,Integer> stats = new HashMap<>();
	/**
	 * Derived values start at these defaults and are overwritten by setValue; 20 is the vanilla
	 * max health.
	 */
	private double MAX_HEALTH = 20;
	private double DAMAGE_REDUCTION = 0;
	private double AMMO_INCREASE = 0;
	private double RECOIL_REDUCTION = 0;
	private double DAMAGE_AMPLIFIER = 0;
	private double RELOAD_REDUCTION = 0;
	private double FIRERATE_INCREASE = 0;
	private float SPEED = 0; 
	
	public boolean CASTING = false;
	public long LATEST_RIGHT_CLICK = 0l;
	
	public Users(Player player) {
		this.player = player.getUniqueId();
		checkConfig();
		checkIsSet();
		setValue();
		// Health and speed are applied two ticks later, and getPlayer is looked up again then, so
		// the player must still be online at that point.
		Bukkit.getServer().getScheduler().runTaskLater(Main.getPlugin(), () -> {
			updatePlayer();
		}, 2);
	}
	
	private void updateEnduranceValue(){
		// Each updater fetches its ability object from the shared BasicAbilities registry by key
		// and casts it; the strength updater uses the key power, so these keys must match what the
		// registry holds.
		EnduranceAbilities ea = (EnduranceAbilities) BasicAbilities.abilities.get("endurance");
		this.MAX_HEALTH = ea.getMaxHealth(this);
		this.DAMAGE_REDUCTION = ea.getDamageReduction(this);
		this.AMMO_INCREASE = ea.getAmmoIncrease(this);
		this.RECOIL_REDUCTION = ea.getRecoilReduction(this);
	}
	private void updateAgilityValue(){
		AgilityAbilities aa = (AgilityAbilities) BasicAbilities.abilities.get("agility");
		this.SPEED = aa.getMovementSpeed(this);
	}
	
	private void updateSTRValue(){
		StrengthAbilities pa = (StrengthAbilities) BasicAbilities.abilities.get("power");
		this.DAMAGE_AMPLIFIER = pa.getDamageAmplifier(this);
	}
	
	private void updateDexValue(){
		DexterityAbilities da = (DexterityAbilities) BasicAbilities.abilities.get("dexterity");
		this.RELOAD_REDUCTION = da.getReloadReduction(this);
		this.FIRERATE_INCREASE = da.getFirerateIncrease(this);
	}
	
	public void setValue(){
		for(Perks st : Perks.values()){
			updateValue(st);
		}
	}
	/**
	 * Only the fields belonging to the given perk are recomputed; SKILL_POINT falls to default and
	 * changes nothing, which is why setValue visits every perk to recompute everything.
	 */
	public void updateValue(Perks st){
		switch(st){
		case AGILITY:
			updateAgilityValue();
			break;
		case DEXTERITY:
			updateDexValue();
			break;
		case ENDURANCE:
			updateEnduranceValue();
			break;
		case STRENGTH:
			updateSTRValue();
			break;
		default:
			break;	
		}
	}
	
	/*
	 * Config Handler
	 */
	public void checkConfig(){
		// One file per player, named by UUID, in a Player subfolder of the data folder.
		file = new File(Main.getPlugin().getDataFolder() + "/Player", player + ".yml");
		ConfigHandler.checkIsSet(file);
		cfg = YamlConfiguration.loadConfiguration(file);
		try {
			// FileNotFoundException is caught before the broader IOException, so a missing file
			// only triggers another ConfigHandler.checkIsSet call instead of the rename.
			cfg.load(file);
		} catch (FileNotFoundException e) {
			ConfigHandler.checkIsSet(file);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
			// The unreadable file is kept aside, so the defaults that checkIsSet saves don't erase it.
			file.renameTo(new File(file.getPath() + ".broken"));
		}
	}
	
	public void checkIsSet(){
		// A file with no Perks section gets defaults: every perk at level 1 and 0 skill points.
		// These are written back at once so the section exists before it is read below.
		if(cfg.get("Perks")== null){
			for(Perks st : Perks.values()){
				if(st == Perks.SKILL_POINT){
					stats.put(st, 0);
				} else {
					stats.put(st, 1);
				}
			}
			savePerks();
		}
		// The section is read with deep keys, and init looks each perk up by its capitalized name;
		// a key absent from the map stores null in stats.
		init(cfg.getConfigurationSection("Perks.").getValues(true));
	}
	
	public void savePerks(){
		// Writes the whole stats map under Perks and saves the file, so every level change costs a
		// full file write.
		setObjectData("Perks",serialize());
	}
	
	/**
	 * Changes memory only; callers call savePerks afterwards to persist the change.
	 */
	public void setInt(Perks perk,int i){
		this.stats.put(perk, i);
	}
	
	public Object getObjectData(String in){
		String path = ConfigHandler.capitalizer(in);
		return cfg.get(path);
	}
	
	/**
	 * Reads a single perk under the Perks section by its lowercased, capitalized enum name.
	 */
	public Object getObjectData(Perks dat){
		String in = dat.toString().toLowerCase();
		String path = ConfigHandler.capitalizer(in);
		return cfg.get("Perks." + path);
	}
	
	public void setObjectData(Perks dat,Object input){
		String in = dat.toString().toLowerCase();
		String path = ConfigHandler.capitalizer(in);
		cfg.set("Perks." + path, input);
		// Every setter saves the file immediately after setting the value.
		ConfigHandler.saveConfig(cfg, file);
	}
	public void setObjectData(String dat,Object input){
		String in = dat.toLowerCase();
		String path = ConfigHandler.capitalizer(in);
		cfg.set(path, input);
		ConfigHandler.saveConfig(cfg, file);
	}
	/*
	 * Game Mechanics
	 */
	
	public void sendMessage(String message){
		getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}
	
	public Player getPlayer(){
		// Bukkit.getPlayer returns null while the player is offline, so every method that goes
		// through here needs the player online.
		return Bukkit.getPlayer(player);
	}
	
	public int getPerks(Perks stat){
		return stats.get(stat);
	}

	/*
	 * Stats From Perks
	 */
	
	public double getMaxHealth() {
		return MAX_HEALTH;
	}

	public double getDamageReduction() {
		return DAMAGE_REDUCTION;
	}
	
	public double getAmmoIncrease() {
		return AMMO_INCREASE;
	}

	public double getRecoilReduction() {
		return RECOIL_REDUCTION;
	}
	
	public double getCurrentHealth(){
		return getPlayer().getHealth();
	}
	
	public void addHealth(double usage){
		double health = getPlayer().getHealth();
		double amount = (health + usage);
		// Caps the result at the current max: with 18 health, usage 5 and a max of 20, 23 becomes
		// 20.
		if(amount >= MAX_HEALTH){
			amount = MAX_HEALTH;
		}
		getPlayer().setHealth(amount);
		
	}
	
	public void updateMaxHealth(double max){
		MAX_HEALTH = max;
		updateMaxHealth();
	}
	
	public void updateMaxHealth(){
		// Newer servers set max health through the GENERIC_MAX_HEALTH attribute; the else branch
		// uses setMaxHealth instead.
		if(GameVersion.is1_8Above()){
			getPlayer().getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(MAX_HEALTH);
		} else {
			getPlayer().setMaxHealth(MAX_HEALTH);
		}
	}

	public float getMovementSpeed() {
		return SPEED;
	}

	public double getDamageAmplifier() {
		return DAMAGE_AMPLIFIER;
	}

	public double getReloadReduction() {
		return RELOAD_REDUCTION;
	}

	public double getFirerateIncrease() {
		return FIRERATE_INCREASE;
	}
	 
	public void updatePlayer(){
		updateMaxHealth();
		// Bukkit accepts walk and fly speeds only up to 1, so a derived speed of 1.3 is applied as
		// 1 while getMovementSpeed still reports 1.3.
		getPlayer().setWalkSpeed(SPEED > 1 ? 1 : SPEED);
		getPlayer().setFlySpeed(SPEED > 1 ? 1 : SPEED);
	}
	
	
	public boolean resetSP(Perks perk){
		// A perk at level 1 or lower has nothing to refund.
		if(getPerks(perk) <= 1){
			return false;
		}
		// Refunds every level above 1: a perk at 5 drops to 1 and returns 4 points.
		int refund = getPerks(perk) - 1;
		setInt(perk, 1);
		setInt(Perks.SKILL_POINT, getPerks(Perks.SKILL_POINT) + refund);
		savePerks();
		updateValue(perk);
		Bukkit.getServer().getScheduler().runTaskLater(Main.getPlugin(), () -> {
			updatePlayer();
		}, 2);
		return true;
	}
	
	public boolean spendSP(Perks perk,int i){
		// At least one unspent point is required.
		if(getPerks(Perks.SKILL_POINT) < 1){
			return false;
		}
		// The perk rises by i, but exactly one point is taken whatever i is. With 3 points, level
		// 2 and i of 1, the perk becomes 3 and the points become 2.
		setInt(perk, getPerks(perk) + i);
		setInt(Perks.SKILL_POINT, getPerks(Perks.SKILL_POINT) - 1);
		savePerks();
		updateValue(perk);
		Bukkit.getServer().getScheduler().runTaskLater(Main.getPlugin(), () -> {
			updatePlayer();
		}, 2);
		return true;
	}

	@Override
	public Map<String, Object> serialize() {
		Map<String,Object> map = new HashMap<>();
		for(Perks st : Perks.values()){
			// Keys are the capitalized enum names, and init reads with the same keys, so the two
			// must stay in step.
			String str = ConfigHandler.capitalizer(st.toString());
			map.put(str, stats.get(st));
		}
		return map;
	}

	public void init(Map<String, Object> map) {
		for(Perks st : Perks.values()){
			String str = ConfigHandler.capitalizer(st.toString());
			// The cast assumes the YAML holds whole numbers.
			stats.put(st, (Integer) map.get(str));
		}
		
	}

}
