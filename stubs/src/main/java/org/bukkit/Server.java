// Stand-in for a Minecraft server: loads plugins, turns lines into commands and events.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.block.*;
import org.bukkit.block.data.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.permissions.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.*;

@SuppressWarnings("unchecked")
public class Server {
	public PrintStream out = System.out;
	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private final Map<Location, Block> blocks = new HashMap<>();
	private final Block block = getBlockAt(new Location(this, 0, 64, 1));

	public Server(File folder, String... jars) throws Exception {
		this.folder = folder;
		Bukkit.server = this;
		for (String jar : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, getClass().getClassLoader());
			load(loader.findResource("plugin.yml"), loader);
		}
		for (URL yml : Collections.list(getClass().getClassLoader().getResources("plugin.yml")))
			load(yml, getClass().getClassLoader());
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public Command getCommand(String name) { return commands.get(name); }
	/**
	 * Matches the full name only, ignoring case, while Bukkit's getPlayer also accepts the start
	 * of an online player's name.
	 */
	public Player getPlayer(String name) { return players.get(name); }
	public Collection<Player> getOnlinePlayers() { return players.values(); }
	/**
	 * Holder and type are ignored and every inventory gets 27 slots; Bukkit ties the holder in and
	 * sizes by type.
	 */
	public Inventory createInventory(Player holder, InventoryType type, String title) { return new Inventory(title, 27); }
	public Block getBlockAt(Location location) { return blocks.computeIfAbsent(location, Block::new); }
	public BlockData fromLegacy(Material material, byte data) { return new BlockData(material, data); }

	private void load(URL yml, ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(yml.openStream());
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.name = name;
		plugin.file = new File(folder, "plugins/" + name + "/config.yml");
		// A missing config.yml leaves an empty config here, with no fallback to the jar's defaults
		// as Bukkit's getConfig has.
		Map<String, Object> config = plugin.file.exists() ? new Yaml(new LoaderOptions() {{ setTagInspector(tag -> tag.getClassName().startsWith("org.bukkit.")); }}).load(Files.readString(plugin.file.toPath())) : null;
		plugin.config = new FileConfiguration(config == null ? new LinkedHashMap<>() : config);
		((Map<String, Map<String, String>>) description.getOrDefault("commands", Map.of())).forEach((command, keys) ->
				commands.put(command, new Command(command, keys.getOrDefault("usage", "/<command>"), keys.get("permission"), plugin)));
		((Map<String, Map<String, Map<String, Object>>>) description.getOrDefault("permissions", Map.of())).forEach((permission, keys) ->
				pluginManager.addPermission(new Permission(permission, List.copyOf(keys.getOrDefault("children", Map.of()).keySet()))));
		plugins.add(plugin);
		out.println("Enabling " + name);
		plugin.onEnable();
	}

	public void stop() {
		for (JavaPlugin plugin : plugins)
			plugin.onDisable();
	}

	public String run(String... lines) {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		out = new PrintStream(printed, true, StandardCharsets.UTF_8);
		for (String line : lines)
			line(line);
		return printed.toString(StandardCharsets.UTF_8);
	}

	public void line(String line) {
		try {
			if (line.startsWith("/")) {
				dispatch(new CommandSender(), line);
				return;
			}
			String[] words = line.split(" ", 3);
			String rest = words.length > 2 ? words[2] : "";
			Player player = words[1].equals("join") ? new Player(words[0]) : players.get(words[0]);
			if (player == null)
				throw new IllegalArgumentException(words[0] + " is not online");
			switch (words[1]) {
			case "join" -> {
				players.put(words[0], player);
				pluginManager.callEvent(new PlayerJoinEvent(player, null));
			}
			case "quit" -> {
				pluginManager.callEvent(new PlayerQuitEvent(player));
				players.remove(words[0]);
			}
			case "perm" -> {
				player.granted.add(rest);
				// Each listed child is granted, one level deep, whatever its true or false value;
				// Bukkit honours that value and follows nested children.
				if (pluginManager.getPermission(rest) != null)
					player.granted.addAll(pluginManager.getPermission(rest).children());
			}
			case "hold" -> player.inventory.slots[0] = stack(rest);
			case "put" -> player.open.addItem(stack(rest));
			case "inv" -> out.println(player.name + " has " + player.inventory + ", open: " + player.open);
			case "sign" -> {
				block.setBlockData(fromLegacy(Material.OAK_SIGN, (byte) 0));
				block.lines = new String[] { rest, "", "", "" };
				pluginManager.callEvent(new SignChangeEvent(player, block.lines));
				out.println("sign " + Arrays.toString(block.lines));
			}
			case "click" -> {
				pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
				// one more of a cake's seven slices is eaten
				if (block.getType() == Material.CAKE)
					block.setBlockData(fromLegacy(block.getData() < 6 ? Material.CAKE : Material.AIR, (byte) ((block.getData() + 1) % 7)));
			}
			case "place" -> {
				ItemStack hand = player.getItemInHand();
				block.setBlockData(fromLegacy(hand.getType(), (byte) 0));
				pluginManager.callEvent(new BlockPlaceEvent(block, player));
				hand.setAmount(hand.getAmount() - 1);
				if (hand.getAmount() == 0)
					player.inventory.slots[0] = null;
				out.println("block " + block.getType() + " " + block.getData());
			}
			case "break" -> {
				pluginManager.callEvent(new BlockBreakEvent(block, player));
				block.setBlockData(fromLegacy(Material.AIR, (byte) 0));
			}
			default -> dispatch(player, (words[1] + " " + rest).trim());
			}
		} catch (Exception e) {
			out.println("Error: " + (e.getCause() != null ? e.getCause() : e));
		}
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (!line.startsWith("/") || command == null)
			throw new IllegalArgumentException("Unknown command: " + line);
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	private static ItemStack stack(String text) {
		String[] words = text.split(" ");
		return new ItemStack(Material.valueOf(words[0].toUpperCase()), Integer.parseInt(words[1]));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); )
			if (!line.isBlank())
				server.line(line.trim());
		server.stop();
	}
}
