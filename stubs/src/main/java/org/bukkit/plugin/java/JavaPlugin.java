// Stand-in for the Bukkit server API: the base of a plug-in's main class, set up by the Server that loads it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	/** Called by the Server before onEnable. */
	public void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		for (String name : description.getCommands().keySet()) {
			commands.put(name, new PluginCommand());
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/** The command declared in plugin.yml under that name, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	/** config.yml in the data folder, read when first asked for. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			try {
				config.load(new File(dataFolder, "config.yml"));
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read config.yml", e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			throw new IllegalStateException("Cannot save config.yml", e);
		}
	}

	/** Copies the jar's config.yml to the data folder when none is there yet. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			try {
				InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml");
				try {
					dataFolder.mkdirs();
					Files.copy(in, file.toPath());
				} finally {
					in.close();
				}
			} catch (IOException e) {
				throw new IllegalStateException("Cannot save config.yml", e);
			}
		}
	}
}
