// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit;

public class OfflinePlayer {
	private final String name;

	public OfflinePlayer(String name) { this.name = name; }

	public String getName() { return name; }

	@Override
	public boolean equals(Object o) { return o instanceof OfflinePlayer && ((OfflinePlayer) o).name.equals(name); }

	@Override
	public int hashCode() { return name.hashCode(); }
}
