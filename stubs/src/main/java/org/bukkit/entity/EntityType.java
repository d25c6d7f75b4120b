// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.entity;

public enum EntityType { PLAYER, VILLAGER, DROPPED_ITEM, ARROW }
