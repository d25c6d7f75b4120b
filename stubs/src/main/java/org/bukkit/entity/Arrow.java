// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.entity;

public interface Arrow {
	LivingEntity getShooter();
}
