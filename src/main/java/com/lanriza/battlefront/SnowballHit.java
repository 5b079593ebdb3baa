/*
 * Sets the damage of snowballs fired by in-game players from the shooter's gun permission: 8 for
 * diamond, 6 gold, 5 iron, 3 stone, 2 wood. The highest tier held decides, in the same order used
 * for the hoe handed out on join.
 */
package com.lanriza.battlefront;

import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class SnowballHit implements Listener {
	Battlefront plugin;

  	public SnowballHit(Battlefront instance) {
        this.plugin = instance;
    }
  	
    @EventHandler
    public void onSnowballHit(final EntityDamageByEntityEvent e) {
    	// Any entity that is hit counts, not just players; only the shooter has to be in a game.
    	if (e.getDamager() instanceof Snowball) {
    		Snowball snowball = (Snowball) e.getDamager();
    		// Snowballs from snow golems or dispensers have no player shooter
    		if (!(snowball.getShooter() instanceof Player)) {
    			return;
    		}
    		final Player shooter = (Player) snowball.getShooter();
    		String pn = shooter.getName();
    		
    		if (BaseCommand.inGamePlayers.contains(pn.toLowerCase())) {
    			if (shooter.hasPermission("bf.gun.diamond")) {
    				e.setDamage(8);
    			}
    			else {
    				if (shooter.hasPermission("bf.gun.gold")) {
    					e.setDamage(6);
    				}
    				else {
    					if (shooter.hasPermission("bf.gun.iron")) {
		    				e.setDamage(5);
		    			}
    					else {
    						if (shooter.hasPermission("bf.gun.stone")) {
    		    				e.setDamage(3);
    		    			}
    						else {
    							// Shooters with none of the five permissions keep the event's
    							// default damage, even though join gives them a wooden hoe.
    							if (shooter.hasPermission("bf.gun.wood")) {
    			    				e.setDamage(2);
    			    			}
    						}
    					}
    				}
    			}
    		}
    	}
	}
}
