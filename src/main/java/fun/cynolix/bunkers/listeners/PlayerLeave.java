/*
 * Quits and kicks are handled the same way. The leaving player's profile is dropped from its
 * faction unless dead, marked spectating, announced through a ProfileUnloadEvent and then removed
 * from the profile manager.
 */
package fun.cynolix.bunkers.listeners;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.events.ProfileUnloadEvent;
import fun.cynolix.bunkers.profile.PlayStatus;
import fun.cynolix.bunkers.profile.Profile;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeave implements Listener {

    private Bunkers bunkers = Bunkers.getBunkers();

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onQuit(PlayerQuitEvent e) {
        Player player = e.getPlayer();
        Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());
        // No profile means it was already removed; a kick is followed by a quit, so the quit
        // handler returns here for kicked players.
        if(profile == null) return;
        // A DEAD profile keeps its faction membership; only profiles in any other state are
        // removed from the faction.
        if(profile.getFaction() != null && profile.getStatus() != PlayStatus.DEAD)
            profile.getFaction().removeMember(player.getUniqueId());

        profile.setStatus(PlayStatus.SPECTATING);

        // The event fires before removal, so its listeners can still look the profile up through
        // the manager.
        Bukkit.getServer().getPluginManager().callEvent(new ProfileUnloadEvent(profile));
        bunkers.getProfileManager().removeProfile(player.getUniqueId());
    }

    @EventHandler
    public void onKick(PlayerKickEvent e) {
        Player player = e.getPlayer();
        Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());
        if(profile == null) return;
        if(profile.getFaction() != null && profile.getStatus() != PlayStatus.DEAD)
            profile.getFaction().removeMember(player.getUniqueId());

        profile.setStatus(PlayStatus.SPECTATING);

        Bukkit.getServer().getPluginManager().callEvent(new ProfileUnloadEvent(profile));
        bunkers.getProfileManager().removeProfile(player.getUniqueId());
    }

}
