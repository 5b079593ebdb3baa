// Stand-in for the Bukkit server API: a command that a plug-in declares in plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor, if one is set, with the label as typed. */
	public void execute(CommandSender sender, String label, String[] args) {
		if (executor != null) {
			executor.onCommand(sender, this, label, args);
		}
	}
}
