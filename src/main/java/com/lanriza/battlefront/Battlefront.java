/*
 * On enable, the plugin stores itself in instance, hands that to the /bf executor and the four
 * event listeners, registers them, and writes the bundled default config if none exists. On
 * disable it logs and clears instance. Every component reads and writes the same config through
 * this object.
 */
package com.lanriza.battlefront;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Battlefront extends JavaPlugin {
	/**
	 * Set in onEnable and cleared in onDisable, so getInstance returns null outside that span.
	 */
	public Battlefront instance;
	
	public Battlefront getInstance() {
		return instance;
	}
	
	public final Logger logger = Logger.getLogger("Minecraft");
	public static Battlefront plugin;
	
	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " has been disabled!");
		instance = null;
	}
	
	@Override
	public void onEnable() {	 	
		instance = this;

		 this.getCommand("bf").setExecutor(new BaseCommand(instance));
		 getServer().getPluginManager().registerEvents(new GunShot(instance), this);
		 getServer().getPluginManager().registerEvents(new InventoryManager(instance), this);
		 getServer().getPluginManager().registerEvents(new Respawn(instance), this);
		 getServer().getPluginManager().registerEvents(new SnowballHit(instance), this);

		saveDefaultConfig();
	 	 
		 PluginDescriptionFile pdfFile = this.getDescription();
		 this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " has been enabled!" );

	}
}
