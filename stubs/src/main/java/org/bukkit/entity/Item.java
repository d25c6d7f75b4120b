// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private final ItemStack stack;

	public Item(Location loc, ItemStack stack) {
		super(EntityType.DROPPED_ITEM, loc);
		this.stack = stack;
	}

	public ItemStack getItemStack() { return stack; }
}
