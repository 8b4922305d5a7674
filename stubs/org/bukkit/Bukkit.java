// Stand-in for the Bukkit server and its world; main loads the plug-in and plays one player from standard input.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	public static Bukkit server;
	public Economy economy;
	public Player player = new Player("Steve");
	ArrayList<Listener> listeners = new ArrayList<>();
	Map<String,Object> description;
	JavaPlugin plugin;

	public Bukkit(String... balance) throws Exception {
		server = this;
		if (balance.length > 0) (economy = new Economy()).balances.put(player.getName(), Double.valueOf(balance[0]));
		description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.server = this;
		plugin.folder = new File("plugins", (String) description.get("name"));
		plugin.onEnable();
	}
	/**
	 * Returns the server itself, unlike Bukkit, which gives a separate PluginManager.
	 */
	public static Bukkit getPluginManager() {
		return server;
	}
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	public Bukkit getServicesManager() {
		return this;
	}
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return service.isInstance(economy) ? new RegisteredServiceProvider<>(service.cast(economy)) : null;
	}
	/**
	 * Prints the drop instead of spawning an item entity as Bukkit's World.dropItem does.
	 */
	public void dropItem(Location at, ItemStack item) {
		System.out.println("dropped " + item + " at " + at);
	}
	/**
	 * Calls each matching handler in registration order, ignoring the priority and ignoreCancelled
	 * settings that Bukkit honours.
	 */
	void fire(Event event) throws Exception {
		event.player = player;
		for (Listener l : listeners)
			for (Method m : l.getClass().getMethods())
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(l, event);
	}
	void command(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Map<?,?> cmd = (Map<?,?>) ((Map<?,?>) description.get("commands")).get(words[0]);
		if (cmd == null) sender.sendMessage("Unknown command");
		else if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage((String) cmd.get("usage"));
	}
	static List<ItemStack> held(ItemStack[] slots) {
		return Arrays.stream(slots).filter(Objects::nonNull).toList();
	}
	public void play(String line) throws Exception {
		String[] words = line.split(" ");
		switch (words[0]) {
		case "give", "wear" -> {
			ItemStack[] slots = words[0].equals("give") ? player.contents : player.armor;
			slots[Arrays.asList(slots).indexOf(null)] = new ItemStack(Integer.parseInt(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1);
		}
		case "die" -> {
			PlayerDeathEvent death = new PlayerDeathEvent();
			death.drops.addAll(held(player.contents));
			death.drops.addAll(held(player.armor));
			fire(death);
			for (ItemStack item : death.drops) dropItem(player.location, item);
			player.contents = new ItemStack[36];
			player.armor = new ItemStack[4];
			player.location = new Location(0, 64, 0);
		}
		case "move", "break", "place" -> {
			Event event = words[0].equals("move") ? new PlayerMoveEvent() : words[0].equals("break") ? new BlockBreakEvent() : new BlockPlaceEvent();
			fire(event);
			System.out.println(words[0] + (event.cancelled ? " cancelled" : " allowed"));
		}
		case "inv" -> System.out.println(held(player.contents) + " " + held(player.armor) + " " + player.location);
		case "console" -> command(new CommandSender("CONSOLE"), line.substring(8));
		default -> command(player, line);
		}
	}
	public static void main(String[] args) throws Exception {
		Bukkit server = new Bukkit(args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.play(in.nextLine());
	}
}
