/*
 * Bukkit event that carries a Profile being unloaded, so listeners can read it; the static
 * HandlerList shared by both getters is the pattern Bukkit requires for events.
 */
package fun.cynolix.bunkers.events;

import fun.cynolix.bunkers.profile.Profile;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ProfileUnloadEvent extends Event {
	
	private static final HandlerList handlers = new HandlerList();
	private Profile profile;
	
	public ProfileUnloadEvent(Profile profile) {
		this.profile = profile;
	}
	
	public Profile getProfile() {
		return this.profile;
	}
	
	/**
	 * Looks the player up by the profile's UUID, so this gives null once that player is offline.
	 */
	public Player getPlayer() {
		return Bukkit.getPlayer(profile.getUuid());
	}
	
	public HandlerList getHandlers() {
        return handlers;
    }
 
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
