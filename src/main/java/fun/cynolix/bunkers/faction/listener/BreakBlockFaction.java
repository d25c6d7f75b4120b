package fun.cynolix.bunkers.faction.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BreakBlockFaction implements Listener {

    @EventHandler
    public void onBlockBreak(BlockBreakEvent e) {
        if (BuildBlockFaction.isProtected(e.getPlayer(), e.getBlock().getLocation())) e.setCancelled(true);
    }
}
