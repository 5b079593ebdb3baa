/*
 * Fires the plug-in's listeners through the server's PluginManager and checks their effects: a
 * snowball shot on right click, damage scaled by the shooter's gun node, a locked inventory and
 * respawn on death. Each test starts with alice joined to arena red, so the checks compare her
 * with players who never joined.
 */
package com.lanriza.battlefront;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ListenerTest extends ServerTest {
	PluginManager events;
	Player alice;

	@BeforeEach
	void join() {
		arena();
		alice = joined("alice");
		events = server.getPluginManager();
	}

	@Test
	void rightClickWithAHoeShootsAlongTheLook() {
		// Yaw 90 looks along -x, so getDirection gives (-1, 0, 0); an x velocity of -10 means the
		// snowball is sent at speed 10 along the look.
		alice.teleport(new Location(world, 10, 65, 10, 90, 0));
		events.callEvent(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_BLOCK));
		assertEquals(-10, alice.projectile.getVelocity().x, 1e-9);
		assertEquals(0, alice.projectile.getVelocity().z, 1e-9);
		assertSame(alice, alice.projectile.getShooter());
		Player outside = player("bob");
		// bob never joined, so his right click launches nothing.
		events.callEvent(new PlayerInteractEvent(outside, Action.RIGHT_CLICK_AIR));
		assertNull(outside.projectile);
	}

	double damage(Snowball snowball) {
		// Starts from 1.5 damage and returns what the handlers leave, so 1.5 means no change.
		return events.callEvent(new EntityDamageByEntityEvent(snowball, 1.5)).getDamage();
	}

	@Test
	void snowballDamageFollowsTheShootersGunTier() {
		Snowball snowball = new Snowball(alice.getLocation(), null);
		snowball.setShooter(alice);
		String[] tiers = { "bf.gun.diamond", "bf.gun.gold", "bf.gun.iron", "bf.gun.stone", "bf.gun.wood" };
		double[] damages = { 8, 6, 5, 3, 2 };
		for (int i = 0; i < tiers.length; i++) {
			alice.permissions.clear();
			// wood is held alongside every tier, so each expected value shows the highest node
			// winning: diamond 8, gold 6, iron 5, stone 3, wood 2.
			alice.permissions.addAll(Arrays.asList(tiers[i], "bf.gun.wood"));
			assertEquals(damages[i], damage(snowball), tiers[i]);
		}
		// With no gun node, no shooter, or a shooter who is not in game, the damage stays 1.5.
		alice.permissions.remove("bf.gun.wood");
		assertEquals(1.5, damage(snowball));
		snowball.setShooter(null);
		assertEquals(1.5, damage(snowball));
		snowball.setShooter(player("bob", "bf.gun.diamond"));
		assertEquals(1.5, damage(snowball));
	}

	@Test
	void inventoryIsLockedInGameOnly() {
		assertTrue(events.callEvent(new InventoryClickEvent(alice)).isCancelled());
		assertTrue(events.callEvent(new PlayerDropItemEvent(alice)).isCancelled());
		// Only players in game are locked; the admin never joined.
		assertFalse(events.callEvent(new InventoryClickEvent(admin)).isCancelled());
		assertFalse(events.callEvent(new PlayerDropItemEvent(admin)).isCancelled());
	}

	@Test
	void deathInGameRespawnsOnSpawnOne() {
		// She dies at 0 0 0 with no health and little food, and the handler must send her to spawn
		// 1 and refill both to 20.
		alice.teleport(new Location(world, 0, 0, 0));
		alice.setHealth(0);
		alice.setFoodLevel(2);
		events.callEvent(new PlayerDeathEvent(alice));
		assertAt(10, 65, 10, alice);
		assertEquals(Arrays.asList(20.0, 20.0), Arrays.asList(alice.health, (double) alice.foodLevel));
	}
}
