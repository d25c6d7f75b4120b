/*
 * Stops players whose profile status is DEAD from placing blocks.
 */
package fun.cynolix.bunkers.game.listeners;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.profile.PlayStatus;
import fun.cynolix.bunkers.profile.Profile;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BuildBlockGame implements Listener {

    private Bunkers bunkers = Bunkers.getBunkers();

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onBlockPlace(BlockPlaceEvent e) {
        // At HIGHEST priority this runs after lower-priority handlers, and a placement they
        // already cancelled is left alone.
        if (e.isCancelled()) return;

        Player player = e.getPlayer();
        Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());

        if (profile.getStatus() == PlayStatus.DEAD) {
            e.setCancelled(true);
            // Resends the inventory so the client shows the undone placement's item again.
            player.updateInventory();
        }
    }
}
