// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftVillager;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntitySpawnEvent;

public class World {
	private final String name;
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) { this.name = name; }

	public String getName() { return name; }
	public List<Entity> getEntities() { return new ArrayList<>(entities); }

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new Block(this, x, y, z));
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		if (type != EntityType.VILLAGER) throw new IllegalArgumentException("Cannot spawn " + type);
		Entity e = new CraftVillager(loc);
		add(e);
		return e;
	}

	// Fires EntitySpawnEvent; the entity joins the world unless the spawn is cancelled or a handler removed it.
	public boolean add(Entity e) {
		EntitySpawnEvent ev = new EntitySpawnEvent(e);
		Bukkit.getServer().getPluginManager().callEvent(ev);
		if (ev.isCancelled() || e.isDead()) return false;
		return entities.add(e);
	}

	public void remove(Entity e) { entities.remove(e); }
}
