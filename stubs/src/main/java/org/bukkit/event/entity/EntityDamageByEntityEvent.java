// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

// No handler list of its own: listeners of EntityDamageEvent get it too.
public class EntityDamageByEntityEvent extends EntityDamageEvent {
	private final Entity damager;

	public EntityDamageByEntityEvent(Entity damager, Entity damagee, DamageCause cause, double damage) {
		super(damagee, cause, damage);
		this.damager = damager;
	}

	public Entity getDamager() { return damager; }
}
