// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import net.minecraft.server.v1_7_R4.EntityVillager;
import org.bukkit.Location;
import org.bukkit.entity.Villager;

public class CraftVillager extends Villager {
	private final EntityVillager handle = new EntityVillager();

	public CraftVillager(Location loc) { super(loc); }

	public EntityVillager getHandle() { return handle; }
}
