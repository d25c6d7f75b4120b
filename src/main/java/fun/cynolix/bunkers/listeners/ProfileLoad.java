/*
 * Sends the profile-created message from the language config when a profile is loaded.
 */
package fun.cynolix.bunkers.listeners;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.events.ProfileLoadEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class ProfileLoad implements Listener {

    private Bunkers bunkers = Bunkers.getBunkers();

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onProfileLoad(ProfileLoadEvent e) {
        Player player = e.getPlayer();
        // No message is sent when the event gives no player.
        if(player != null)
            player.sendMessage(bunkers.getLangConfig().getString("OTHER.PROFILE.CREATED"));
    }

}
