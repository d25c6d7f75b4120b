// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.inventory.meta;

import java.util.*;

/**
 * Bukkit declares ItemMeta as an interface; this stub is a plain class that holds only a display
 * name and lore.
 */
public class ItemMeta {
	private String name;
	private List<String> lore;

	public String getDisplayName() { return name; }
	public void setDisplayName(String name) { this.name = name; }
	public boolean hasDisplayName() { return name != null && !name.isEmpty(); }
	public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
	public void setLore(List<String> lore) { this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore); }
	public boolean hasLore() { return lore != null; }

	@Override
	public ItemMeta clone() {
		ItemMeta m = new ItemMeta();
		m.name = name;
		m.setLore(lore);
		return m;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemMeta && Objects.equals(((ItemMeta) o).name, name) && Objects.equals(((ItemMeta) o).lore, lore);
	}

	@Override
	public int hashCode() { return Objects.hash(name, lore); }
}
