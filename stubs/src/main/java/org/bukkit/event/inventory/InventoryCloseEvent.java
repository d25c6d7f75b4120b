// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	public HandlerList getHandlers() { return handlers; }
	public static HandlerList getHandlerList() { return handlers; }
	private final Player player;
	private final Inventory inventory;

	public InventoryCloseEvent(Player player, Inventory inventory) {
		this.player = player;
		// Bukkit's getPlayer for this event returns a HumanEntity, not a Player.
		this.inventory = inventory;
	}

	public Player getPlayer() { return player; }
	public Inventory getInventory() { return inventory; }
}
