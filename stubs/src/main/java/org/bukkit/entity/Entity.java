// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;

public class Entity {
	Location loc;
	UUID id = UUID.randomUUID();
	private final EntityType type;
	private boolean dead;

	public Entity(EntityType type, Location loc) {
		this.type = type;
		this.loc = loc.clone();
	}

	public Location getLocation() { return loc.clone(); }
	public World getWorld() { return loc.getWorld(); }
	public UUID getUniqueId() { return id; }
	public EntityType getType() { return type; }
	public boolean isDead() { return dead; }

	/**
	 * Leaves getEntities() at once here; Bukkit only marks it dead until the next tick.
	 */
	public void remove() {
		dead = true;
		loc.getWorld().remove(this);
	}
}
