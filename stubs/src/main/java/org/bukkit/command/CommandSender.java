// Stand-in for the Bukkit server API: who types a command; a Player is one.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String node);
}
