// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.event.player;

import java.util.Set;
import org.bukkit.entity.Player;
import org.bukkit.event.*;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
	private static final HandlerList handlers = new HandlerList();
	public HandlerList getHandlers() { return handlers; }
	public static HandlerList getHandlerList() { return handlers; }
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean c) { cancelled = c; }
	private final Set<Player> recipients;
	private String message, format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player player, String message, Set<Player> recipients) {
		super(player);
		this.message = message;
		this.recipients = recipients;
	}

	public String getMessage() { return message; }
	public void setMessage(String m) { message = m; }
	public String getFormat() { return format; }
	/**
	 * No check here; Bukkit's setFormat rejects a format that String.format cannot fill.
	 */
	public void setFormat(String f) { format = f; }
	public Set<Player> getRecipients() { return recipients; }
}
