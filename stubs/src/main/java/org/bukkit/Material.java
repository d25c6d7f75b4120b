// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, DIRT, COBBLESTONE, WOOD, GLASS, CHEST, DIAMOND_BLOCK, EMERALD_BLOCK, GOLD_BLOCK, IRON_BLOCK, TNT,
	WOOD_DOOR, LEVER, STONE_BUTTON, GOLD_HOE, WOOD_AXE, DIAMOND_SWORD, IRON_SWORD, STONE_SWORD, BOW, ARROW, ENDER_PEARL;

	public boolean isSolid() { return ordinal() >= STONE.ordinal() && ordinal() <= TNT.ordinal(); }
}
