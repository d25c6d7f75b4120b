// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.scoreboard;

import java.util.*;

/**
 * Bukkit declares Objective as an interface; here it is a class keeping scores per entry.
 */
public class Objective {
	private final Scoreboard board;
	private String displayName;
	private DisplaySlot slot;
	final Map<String, Score> scores = new LinkedHashMap<>();

	Objective(Scoreboard board, String name) {
		this.board = board;
		this.displayName = name;
	}

	public Scoreboard getScoreboard() { return board; }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String n) { displayName = n; }
	public DisplaySlot getDisplaySlot() { return slot; }
	public void setDisplaySlot(DisplaySlot s) { slot = s; }
	public Score getScore(String entry) { return scores.computeIfAbsent(entry, e -> new Score(e)); }
}
