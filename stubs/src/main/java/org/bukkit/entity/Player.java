// Stand-in for the Bukkit server API: a player, who keeps the messages sent to it for the host to show.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
	private final String name;
	public final Set<String> permissions = new HashSet<String>();
	public final List<String> messages = new ArrayList<String>();
	public GameMode gameMode = GameMode.SURVIVAL;
	public boolean allowFlight;
	public double health = 20;
	public int foodLevel = 20;
	private final PlayerInventory inventory = new PlayerInventory();
	/** The snowball this player launched last, or null. */
	public Snowball projectile;

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getEyeLocation() {
		return location.add(0, 1.62, 0);
	}

	/** A location with no world can't be reached. */
	public void teleport(Location to) {
		if (to.getWorld() == null) {
			throw new NullPointerException("location has no world");
		}
		location = to;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public void setFoodLevel(int food) {
		foodLevel = food;
	}

	/** The first stack in the inventory, or null when it is empty. */
	public ItemStack getItemInHand() {
		return inventory.getContents().isEmpty() ? null : inventory.getContents().get(0);
	}

	/** Launches a snowball from the eye along the look, with no shooter set. */
	public <T> T launchProjectile(Class<T> type) {
		Location eye = getEyeLocation();
		projectile = new Snowball(eye, eye.getDirection());
		return type.cast(projectile);
	}
}
