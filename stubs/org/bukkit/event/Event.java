// Stand-in for Bukkit's events: the player they concern, and whether a handler cancelled them.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event {
	public Player player;
	public boolean cancelled;
	public Player getPlayer() {
		return player;
	}
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
