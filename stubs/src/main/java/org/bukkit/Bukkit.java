// Stand-in for the Bukkit server API: answers from the running stand-in Server.
package org.bukkit;

public final class Bukkit {
	static Server server;

	public static World getWorld(String name) {
		return server.getWorld(name);
	}
}
