// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.plugin;

import java.io.PrintStream;
import java.lang.reflect.*;
import java.util.*;
import org.bukkit.event.*;

/**
 * Bukkit declares PluginManager as an interface; this stub is a class that finds handlers by
 * reflection and invokes them itself.
 */
public class PluginManager {
	// Permission name (lower case) to its plugin.yml default: "true", "false", "op" or "notop".
	public final Map<String, String> permissionDefaults = new HashMap<>();
	private final PrintStream out;

	public PluginManager(PrintStream out) { this.out = out; }

	public void registerEvents(Listener l, Plugin p) {
		for (Method m : l.getClass().getMethods()) {
			Class<?>[] ps = m.getParameterTypes();
			if (m.getAnnotation(EventHandler.class) == null || ps.length != 1 || !Event.class.isAssignableFrom(ps[0])) continue;
			m.setAccessible(true);
			handlerList(ps[0]).register(l, m, p);
		}
	}

	private static HandlerList handlerList(Class<?> c) {
		for (; c != null; c = c.getSuperclass()) {
			try {
				Method m = c.getDeclaredMethod("getHandlerList");
				m.setAccessible(true);
				return (HandlerList) m.invoke(null);
			} catch (NoSuchMethodException e) {
				// look in the superclass
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException("No static getHandlerList for the event");
	}

	public void callEvent(Event e) {
		for (HandlerList.Handler h : e.getHandlers().getRegisteredListeners()) {
			if (!h.method.getParameterTypes()[0].isInstance(e)) continue;
			if (h.info.ignoreCancelled() && e instanceof Cancellable && ((Cancellable) e).isCancelled()) continue;
			try {
				h.method.invoke(h.listener, e);
			} catch (InvocationTargetException x) {
				out.println("Could not pass event " + e.getEventName() + " to " + h.plugin.getName() + ": " + x.getCause());
				x.getCause().printStackTrace();
			} catch (IllegalAccessException x) {
				throw new IllegalStateException(x);
			}
		}
	}
}
