package fun.cynolix.bunkers.game.listeners;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.profile.PlayStatus;
import fun.cynolix.bunkers.profile.Profile;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BreakBlockGame implements Listener {

    private Bunkers bunkers = Bunkers.getBunkers();

    /**
     * As BuildBlockGame, for breaking: dead players cannot break blocks.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onBlockBreak(BlockBreakEvent e) {
        if (e.isCancelled()) return;

        Profile profile = bunkers.getProfileManager().getProfileByUuid(e.getPlayer().getUniqueId());

        if (profile.getStatus() == PlayStatus.DEAD) {
            e.setCancelled(true);
        }
    }
}
