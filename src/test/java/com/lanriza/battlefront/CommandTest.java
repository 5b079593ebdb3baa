/*
 * Types /bf lines as players on the server ServerTest starts and checks the colourless answers,
 * the player's state and the saved config. Most tests call arena() first to set the lobby and
 * build arena red with two spawns, and in-game counts are read straight from BaseCommand's static
 * maps.
 */
package com.lanriza.battlefront;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CommandTest extends ServerTest {
	@Test
	void enableWritesConfigAndBfAnswersOnlyWithBfUse() {
		assertTrue(new File(folder, "plugins/Battlefront/config.yml").exists());
		// Before a lobby exists, even a bare /bf answers with the lobby error.
		assertEquals(Collections.singletonList("ERROR: No lobby set!"), type(admin, "/bf"));
		arena();
		assertEquals("Battlefront", type(admin, "/bf").get(0));
		assertEquals(Collections.singletonList("/bf help"), type(admin, "/bf foo"));
		// Without bf.use there is no answer at all.
		assertEquals(Collections.emptyList(), type(player("guest"), "/bf"));
	}

	@Test
	void lobbyGateLetsOnlySetlobbyThrough() throws Exception {
		assertEquals(Collections.singletonList("ERROR: No lobby set!"), type(admin, "/bf help"));
		admin.teleport(new Location(world, 5, 70, -3));
		assertEquals(Collections.singletonList("Lobby set!"), type(admin, "/bf setlobby"));
		FileConfiguration saved = new FileConfiguration();
		saved.load(new File(folder, "plugins/Battlefront/config.yml"));
		// The lobby is read back from the file itself, where it is saved as three doubles and a
		// world name under lobby.
		assertEquals(Arrays.asList(5.0, 70.0, -3.0, "world"), Arrays.asList(saved.getDouble("lobby.x"), saved.getDouble("lobby.y"), saved.getDouble("lobby.z"), saved.getString("lobby.world")));
		assertEquals(7, type(admin, "/bf help").size());
		assertEquals(Collections.singletonList("/bf help"), type(admin, "/bf help x"));
	}

	@Test
	void lobbyTeleportsToTheStoredLobby() {
		arena();
		assertEquals(Collections.emptyList(), type(admin, "/bf lobby"));
		assertAt(5, 70, -3, admin);
		// No world named gone exists, so the lobby can't be resolved and the command answers with
		// a message instead of teleporting.
		plugin.getConfig().set("lobby.world", "gone");
		assertEquals(Collections.singletonList("No lobby defined"), type(admin, "/bf lobby"));
	}

	@Test
	void createAndSetspawnSurviveARestart() throws Exception {
		arena();
		// A fresh plug-in in the same folder can only get the arena back from config.yml.
		restart();
		// The arena was created as Red but is stored as red; its spawns are keyed 1 and 2 in
		// setspawn order, and amount counts them.
		assertEquals(2, plugin.getConfig().getInt("arenas.red.amount"));
		assertEquals(Arrays.asList(10.0, 20.0), Arrays.asList(plugin.getConfig().getDouble("arenas.red.1.x"), plugin.getConfig().getDouble("arenas.red.2.x")));
		assertAt(10, 65, 10, joined("alice"));
	}

	@Test
	void joinGivesTheLoadoutOnSpawnOne() {
		arena();
		Player p = player("Alice", "bf.use", "bf.join", "bf.gun.iron");
		p.setAllowFlight(true);
		p.setHealth(3);
		p.setFoodLevel(4);
		// Join must reset the flight, low health, low food and gold hoe set here, leaving just the
		// iron hoe for bf.gun.iron.
		p.getInventory().addItem(new ItemStack(Material.GOLD_HOE, 1));
		assertEquals(Collections.emptyList(), type(p, "/bf join Red"));
		assertAt(10, 65, 10, p);
		assertEquals(GameMode.ADVENTURE, p.gameMode);
		assertEquals(Arrays.asList(20.0, 20.0), Arrays.asList(p.health, (double) p.foodLevel));
		assertFalse(p.allowFlight);
		assertEquals(1, p.getInventory().getContents().size());
		assertEquals(Material.IRON_HOE, p.getItemInHand().getType());
		assertEquals(1, BaseCommand.inGameAmount.get("red").intValue());
	}

	@Test
	void joinRefusals() {
		arena();
		Player p = joined("alice");
		assertEquals(Collections.singletonList("/bf join [arena]"), type(p, "/bf join"));
		assertEquals(Collections.singletonList("Already in game!"), type(p, "/bf join red"));
		Player bob = player("bob", "bf.use", "bf.join");
		assertEquals(Collections.singletonList("Invalid arena!"), type(bob, "/bf join blue"));
		type(admin, "/bf create blue");
		assertEquals(Collections.singletonList("No spawns set for this arena!"), type(bob, "/bf join blue"));
		// A refused join leaves bob's game mode and in-game status untouched.
		assertEquals(Arrays.asList(GameMode.SURVIVAL, false), Arrays.asList(bob.gameMode, BaseCommand.inGamePlayers.contains("bob")));
		// Forcing the count to 24 makes red full.
		BaseCommand.inGameAmount.put("red", 24);
		assertEquals(Collections.singletonList("Game is full!"), type(player("carol", "bf.use", "bf.join"), "/bf join red"));
	}

	@Test
	void leaveReturnsToTheLobby() {
		arena();
		Player p = joined("alice");
		assertEquals(Collections.emptyList(), type(p, "/bf leave"));
		assertAt(5, 70, -3, p);
		assertEquals(0, BaseCommand.inGameAmount.get("red").intValue());
		assertEquals(Collections.singletonList("You are not in an arena!"), type(p, "/bf leave"));
		type(p, "/bf join red");
		plugin.getConfig().set("lobby.world", "gone");
		// With the lobby gone, leave reports that, yet the next leave shows the player was still
		// removed from the arena.
		assertEquals(Collections.singletonList("No lobby defined"), type(p, "/bf leave"));
		assertEquals(Collections.singletonList("You are not in an arena!"), type(p, "/bf leave"));
	}
}
