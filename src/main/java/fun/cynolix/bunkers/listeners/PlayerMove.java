/*
 * On every move, the faction owning the starting location is compared with the one owning the
 * destination. On a change, the player gets a farewell line for the old faction and a welcome line
 * for the new one, both read from the language config.
 */
package fun.cynolix.bunkers.listeners;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.faction.Faction;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener {

    private Bunkers bunkers = Bunkers.getBunkers();

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Player player = e.getPlayer();
        // Factions are compared by reference, so a move within one faction's area sends nothing.
        if(bunkers.getFactionManager().getFactionFromLocation(e.getFrom()) != bunkers.getFactionManager().getFactionFromLocation(e.getTo())) {
            Faction leaving = bunkers.getFactionManager().getFactionFromLocation(e.getFrom());
            Faction welcome = bunkers.getFactionManager().getFactionFromLocation(e.getTo());
            player.sendMessage(bunkers.getLangConfig().getString("FACTION.ACTION.FAREWELL")
                    .replace("%FACTION%", leaving.getType().getColor() + leaving.getFormattedName()));
            player.sendMessage(bunkers.getLangConfig().getString("FACTION.ACTION.WELCOME")
                    .replace("%FACTION%", welcome.getType().getColor() + welcome.getFormattedName()));
        }
    }
}
