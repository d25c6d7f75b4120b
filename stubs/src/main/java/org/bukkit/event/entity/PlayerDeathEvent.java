// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.*;

/**
 * Not a subclass of EntityDeathEvent as in Bukkit, so it has no drops.
 */
public class PlayerDeathEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	public HandlerList getHandlers() { return handlers; }
	public static HandlerList getHandlerList() { return handlers; }
	private final Player player;
	private String deathMessage;

	public PlayerDeathEvent(Player player, String deathMessage) {
		this.player = player;
		this.deathMessage = deathMessage;
	}

	public Player getEntity() { return player; }
	public String getDeathMessage() { return deathMessage; }
	public void setDeathMessage(String m) { deathMessage = m; }
}
