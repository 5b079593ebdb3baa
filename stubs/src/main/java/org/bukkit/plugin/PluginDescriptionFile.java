// Stand-in for the Bukkit server API: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream stream) {
		yaml = new Yaml().load(stream);
	}

	public String getName() {
		return String.valueOf(yaml.get("name"));
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	public String getMain() {
		return String.valueOf(yaml.get("main"));
	}

	/** The declared command names mapped to their settings. */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getCommands() {
		Map<String, Object> commands = (Map<String, Object>) yaml.get("commands");
		return commands == null ? Collections.<String, Object>emptyMap() : commands;
	}
}
