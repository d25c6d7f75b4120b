/*
 * Lists the six match factions, each with the chat color placed before its name in messages and
 * tags.
 */
package fun.cynolix.bunkers.faction;

import org.bukkit.ChatColor;

public enum FactionType {

	GREEN(ChatColor.DARK_GREEN),
	RED(ChatColor.RED),
	BLUE(ChatColor.BLUE),
	GOLD(ChatColor.GOLD),
	WILDERNESS(ChatColor.GRAY),
	KoTH(ChatColor.DARK_PURPLE);

	ChatColor color;

	FactionType(ChatColor color) {
		this.color = color;
	}
	
	public ChatColor getColor() {
		return color;
	}
}
