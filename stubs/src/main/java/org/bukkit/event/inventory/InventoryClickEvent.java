// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.event.inventory;

import org.bukkit.event.*;

public class InventoryClickEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	public HandlerList getHandlers() { return handlers; }
	public static HandlerList getHandlerList() { return handlers; }
}
