/*
 * Listens for inventory click events; the handler is empty, so clicks are left unchanged.
 */
package fun.cynolix.bunkers.game.mobs;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class SellShop implements Listener {

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {

    }
}
