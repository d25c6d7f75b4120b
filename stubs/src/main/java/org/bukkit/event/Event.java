// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.event;

public abstract class Event {
	public abstract HandlerList getHandlers();

	public String getEventName() { return getClass().getSimpleName(); }
}
