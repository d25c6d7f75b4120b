package fun.cynolix.bunkers.faction.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class InteractFaction implements Listener {

    /**
     * Only clicks on a block are checked; clicks in the air touch no claim.
     */
    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        if (e.getClickedBlock() == null) return;
        if (BuildBlockFaction.isProtected(e.getPlayer(), e.getClickedBlock().getLocation())) e.setCancelled(true);
    }
}
