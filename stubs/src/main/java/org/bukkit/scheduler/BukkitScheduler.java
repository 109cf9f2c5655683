// Stand-in for the Bukkit server API, not the real server: only what the plug-ins call.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private long tick;
	private int ids;
	private final List<Long> dues = new ArrayList<Long>();
	private final List<Runnable> tasks = new ArrayList<Runnable>();

	/** Runs the task once that many ticks have passed; 0 means on the next tick. */
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		dues.add(tick + Math.max(delay, 1));
		tasks.add(task);
		return ++ids;
	}

	/** Moves on one tick and takes out the tasks due then, in the order they were scheduled. */
	public List<Runnable> nextTick() {
		tick++;
		List<Runnable> due = new ArrayList<Runnable>();
		for (int i = 0; i < tasks.size(); i++) {
			if (dues.get(i) <= tick) {
				due.add(tasks.remove(i));
				dues.remove(i--);
			}
		}
		return due;
	}
}
