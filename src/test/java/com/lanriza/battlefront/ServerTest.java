package com.lanriza.battlefront;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in as a server does: loaded from plugin.yml through the stand-in server, in a fresh
 * server folder, with empty game state.
 */
abstract class ServerTest {
	@TempDir
	File folder;
	Server server;
	World world;
	JavaPlugin plugin;
	Player admin;

	@BeforeEach
	void start() throws Exception {
		BaseCommand.inGameAmount.clear();
		BaseCommand.arenaName.clear();
		BaseCommand.inGamePlayers.clear();
		restart();
		admin = player("admin", "bf.use", "bf.help", "bf.setlobby", "bf.create", "bf.setspawn", "bf.lobby");
	}

	/** Starts a new server in the same folder, as a restart does. */
	void restart() throws Exception {
		server = new Server(folder);
		world = server.createWorld("world");
		plugin = server.enablePlugin();
	}

	Player player(String name, String... nodes) {
		Player p = new Player(name, new Location(world, 0, 64, 0));
		p.permissions.addAll(Arrays.asList(nodes));
		return p;
	}

	/** Types the line as the player and returns the answers without colour codes. */
	List<String> type(Player p, String line) {
		p.messages.clear();
		server.dispatch(p, line);
		List<String> answers = new ArrayList<String>();
		for (String message : p.messages) {
			answers.add(message.replaceAll("\u00a7.", ""));
		}
		return answers;
	}

	/** The lobby at 5 70 -3, and the arena red with spawn 1 at 10 65 10 and spawn 2 at 20 65 20. */
	void arena() {
		admin.teleport(new Location(world, 5, 70, -3));
		type(admin, "/bf setlobby");
		type(admin, "/bf create Red");
		admin.teleport(new Location(world, 10, 65, 10));
		type(admin, "/bf setspawn Red");
		admin.teleport(new Location(world, 20, 65, 20));
		type(admin, "/bf setspawn red");
	}

	/** A player with bf.gun.iron who joined red. */
	Player joined(String name) {
		Player p = player(name, "bf.use", "bf.join", "bf.leave", "bf.gun.iron");
		type(p, "/bf join red");
		return p;
	}

	static void assertAt(double x, double y, double z, Player p) {
		assertEquals(Arrays.asList(x, y, z), Arrays.asList(p.getLocation().getX(), p.getLocation().getY(), p.getLocation().getZ()));
	}
}
