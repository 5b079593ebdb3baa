// Stand-in for the Bukkit server API: an event that a listener may cancel.
package org.bukkit.event;

public class Cancellable {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
