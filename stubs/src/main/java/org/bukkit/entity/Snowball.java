// Stand-in for the Bukkit server API: a thrown snowball.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Snowball extends Entity {
	private Vector velocity;
	private Player shooter;

	public Snowball(Location location, Vector velocity) {
		super(location);
		this.velocity = velocity;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	/**
	 * Returns a Player here, whereas Bukkit's getShooter returns a ProjectileSource.
	 */
	public Player getShooter() {
		return shooter;
	}

	public void setShooter(Player shooter) {
		this.shooter = shooter;
	}
}
