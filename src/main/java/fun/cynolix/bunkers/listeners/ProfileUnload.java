/*
 * Sends the profile-removed message from the language config when a profile is unloaded.
 */
package fun.cynolix.bunkers.listeners;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.events.ProfileUnloadEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class ProfileUnload implements Listener {

    private Bunkers bunkers = Bunkers.getBunkers();

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onProfileUnload(ProfileUnloadEvent e) {
        Player player = e.getPlayer();
        // No message is sent when the event gives no player.
        if(player != null)
            player.sendMessage(bunkers.getLangConfig().getString("OTHER.PROFILE.REMOVED"));
    }

}
