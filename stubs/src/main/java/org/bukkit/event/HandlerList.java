// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.event;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.plugin.Plugin;

// The handlers of one event class, kept in priority order (registration order within a priority).
public class HandlerList {
	private static final List<HandlerList> all = new ArrayList<>();

	public static class Handler {
		public final Listener listener;
		public final Method method;
		public final EventHandler info;
		public final Plugin plugin;

		Handler(Listener listener, Method method, Plugin plugin) {
			this.listener = listener;
			this.method = method;
			this.info = method.getAnnotation(EventHandler.class);
			this.plugin = plugin;
		}
	}

	private final List<Handler> handlers = new ArrayList<>();

	public HandlerList() {
		all.add(this);
	}

	public static void unregisterAll() {
		for (HandlerList h : all) h.handlers.clear();
	}

	public void register(Listener l, Method m, Plugin p) {
		Handler h = new Handler(l, m, p);
		int i = 0;
		while (i < handlers.size() && handlers.get(i).info.priority().compareTo(h.info.priority()) <= 0) i++;
		handlers.add(i, h);
	}

	public List<Handler> getRegisteredListeners() { return new ArrayList<>(handlers); }
}
