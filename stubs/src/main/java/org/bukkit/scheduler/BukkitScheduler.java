// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.scheduler;

import java.io.PrintStream;
import java.util.*;
import org.bukkit.plugin.Plugin;

// Driven by tick(): the tasks due at a tick run in the order they were scheduled.
public class BukkitScheduler {
	private final PrintStream out;
	private final List<Task> tasks = new ArrayList<>();
	private long now;
	private int ids;

	public BukkitScheduler(PrintStream out) { this.out = out; }

	private class Task implements BukkitTask {
		final int id = ++ids;
		final Runnable run;
		final long period;
		long due;
		boolean done;

		Task(Runnable run, long delay, long period) {
			this.run = run;
			this.due = now + Math.max(1, delay);
			this.period = period;
		}

		public int getTaskId() { return id; }
		public void cancel() { done = true; }
	}

	/**
	 * The plugin argument is ignored here, whereas the server's scheduler rejects a null or
	 * disabled plugin.
	 */
	public BukkitTask runTaskLater(Plugin p, Runnable r, long delay) { return add(new Task(r, delay, 0)); }
	public BukkitTask runTaskTimer(Plugin p, Runnable r, long delay, long period) { return add(new Task(r, delay, Math.max(1, period))); }

	private Task add(Task t) {
		tasks.add(t);
		return t;
	}

	public void cancelTask(int id) {
		for (Task t : tasks) if (t.id == id) t.done = true;
	}

	public void tick() {
		now++;
		for (Task t : new ArrayList<>(tasks)) {
			if (t.done || t.due != now) continue;
			if (t.period > 0) t.due += t.period;
			else t.done = true;
			try {
				t.run.run();
			} catch (Exception e) {
				out.println("Task " + t.id + " threw " + e);
				e.printStackTrace();
			}
		}
		tasks.removeIf(t -> t.done);
	}
}
