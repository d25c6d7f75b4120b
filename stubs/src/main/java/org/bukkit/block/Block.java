// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	/**
	 * Always 0 here, whatever type was set; Bukkit returns the block's data value.
	 */
	public byte getData() { return 0; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public World getWorld() { return world; }
	public Location getLocation() { return new Location(world, x, y, z); }
}
