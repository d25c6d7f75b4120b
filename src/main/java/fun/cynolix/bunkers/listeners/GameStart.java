/*
 * Listens for the plugin's GameStartEvent; the handler takes no action, so starting a game changes
 * nothing here.
 */
package fun.cynolix.bunkers.listeners;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.events.GameStartEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class GameStart implements Listener {

    private Bunkers bunkers = Bunkers.getBunkers();

    @EventHandler
    public void onGameStart(GameStartEvent e) {
    }
}
