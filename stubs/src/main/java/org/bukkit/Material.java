// Stand-in for the Bukkit server API: the pre-1.13 item names the plug-in uses.
package org.bukkit;

public enum Material {
	WOOD_HOE, STONE_HOE, IRON_HOE, GOLD_HOE, DIAMOND_HOE
}
