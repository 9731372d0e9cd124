// Stand-in for a Minecraft 1.12.2 server (Spigot, not rebuilt) and for Mojang's profile service: it loads
// CrackShot's stand-in, Perks from plugin.yml and BattleGrounds' stand-in, reads console lines and prints
// what the players would see. After each line every scheduled task runs, as if the ticks had passed.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.shampaggon.crackshot.CSDirector;
import com.shampaggon.crackshot.events.WeaponCapacityEvent;
import com.shampaggon.crackshot.events.WeaponDamageEntityEvent;
import com.shampaggon.crackshot.events.WeaponFireRateEvent;
import com.shampaggon.crackshot.events.WeaponFirearmActionEvent;
import com.shampaggon.crackshot.events.WeaponPreShootEvent;
import com.shampaggon.crackshot.events.WeaponReloadEvent;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import me.samuel81.battlegrounds.BattleGrounds;
import me.samuel81.battlegrounds.event.PlayerSpawnEvent;
import me.samuel81.perks.user.gui.PerksGUI;
import me.samuel81.perks.utility.UUIDFetcher;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	private final Server server;
	private final HttpServer profiles;
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			server.getLogger().info("[console] " + message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "server"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while((line = in.readLine()) != null && server.run(line)) {
		}
		if(line == null) server.run("stop");
	}

	/**
	 * Starts the profile service on 127.0.0.1, then loads and enables the plug-ins with their data
	 * folders under folder/plugins.
	 */
	public StandInServer(File folder, PrintStream out) throws Exception {
		server = new Server(out);
		Bukkit.setServer(server);
		profiles = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		profiles.createContext("/", this::profile);
		profiles.start();
		System.setProperty(UUIDFetcher.URL_PROPERTY, "http://127.0.0.1:" + profiles.getAddress().getPort() + "/users/profiles/minecraft/");
		File plugins = new File(folder, "plugins");
		enable(new CSDirector(), new PluginDescriptionFile("CrackShot", "0.98.9", CSDirector.class.getName()), plugins);
		Map<String, Object> yml;
		try(InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		JavaPlugin perks = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		// Only the command names from plugin.yml are registered, so a line that uses an alias gets
		// the unknown-command reply, whereas Bukkit also registers each listed alias.
		for(Object name : ((Map<?, ?>) yml.get("commands")).keySet()) server.commands.put((String) name, new PluginCommand((String) name, perks));
		enable(perks, new PluginDescriptionFile((String) yml.get("name"), String.valueOf(yml.get("version")), (String) yml.get("main")), plugins);
		enable(new BattleGrounds(), new PluginDescriptionFile("BattleGrounds", "1.0", BattleGrounds.class.getName()), plugins);
		server.getScheduler().runPending();
	}

	private void enable(JavaPlugin plugin, PluginDescriptionFile description, File plugins) {
		plugin.init(server, description, new File(plugins, description.getName()));
		server.getLogger().info("Enabling " + description.getFullName());
		server.getPluginManager().enablePlugin(plugin);
	}

	/**
	 * Answers {"id":"<uuid without dashes>","name":"<name>"} for a player that has joined, else 404.
	 */
	private void profile(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Player player = server.players.get(path.substring(path.lastIndexOf('/') + 1).toLowerCase());
		byte[] body = player == null ? new byte[0] : ("{\"id\":\"" + player.getUniqueId().toString().replace("-", "") + "\",\"name\":\"" + player.getName() + "\"}").getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(player == null ? 404 : 200, player == null ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	/**
	 * Runs one console line, then the scheduled tasks. Returns false after stop.
	 */
	public boolean run(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			switch(w[0]) {
			case "join":
				Player joined = server.players.computeIfAbsent(w[1].toLowerCase(), k -> new Player(w[1], w.length > 2 && w[2].equals("op")));
				joined.setOnline(true);
				server.getLogger().info(joined.getName() + " joined the game");
				call(new PlayerJoinEvent(joined));
				break;
			case "quit":
				call(new PlayerQuitEvent(player(w[1])));
				player(w[1]).setOnline(false);
				server.getLogger().info(w[1] + " left the game");
				break;
			case "respawn":
				call(new PlayerRespawnEvent(player(w[1])));
				break;
			case "spawn":
				call(new PlayerSpawnEvent(player(w[1])));
				break;
			case "tab":
				// A line that ends in a space completes an empty last word.
				String[] args = Arrays.copyOfRange(w, 3, w.length + (line.endsWith(" ") ? 1 : 0));
				if(line.endsWith(" ")) args[args.length - 1] = "";
				server.getLogger().info("completions " + tab(player(w[1]), w[2], args));
				break;
			case "give":
				player(w[1]).getInventory().setItemInMainHand(PerksGUI.statsItem(player(w[1])));
				server.getLogger().info(w[1] + " holds " + player(w[1]).getInventory().getItemInMainHand());
				break;
			case "use":
				PlayerInteractEvent use = new PlayerInteractEvent(player(w[1]), Action.RIGHT_CLICK_AIR);
				server.getLogger().info("interaction cancelled " + call(use).isCancelled());
				break;
			case "click":
				InventoryClickEvent click = new InventoryClickEvent(player(w[1]).getOpenInventory(), Integer.parseInt(w[2]));
				server.getLogger().info("click cancelled " + call(click).isCancelled());
				break;
			case "hit":
				server.getLogger().info("damage " + call(new EntityDamageByEntityEvent(entity(w[1]), entity(w[2]), Double.parseDouble(w[3]))).getDamage());
				break;
			case "weapon":
				weapon(player(w[1]), w);
				break;
			case "stop":
				server.getPluginManager().disablePlugins();
				profiles.stop(0);
				server.getLogger().info("Server stopped");
				return false;
			default:
				if(w.length > 1 && w[1].startsWith("/")) {
					command(player(w[0]), w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
				} else {
					command(console, w[0], Arrays.copyOfRange(w, 1, w.length));
				}
			}
		} catch (RuntimeException e) {
			server.getLogger().severe("Could not run '" + line + "': " + e);
		}
		server.getScheduler().runPending();
		return true;
	}

	private <T extends Event> T call(T event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	private Player online(String name) {
		Player player = server.players.get(name.toLowerCase());
		return player != null && player.isOnline() ? player : null;
	}

	private Player player(String name) {
		if(online(name) == null) throw new IllegalArgumentException(name + " is not online");
		return online(name);
	}

	/**
	 * An online player by that name, else 'arrow' a projectile, else a mob.
	 */
	private Entity entity(String name) {
		if(online(name) != null) return online(name);
		return name.equals("arrow") ? new Projectile(name) : new Entity(name, UUID.randomUUID());
	}

	/**
	 * As a server does, a command that throws gives an error line, and the server goes on.
	 */
	private void command(CommandSender sender, String label, String[] args) {
		PluginCommand command = server.getPluginCommand(label.toLowerCase());
		if(command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			// The executor runs straight away and its return value is ignored. Bukkit first tests
			// the command's permission, and when the executor returns false it sends the usage
			// text from plugin.yml.
			command.getExecutor().onCommand(sender, command, label, args);
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			server.getLogger().severe("Unhandled exception executing command '" + label + "' in plugin " + command.getPlugin().getDescription().getFullName() + ": " + e);
		}
	}

	private List<String> tab(CommandSender sender, String label, String[] args) {
		PluginCommand command = server.getPluginCommand(label);
		// Only the executor is asked for completions, and null comes back when it gives none.
		// Bukkit first asks a completer set on the command, and on null falls back to the names of
		// online players that match the last word.
		return command.getExecutor() instanceof TabCompleter ? ((TabCompleter) command.getExecutor()).onTabComplete(sender, command, label, args) : null;
	}

	private void weapon(Player player, String[] w) {
		String value;
		switch(w[2]) {
		case "capacity":
			value = "" + call(new WeaponCapacityEvent(player, Integer.parseInt(w[3]))).getCapacity();
			break;
		case "action":
			value = "" + call(new WeaponFirearmActionEvent(player, Double.parseDouble(w[3]))).getSpeed();
			break;
		case "firerate":
			value = "" + call(new WeaponFireRateEvent(player, Integer.parseInt(w[3]))).getFireRate();
			break;
		case "reload":
			WeaponReloadEvent reload = call(new WeaponReloadEvent(player, Integer.parseInt(w[3]), Double.parseDouble(w[4])));
			value = reload.getReloadDuration() + " " + reload.getReloadSpeed();
			break;
		case "spread":
			value = "" + call(new WeaponPreShootEvent(player, Double.parseDouble(w[3]))).getBulletSpread();
			break;
		case "damage":
			value = "" + call(new WeaponDamageEntityEvent(player, entity(w[4]), Double.parseDouble(w[3]))).getDamage();
			break;
		default:
			throw new IllegalArgumentException("no weapon value " + w[2]);
		}
		server.getLogger().info(w[2] + " " + value);
	}
}
