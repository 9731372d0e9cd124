/*
 * Builds the perks menu and routes the player's clicks on it to Users. A player head marked by a
 * lore line reading Perks opens the menu when right-clicked. The menu is a 27-slot chest titled
 * Perks, with the skill point icon on top, the four perk icons in the middle row and a barrier
 * reset button under each. Clicks are matched back to perks by text: reset buttons carry the perk
 * name as their second lore line, perk icons carry it as their display name, and both go through
 * Perks.getPerks. After a reset or a successful spend the menu is rebuilt so the lore shows fresh
 * values.
 */
package me.samuel81.perks.user.gui;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.samuel81.core.inventory.ItemBuilder;
import me.samuel81.core.utils.GameVersion;
import me.samuel81.core.utils.XMaterial;
import me.samuel81.perks.ConfigHandler;
import me.samuel81.perks.EnumHandler.Perks;
import me.samuel81.perks.Main;
import me.samuel81.perks.user.Users;
import me.samuel81.perks.utility.UUIDFetcher;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class PerksGUI implements Listener{

	/*
	 * Inventory Stats GUI
	 */

	public static ItemStack createPlayerSkull(String name,String display,String...lore) {
		// damage value 3 is the player head variant
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
		SkullMeta im = (SkullMeta) item.getItemMeta();
		// From 1.12 the owner is set from a UUID fetched for the name; earlier versions set the
		// owner by name.
		if(GameVersion.is1_12Above()) {
			im.setOwningPlayer(Bukkit.getOfflinePlayer(UUIDFetcher.getUUID(name)));
		} else {
			im.setOwner(name);
		}
		im.setDisplayName(display);
		im.setLore(Arrays.asList(lore));
		item.setItemMeta(im);
		return item;
	}
	
	public static ItemStack statsItem(Player player){
		// The single lore line Perks is the marker that isPerksItem looks for, and the head
		// carries the player's own name as owner.
		return createPlayerSkull(player.getName(),ChatColor.GREEN + "Perks","Perks");
	}
	
	public static boolean isPerksItem(ItemStack item){
		// Any skull item with a lore line exactly equal to Perks counts.
		return item != null && item.getType().equals(Material.SKULL_ITEM) && item.hasItemMeta() && item.getItemMeta().hasLore() && item.getItemMeta().getLore().contains("Perks");
	}

	public static void openPerks(Player player) {
		// The title Perks is what onClick compares against to recognise this menu.
		final Inventory inv = Bukkit.createInventory(null, 27, "Perks");
		Users u = Main.getUser(player);
		// Every slot from 0 to 26 gets an item. Black panes frame the top and bottom rows and
		// light blue panes fill the middle row. Skill points sit at 4 and the perk icons at 11,
		// 12, 14 and 15. The reset buttons at 20, 21, 23 and 24 each sit nine slots below their
		// perk's icon.
		for(int s = 0; s < 27; s++){
			if(s < 4){
				inv.setItem(s, blocker1());
			} else if(s > 4 && s < 9){
				inv.setItem(s, blocker1());
			} else if(s >= 9 && s < 11){
				inv.setItem(s, blocker2());
			} else if(s > 15 && s < 18){
				inv.setItem(s, blocker2());
			} else if(s >= 18 && s < 20){
				inv.setItem(s, blocker1());
			} else if(s > 24 && s < 27){
				inv.setItem(s, blocker1());
			} else if(s == 4){
				inv.setItem(s, getIcon(Perks.SKILL_POINT, u));
			} else if(s == 11){
				inv.setItem(s, getIcon(Perks.STRENGTH, u));
			} else if(s == 12){
				inv.setItem(s, getIcon(Perks.ENDURANCE, u));
			} else if(s == 14){
				inv.setItem(s, getIcon(Perks.DEXTERITY, u));
			} else if(s == 15){
				inv.setItem(s, getIcon(Perks.AGILITY, u));
			} else if(s == 20){
				inv.setItem(s, skillReset(Perks.STRENGTH));
			} else if(s == 21){
				inv.setItem(s, skillReset(Perks.ENDURANCE));
			} else if(s == 23){
				inv.setItem(s, skillReset(Perks.DEXTERITY));
			} else if(s == 24){
				inv.setItem(s, skillReset(Perks.AGILITY));
			} else if(s == 22){
				inv.setItem(s, blocker1());
			} else if(s == 13){
				inv.setItem(s, blocker2());
			}
		}
		player.openInventory(inv);
	}
	
	public static ItemStack blocker1(){
		// A name made only of a color code leaves the pane with no visible name.
		return new ItemBuilder(XMaterial.BLACK_STAINED_GLASS_PANE).setName(ChatColor.WHITE + "").toItemStack();
	}
	
	public static ItemStack blocker2(){
		return new ItemBuilder(XMaterial.LIGHT_BLUE_STAINED_GLASS_PANE).setDurability((short)10).setName(ChatColor.WHITE + "").toItemStack();
	}
	
	public static ItemStack skillReset(Perks st){
		// The second lore line must stay the perk name, since isResetItem reads lore index 1 to
		// recover it.
		return new ItemBuilder(XMaterial.BARRIER)
				.setName(ChatColor.RED + "Reset this stats")
				.setLore(new String[]{ChatColor.GRAY + "Click this to reset stats",ConfigHandler.capitalizer(st.toString())})
				.toItemStack();
	}
	
	/**
	 * Returns the perk a reset button stands for, or null for anything that is not a barrier with
	 * lore.
	 */
	public Perks isResetItem(ItemStack item){
		if(item != null && item.getType().equals(Material.BARRIER) && item.hasItemMeta() && item.getItemMeta().hasLore()){
			return Perks.getPerks(item.getItemMeta().getLore().get(1));
		}
		return null;
	}
	
	public static XMaterial getMaterialIcon(Perks stats){
		switch(stats){
		case AGILITY:
			return XMaterial.RABBIT_FOOT;
		case DEXTERITY:
			return XMaterial.SLIME_BALL;
		case ENDURANCE:
			return XMaterial.IRON_CHESTPLATE;
		case SKILL_POINT:
			return XMaterial.GOLD_INGOT;
		case STRENGTH:
			return XMaterial.DIAMOND_SWORD;
		default:
			break;
		}
		return null;
	}
	
	public static List<String> getInfo(Perks st,Users u){
		// Fractions are shown as percentages rounded up to two places: 0.12345 becomes 12.345
		// after movePointRight(2) and prints as 12.35, while 0.1 prints as 10.
		DecimalFormat numberFormat = new DecimalFormat("#.##");
		numberFormat.setRoundingMode(RoundingMode.CEILING);
		List<String> ss = new ArrayList<>();
		ss.add(ChatColor.GREEN + "[+] Current level: " + u.getPerks(st));
		switch(st){
		case AGILITY:
			// Speed and health are printed as raw values, not as percentages.
			ss.add(ChatColor.GREEN + "[+] Movement Speed: " + u.getMovementSpeed());
			break;
		case DEXTERITY:
			ss.add(ChatColor.GREEN + "[+] Reload Time Reduction: " + numberFormat.format(BigDecimal.valueOf(u.getReloadReduction()).movePointRight(2)) + "%");
			ss.add(ChatColor.GREEN + "[+] Firerate Increase: " + numberFormat.format(BigDecimal.valueOf(u.getFirerateIncrease()).movePointRight(2)) + "%");
			break;
		case ENDURANCE:
			ss.add(ChatColor.GREEN + "[+] Health: " + u.getMaxHealth());
			ss.add(ChatColor.GREEN + "[+] Damage Reduction: " + numberFormat.format(BigDecimal.valueOf(u.getDamageReduction()).movePointRight(2)) + "%");
			ss.add(ChatColor.GREEN + "[+] Ammo Increase: " + numberFormat.format(BigDecimal.valueOf(u.getAmmoIncrease()).movePointRight(2)) + "%");
			ss.add(ChatColor.GREEN + "[+] Recoil Reduction: " + numberFormat.format(BigDecimal.valueOf(u.getRecoilReduction()).movePointRight(2)) + "%");
			break;
		case SKILL_POINT:
			ss.add(ChatColor.GREEN + "[+] Click this to open stats GUI");
			break;
		case STRENGTH:
			ss.add(ChatColor.GREEN + "[+] Damage Amplifier: " + numberFormat.format(BigDecimal.valueOf(u.getDamageAmplifier()).movePointRight(2)) + "%");
			break;
		default:
			break;
		}
		return ss;
	}
	
	private static ItemStack getIcon(Perks stats,Users u){
		// The display name is the capitalized perk name, so onClick can strip its color and pass
		// it to Perks.getPerks.
		ItemBuilder item = new ItemBuilder(getMaterialIcon(stats)).setName(ChatColor.GREEN + "" + ConfigHandler.capitalizer(stats.toString()));
		switch(stats){
		case SKILL_POINT:
			item.setLore(new String[]{ChatColor.GREEN + "Skill Point: " + u.getPerks(Perks.SKILL_POINT)});
			break;
		default:
			List<String> info = getInfo(stats, u);
			// The info lines are pushed down by a prompt and a blank line.
			info.add(0,ChatColor.GREEN + "Click this to spend your SP");
			info.add(1,"");
			item.setLore(info);	
			break;
		}
		return item.toItemStack();
	}
	
	/*
	 * Events Listener
	 */
	
	@EventHandler
	public void onPlayerAction(PlayerInteractEvent e){
		final Player player = e.getPlayer();
		// Because && binds before ||, the cancelled check applies only to block clicks; air clicks
		// go through either way.
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK && !e.isCancelled()){
			ItemStack item = null;
			// From 1.9 the main hand is read; older servers have a single held item.
			if(GameVersion.is1_9Above()){
				item = player.getInventory().getItemInMainHand();
			} else {
				item = player.getItemInHand();
			}
			if(isPerksItem(item)){
				// Cancelling keeps the right-click from placing or using the head.
				e.setCancelled(true);
				openPerks(player);
				return;
			}
		}
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent event){
		final Player player = (Player) event.getWhoClicked();
		if(event.getInventory() == null) return;
		// Clicks in the player's own inventory never reach menu handling: they return here, and
		// the perk head is held in place by denying the click.
		if(event.getClickedInventory() != null && event.getClickedInventory().getType() == InventoryType.PLAYER && event.getCurrentItem() != null && event.getCurrentItem().getType() != Material.AIR){
			ItemStack item = event.getCurrentItem();
			if(isPerksItem(item)){
				event.setResult(Event.Result.DENY);
				event.setCancelled(true);
			}
			return;
		}
		// Slot equals raw slot only for the top inventory, so this limits handling to the menu
		// itself.
		if(event.getSlot() == event.getRawSlot() && event.getCurrentItem() != null && event.getCurrentItem() .getType() != Material.AIR){
			if(event.getClickedInventory() != null && event.getClickedInventory().getTitle().equalsIgnoreCase("Perks")){
				if(event.getClickedInventory().getType() == InventoryType.CHEST){
					// Every click in the menu is cancelled so no item can be taken out.
					event.setCancelled(true);
					if(Main.getUser(player) == null) return;
					Users user = Main.getUser(player);
					ItemStack item = event.getCurrentItem();
					// Reset buttons are checked first, and the menu is reopened whether or not
					// resetSP changed anything.
					if(isResetItem(item) != null){
						Perks st = isResetItem(item);
						user.resetSP(st);
						openPerks(player);
						return;
					}
					// Panes end the click here. Any other item is looked up by its stripped
					// display name, and a name that matches no perk ends at the null check.
					if(item.getType().equals(Material.STAINED_GLASS_PANE)) return;
					String name = ChatColor.stripColor(item.getItemMeta().getDisplayName());
					Perks s = Perks.getPerks(name);
					if(s == null) return;
					switch(s){
					// The skill point icon does nothing when clicked.
					case SKILL_POINT:
						break;
					default:
						// The menu is redrawn only when a point was actually spent.
						if(user.spendSP(s, 1)){
							openPerks(player);
						}
					break;
					}
				}
			}
		}
	}
	
}
