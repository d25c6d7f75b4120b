// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.scoreboard;

import java.util.*;
import org.bukkit.OfflinePlayer;

public class Team {
	private Scoreboard board;
	private final String name;
	private final Set<String> entries = new LinkedHashSet<>();
	private String prefix = "", suffix = "";

	Team(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
	}

	private Team live() {
		if (board == null) throw new IllegalStateException("Unregistered scoreboard component");
		return this;
	}

	public String getName() { return live().name; }
	public String getPrefix() { return live().prefix; }
	public void setPrefix(String p) { live().prefix = p; }
	public String getSuffix() { return live().suffix; }
	public void setSuffix(String s) { live().suffix = s; }
	public boolean hasPlayer(OfflinePlayer p) { return live().entries.contains(p.getName()); }
	/**
	 * The entry is not taken out of its other teams here, as the server would do first.
	 */
	public void addPlayer(OfflinePlayer p) { live().entries.add(p.getName()); }
	public boolean removePlayer(OfflinePlayer p) { return live().entries.remove(p.getName()); }

	public void unregister() {
		live().board.teams.remove(name);
		board = null;
	}
}
