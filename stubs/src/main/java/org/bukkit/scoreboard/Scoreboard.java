// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.scoreboard;

import java.util.*;
import org.bukkit.OfflinePlayer;

public class Scoreboard {
	final Map<String, Objective> objectives = new LinkedHashMap<>();
	final Map<String, Team> teams = new LinkedHashMap<>();

	/**
	 * A name already in use replaces the old objective here, where Bukkit throws
	 * IllegalArgumentException, and the criteria is ignored.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		Objective o = new Objective(this, name);
		objectives.put(name, o);
		return o;
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective o : objectives.values()) if (o.getDisplaySlot() == slot) return o;
		return null;
	}

	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) throw new IllegalArgumentException("Team name '" + name + "' is already in use");
		Team t = new Team(this, name);
		teams.put(name, t);
		return t;
	}

	public Team getTeam(String name) { return teams.get(name); }
	public Set<Team> getTeams() { return new LinkedHashSet<>(teams.values()); }

	public void resetScores(OfflinePlayer p) {
		for (Objective o : objectives.values()) o.getScore(p.getName()).value = null;
	}

	// Every entry that has a score set in some objective.
	public Set<String> getEntries() {
		Set<String> s = new LinkedHashSet<>();
		for (Objective o : objectives.values()) for (Score sc : o.scores.values()) if (sc.value != null) s.add(sc.getEntry());
		return s;
	}
}
