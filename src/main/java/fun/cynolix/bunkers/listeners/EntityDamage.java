package fun.cynolix.bunkers.listeners;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.game.Game;
import fun.cynolix.bunkers.profile.PlayStatus;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class EntityDamage implements Listener {

    private Bunkers bunkers = Bunkers.getBunkers();

    /**
     * Players take no damage while no game runs or while invincibility lasts (zero included). A
     * player who is not ALIVE neither takes nor deals damage.
     */
    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        if (e instanceof EntityDamageByEntityEvent && ((EntityDamageByEntityEvent) e).getDamager() instanceof Player
                && !isAlive((Player) ((EntityDamageByEntityEvent) e).getDamager())) {
            e.setCancelled(true);
        }
        if (!(e.getEntity() instanceof Player)) return;
        Game game = bunkers.getGameManager().getCurrentGame();
        if (game == null || game.getInvincibilityTime() >= 0 || !isAlive((Player) e.getEntity())) {
            e.setCancelled(true);
        }
    }

    private boolean isAlive(Player player) {
        return bunkers.getProfileManager().getProfileByUuid(player.getUniqueId()).getStatus() == PlayStatus.ALIVE;
    }
}
