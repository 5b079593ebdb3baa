/*
 * When a player in an arena dies, restores their health and food and teleports them to spawn 1 of
 * the arena recorded in BaseCommand.arenaName. The coordinates are read from config the same way
 * the join command reads them.
 */
package com.lanriza.battlefront;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Respawn implements Listener {
	Battlefront plugin;

	public Respawn(Battlefront instance) {
		this.plugin = instance;
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent event) {
		final Player p = event.getEntity();
		String pn = p.getName();

		if (event.getEntity() instanceof Player) {
			if (BaseCommand.inGamePlayers.contains(pn.toLowerCase())) {

				// The arena name comes from arenaName, which holds it from join until leave,
				// giving the path arenas.<arena>.1.*.
				Location arena = new Location(Bukkit.getWorld(plugin.getConfig().getString("arenas." + BaseCommand.arenaName.get(pn.toLowerCase()) + ".1.world")), plugin.getConfig().getDouble("arenas." + BaseCommand.arenaName.get(pn.toLowerCase()) + ".1.x"), plugin.getConfig().getDouble("arenas." + BaseCommand.arenaName.get(pn.toLowerCase()) + ".1.y"), plugin.getConfig().getDouble("arenas." + BaseCommand.arenaName.get(pn.toLowerCase()) + ".1.z"));
				p.setHealth(20);
				p.setFoodLevel(20);
				p.teleport(arena);
			}
		}
	}
}
