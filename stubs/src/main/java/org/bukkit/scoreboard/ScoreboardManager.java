// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.scoreboard;

public class ScoreboardManager {
	private final Scoreboard main = new Scoreboard();

	public Scoreboard getMainScoreboard() { return main; }
	public Scoreboard getNewScoreboard() { return new Scoreboard(); }
}
