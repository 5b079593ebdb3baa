/*
 * Turns a right-click by an in-game player into a shot by launching a snowball from them. If the
 * held item is one of the five hoes, the snowball is sped up along the look direction and tagged
 * with the player as shooter, which SnowballHit uses to set damage. Players not in
 * BaseCommand.inGamePlayers are ignored.
 */
package com.lanriza.battlefront;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class GunShot implements Listener {
	Battlefront plugin;

    public GunShot(Battlefront instance) {
        this.plugin = instance;
    }
    
    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
    	final Player p = event.getPlayer();
    	String pn = p.getName();
    	
		if (event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR) {
			
			if (BaseCommand.inGamePlayers.contains(pn.toLowerCase())) {
				// The snowball is launched before the held item is checked, so a right-click with
				// any item still throws one at the normal speed.
				Snowball snowball = p.launchProjectile(Snowball.class);
				
				if (p.getItemInHand().getType() == Material.WOOD_HOE) {
					// Every hoe gets the same speed, the unit look direction scaled by 10; the
					// tiers differ only in the damage set in SnowballHit.
					snowball.setVelocity(p.getEyeLocation().getDirection().multiply(10.0));
					snowball.setShooter(p);
				} else {
					if (p.getItemInHand().getType() == Material.STONE_HOE) {
						snowball.setVelocity(p.getEyeLocation().getDirection().multiply(10.0));
						snowball.setShooter(p);
					} else {
						if (p.getItemInHand().getType() == Material.IRON_HOE) {
							snowball.setVelocity(p.getEyeLocation().getDirection().multiply(10.0));
							snowball.setShooter(p);
						} else {
							if (p.getItemInHand().getType() == Material.DIAMOND_HOE) {
								snowball.setVelocity(p.getEyeLocation().getDirection().multiply(10.0));
								snowball.setShooter(p);
							} else {
								if (p.getItemInHand().getType() == Material.GOLD_HOE) {
									snowball.setVelocity(p.getEyeLocation().getDirection().multiply(10.0));
									snowball.setShooter(p);
								}
							}
						}
					}
				}
			} 
		}
    }
}
