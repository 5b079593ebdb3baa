// Stand-in for the Bukkit server API and the server's part: holds the worlds, loads the plug-in named in plugin.yml
// on the class path, dispatches what players type to its commands and calls events.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File folder;
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;

	/** A server whose plug-ins keep their data in plugins/<name>/ under this folder. */
	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	public World createWorld(String name) {
		World world = new World(name);
		worlds.put(name, world);
		return world;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Loads the plug-in that plugin.yml on the class path names, and enables it. */
	public JavaPlugin enablePlugin() throws Exception {
		InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml");
		PluginDescriptionFile description;
		try {
			description = new PluginDescriptionFile(in);
		} finally {
			in.close();
		}
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		plugin.onEnable();
		return plugin;
	}

	/** Runs a line the player typed, such as "/bf join red"; false when no plug-in declares the command. */
	public boolean dispatch(Player player, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) {
			return false;
		}
		command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	public void disablePlugin() {
		plugin.onDisable();
	}
}
