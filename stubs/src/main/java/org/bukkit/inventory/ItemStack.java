// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.inventory;

import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private Material type;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type) { this(type, 1); }

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public int getAmount() { return amount; }
	public boolean hasItemMeta() { return meta != null && !meta.equals(new ItemMeta()); }
	/**
	 * Never null here, even for AIR, where Bukkit returns null.
	 */
	public ItemMeta getItemMeta() { return meta == null ? new ItemMeta() : meta.clone(); }
	public void setItemMeta(ItemMeta m) { meta = m == null ? null : m.clone(); }

	/**
	 * Unlike Bukkit, durability plays no part in this comparison.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemStack)) return false;
		ItemStack s = (ItemStack) o;
		return s.type == type && s.amount == amount && s.getItemMeta().equals(getItemMeta());
	}

	@Override
	public int hashCode() { return Objects.hash(type, amount, getItemMeta()); }
}
