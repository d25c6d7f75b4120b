// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit;

import java.io.PrintStream;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

// One world "world"; players are keyed by lower-case name. A new Server drops every registered handler.
public class Server {
	public final PrintStream out;
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final World world = new World("world");
	private final PluginManager pluginManager;
	private final BukkitScheduler scheduler;
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();

	public Server(PrintStream out) {
		this.out = out;
		HandlerList.unregisterAll();
		pluginManager = new PluginManager(out);
		scheduler = new BukkitScheduler(out);
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public ScoreboardManager getScoreboardManager() { return scoreboardManager; }
	public Player[] getOnlinePlayers() { return players.values().toArray(new Player[0]); }
	/**
	 * Only an exact, case-insensitive name matches here; Bukkit's getPlayer(String) also finds a
	 * player from the start of a name.
	 */
	public Player getPlayer(String name) { return players.get(name.toLowerCase()); }
	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }

	public Player getPlayer(UUID id) {
		for (Player p : players.values()) if (p.getUniqueId().equals(id)) return p;
		return null;
	}

	public Player join(String name, boolean op) {
		Player p = new Player(this, name, op, new Location(world, 0.5, 64, 0.5));
		players.put(name.toLowerCase(), p);
		pluginManager.callEvent(new PlayerJoinEvent(p));
		return p;
	}

	public void quit(Player p) {
		pluginManager.callEvent(new PlayerQuitEvent(p));
		players.remove(p.getName().toLowerCase());
	}
}
