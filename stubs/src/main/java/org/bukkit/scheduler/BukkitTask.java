// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.scheduler;

public interface BukkitTask {
	int getTaskId();

	void cancel();
}
