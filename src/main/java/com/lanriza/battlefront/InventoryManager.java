/*
 * Locks the inventory of players in an arena by cancelling their inventory clicks and item drops.
 * The hoe handed out on join therefore stays in place until they leave.
 */
package com.lanriza.battlefront;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

public class InventoryManager implements Listener{
	Battlefront plugin;

    public InventoryManager(Battlefront instance) {
        this.plugin = instance;
    }
	
	@EventHandler
	public void inventoryclick(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		String pn = p.getName();
		
		if (BaseCommand.inGamePlayers.contains(pn.toLowerCase())) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void inventorydrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		String pn = p.getName();

		// Drops are cancelled by the same lower-cased name membership test as clicks.
		if (BaseCommand.inGamePlayers.contains(pn.toLowerCase())) {
			e.setCancelled(true);
		}
	}
}
