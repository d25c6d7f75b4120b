// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.scoreboard;

public class Score {
	private final String entry;
	Integer value; // null while unset or after a reset

	Score(String entry) { this.entry = entry; }

	public String getEntry() { return entry; }
	public int getScore() { return value == null ? 0 : value; }
	public void setScore(int s) { value = s; }
	public boolean isScoreSet() { return value != null; }
}
