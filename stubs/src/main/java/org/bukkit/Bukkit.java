// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit;

import java.util.UUID;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static Server server;

	/**
	 * Replaces any earlier server, unlike Bukkit, which throws when a server is already set.
	 */
	public static void setServer(Server s) { server = s; }
	public static Server getServer() { return server; }
	public static Player getPlayer(UUID id) { return server.getPlayer(id); }
	public static Player getPlayer(String name) { return server.getPlayer(name); }
	public static OfflinePlayer getOfflinePlayer(String name) { return new OfflinePlayer(name); }
	public static World getWorld(String name) { return server.getWorld(name); }
	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
	public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }
	public static Player[] getOnlinePlayers() { return server.getOnlinePlayers(); }
}
