// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	private int held;

	public PlayerInventory() { super(36); }

	public int getHeldItemSlot() { return held; }
	public void setHeldItemSlot(int slot) { held = slot; }
	public ItemStack getItemInHand() { return getItem(held); }
}
