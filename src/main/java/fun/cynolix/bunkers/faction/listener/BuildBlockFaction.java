package fun.cynolix.bunkers.faction.listener;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.faction.Faction;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BuildBlockFaction implements Listener {

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e) {
        if (isProtected(e.getPlayer(), e.getBlock().getLocation())) e.setCancelled(true);
    }

    /**
     * True, after telling the player, when the location lies in the claim of another player
     * faction (KoTH included) that is not raidable. Shared by the three protection listeners.
     */
    static boolean isProtected(Player player, Location location) {
        Bunkers bunkers = Bunkers.getBunkers();
        Faction faction = bunkers.getFactionManager().getFactionFromLocation(location);
        if (!faction.isPlayerFaction() || faction.isRaidable() || faction == bunkers.getProfileManager().getProfileByUuid(player.getUniqueId()).getFaction()) return false;
        player.sendMessage(bunkers.getLangConfig().getString("FACTION.ERROR.PROTECTED").replace("%FACTION%", faction.getFormattedName()));
        return true;
    }
}
