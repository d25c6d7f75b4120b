// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.event.entity.*;

public class LivingEntity extends Entity {
	private double health = 20, maxHealth = 20;
	private EntityDamageEvent lastDamage;
	private String customName;
	private boolean nameVisible;

	public LivingEntity(EntityType type, Location loc) { super(type, loc); }

	public double getHealth() { return health; }
	public double getMaxHealth() { return maxHealth; }
	public EntityDamageEvent getLastDamageCause() { return lastDamage; }
	public void setLastDamageCause(EntityDamageEvent e) { lastDamage = e; }
	public void setCustomName(String name) { customName = name; }
	public String getCustomName() { return customName; }
	public void setCustomNameVisible(boolean b) { nameVisible = b; }
	public boolean isCustomNameVisible() { return nameVisible; }

	public void setHealth(double h) {
		if (h < 0 || h > maxHealth) throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
		health = h;
	}

	public void setMaxHealth(double h) {
		// No check that the value is positive, which Bukkit's setMaxHealth requires.
		maxHealth = h;
		health = Math.min(health, h);
	}

	// The attacking player, or the shooter of the arrow, of the damage that brought health to 0.
	public Player getKiller() {
		if (health > 0 || !(lastDamage instanceof EntityDamageByEntityEvent)) return null;
		Entity d = ((EntityDamageByEntityEvent) lastDamage).getDamager();
		if (d instanceof Arrow) d = ((Arrow) d).getShooter();
		return d instanceof Player ? (Player) d : null;
	}
}
