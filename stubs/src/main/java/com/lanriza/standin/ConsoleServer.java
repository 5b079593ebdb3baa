// Stands in for a game server: loads the plug-in through the stand-in Bukkit Server, then plays
// lines "<player> <action>" from standard input until it ends.
package com.lanriza.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;

/**
 * Reads lines of a player name and an action from standard input, creating each named player on
 * first use, and prints every player's messages after each line.
 */
public class ConsoleServer {
	static final String ACTIONS = "Actions: /<command> [args], perm <node>..., move <x> <y> <z> [<yaw> <pitch>], rightclick, click, drop, hit <target>, status";

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		world = server.createWorld("world");
		PluginManager events = server.getPluginManager();
		server.enablePlugin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			String[] words = line.trim().split(" +");
			if (words.length < 2) {
				continue;
			}
			Player p = player(words[0]);
			String action = words[1];
			try {
				if (action.startsWith("/")) {
					if (!server.dispatch(p, line.trim().substring(words[0].length()))) {
						System.out.println("Unknown command");
					}
				} else if (action.equals("perm")) {
					p.permissions.addAll(Arrays.asList(words).subList(2, words.length));
				} else if (action.equals("move")) {
					boolean looks = words.length > 6;
					p.teleport(new Location(p.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), looks ? Float.parseFloat(words[5]) : 0, looks ? Float.parseFloat(words[6]) : 0));
				} else if (action.equals("rightclick")) {
					p.projectile = null;
					events.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
					System.out.println(p.projectile == null ? "No snowball" : "Snowball velocity " + p.projectile.getVelocity());
				} else if (action.equals("click")) {
					System.out.println("Click cancelled: " + events.callEvent(new InventoryClickEvent(p)).isCancelled());
				} else if (action.equals("drop")) {
					System.out.println("Drop cancelled: " + events.callEvent(new PlayerDropItemEvent(p)).isCancelled());
				} else if (action.equals("hit") && words.length > 2) {
					hit(events, p.projectile, player(words[2]));
				} else if (action.equals("status")) {
					System.out.println(p.getName() + ": " + p.getLocation() + ", " + p.gameMode + ", health " + p.health + ", food " + p.foodLevel + ", flight " + p.allowFlight + ", items " + p.getInventory().getContents());
				} else {
					System.out.println(ACTIONS);
				}
			} catch (RuntimeException e) {
				System.out.println("Error: " + e);
			}
			for (Player each : players.values()) {
				for (String message : each.messages) {
					System.out.println("[" + each.getName() + "] " + message.replaceAll("\u00a7.", ""));
				}
				each.messages.clear();
			}
		}
		server.disablePlugin();
	}

	static World world;
	static final Map<String, Player> players = new LinkedHashMap<String, Player>();

	/** The player of that name, made in the world at 0 64 0 when first named. */
	static Player player(String name) {
		if (!players.containsKey(name)) {
			players.put(name, new Player(name, new Location(world, 0, 64, 0)));
		}
		return players.get(name);
	}

	static void hit(PluginManager events, Snowball snowball, Player target) {
		if (snowball == null) {
			System.out.println("No snowball");
			return;
		}
		// The damage event starts at 0, and this method itself lowers the health and fires the
		// death event, where a Bukkit server would apply the damage and fire the death event on
		// its own.
		double damage = events.callEvent(new EntityDamageByEntityEvent(snowball, 0)).getDamage();
		target.setHealth(target.health - damage);
		System.out.println(target.getName() + " takes " + damage + " damage, health " + target.health);
		if (target.health <= 0) {
			System.out.println(target.getName() + " dies");
			events.callEvent(new PlayerDeathEvent(target));
		}
	}
}
