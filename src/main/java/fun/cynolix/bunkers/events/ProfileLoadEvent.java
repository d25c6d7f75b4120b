package fun.cynolix.bunkers.events;

import fun.cynolix.bunkers.profile.Profile;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ProfileLoadEvent extends Event implements Cancellable {
	
	private static final HandlerList handlers = new HandlerList();
	private Profile profile;
	private boolean cancelled;
	
	public ProfileLoadEvent(Profile profile) {
		this.profile = profile;
	}
	
	public Profile getProfile() {
		return this.profile;
	}
	
	/**
	 * Returns null when that player is not online.
	 */
	public Player getPlayer() {
		return Bukkit.getPlayer(profile.getUuid());
	}
	
	public boolean isCancelled() {
		return cancelled;
	}
	
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
	
	public HandlerList getHandlers() {
        return handlers;
    }
 
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
