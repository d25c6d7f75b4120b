// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.*;

public class PlayerJoinEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	public HandlerList getHandlers() { return handlers; }
	public static HandlerList getHandlerList() { return handlers; }
	private final Player player;

	public PlayerJoinEvent(Player player) { this.player = player; }

	public Player getPlayer() { return player; }
}
