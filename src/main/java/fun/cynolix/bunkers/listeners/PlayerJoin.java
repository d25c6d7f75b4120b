/*
 * Handles each player join. While the plugin's join flag is off, the player is kicked. Otherwise
 * their profile is found or created, given a faction when no game is running or set to spectate
 * during a game, and announced through a ProfileLoadEvent.
 */
package fun.cynolix.bunkers.listeners;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.events.ProfileLoadEvent;
import fun.cynolix.bunkers.profile.PlayStatus;
import fun.cynolix.bunkers.profile.Profile;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

    private Bunkers bunkers = Bunkers.getBunkers();

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();

        if(!bunkers.join) {
            e.getPlayer().kickPlayer("Â§cÂ§lServer is starting up...\nÂ§6Join back in a minute.");
            return;
        }

        Profile profile;

        // Creating a Profile registers it with the profile manager, so the lookup runs first to
        // keep one profile per UUID.
        if (bunkers.getProfileManager().getProfileByUuid(player.getUniqueId()) != null) {
            profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());
        } else {
            profile = new Profile(player.getUniqueId());
        }

        if(bunkers.getGameManager().getCurrentGame() == null) {
            if (profile.getFaction() == null)
                bunkers.getFactionManager().assignFactionToPlayer(player.getUniqueId());
        } else {
            // A game already running makes joiners spectators, with no faction assignment.
            profile.setStatus(PlayStatus.SPECTATING);
        }

        ProfileLoadEvent event = new ProfileLoadEvent(profile);
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
    }

}
