// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.scoreboard;

public enum DisplaySlot { BELOW_NAME, PLAYER_LIST, SIDEBAR }
