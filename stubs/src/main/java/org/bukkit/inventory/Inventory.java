// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {
	private final ItemStack[] items;

	public Inventory(int size) { items = new ItemStack[size]; }

	public ItemStack[] getContents() { return items.clone(); }
	public ItemStack getItem(int i) { return items[i]; }
	public void setItem(int i, ItemStack s) { items[i] = s; }

	public boolean contains(ItemStack s) {
		for (ItemStack i : items) if (s.equals(i)) return true;
		return false;
	}

	public void remove(ItemStack s) {
		for (int i = 0; i < items.length; i++) if (s.equals(items[i])) items[i] = null;
	}

	public int firstEmpty() {
		for (int i = 0; i < items.length; i++) if (items[i] == null || items[i].getType() == Material.AIR) return i;
		return -1;
	}

	// Each stack takes the first empty slot (no merging); a stack that finds none is lost.
	public void addItem(ItemStack... stacks) {
		for (ItemStack s : stacks) if (firstEmpty() >= 0) items[firstEmpty()] = s;
	}
}
