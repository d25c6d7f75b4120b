// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private BukkitTask task;

	/**
	 * Can be scheduled twice here; Bukkit throws if already scheduled.
	 */
	public BukkitTask runTaskLater(Plugin p, long delay) { return task = Bukkit.getScheduler().runTaskLater(p, this, delay); }
	public BukkitTask runTaskTimer(Plugin p, long delay, long period) { return task = Bukkit.getScheduler().runTaskTimer(p, this, delay, period); }
	public void cancel() { Bukkit.getScheduler().cancelTask(getTaskId()); }

	public int getTaskId() {
		if (task == null) throw new IllegalStateException("Not scheduled yet");
		return task.getTaskId();
	}
}
