/*
 * Routes chat by profile. Spectators and players with no faction are tagged as spectating. An @
 * prefix or the FACTION chat type sends the message to the faction. A ! prefix or the ALL chat
 * type posts it publicly in the faction colour, tagged when the player is dead.
 */
package fun.cynolix.bunkers.listeners;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.faction.ChatType;
import fun.cynolix.bunkers.profile.PlayStatus;
import fun.cynolix.bunkers.profile.Profile;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AsyncPlayerChat implements Listener {

    private Bunkers bunkers = Bunkers.getBunkers();

    @EventHandler
    public void onAsyncPlayerChat(AsyncPlayerChatEvent e) {
        Player player = e.getPlayer();
        Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());

        if (profile.getStatus() == PlayStatus.SPECTATING || profile.getFaction() == null) {
            // The message is written straight into the format, so each % is doubled to stay
            // literal when the format is applied.
            e.setFormat("\u00a77[Spectating]" + player.getName() + ": " + e.getMessage().replace("%", "%%"));
            return;
        }

        // An @ message goes to the faction whatever the chat type, with the @ kept in the text.
        if (e.getMessage().startsWith("@", 0) && profile.getFaction() != null) {
            e.setCancelled(true);
            profile.getFaction().sendFactionMessageFromPlayer(e.getMessage(), player);
            return;
        }

        if (e.getMessage().startsWith("!", 0)) {
            // replaceFirst strips the leading !, so "!hi" is shown as "hi".
            e.setFormat((profile.getStatus() == PlayStatus.DEAD ? "\u00a77[Dead]" : "") + profile.getFaction().getType().getColor() + player.getName() + "\u00a77:\u00a7f " + e.getMessage().replaceFirst("!", "").replace("%", "%%"));
            return;
        }

        if (profile.getChatType() == ChatType.FACTION && profile.getFaction() != null) {
            e.setCancelled(true);
            profile.getFaction().sendFactionMessageFromPlayer(e.getMessage(), player);
        } else if (profile.getChatType() == ChatType.ALL) {
            e.setFormat((profile.getStatus() == PlayStatus.DEAD ? "\u00a77[Dead]" : "") + profile.getFaction().getType().getColor() + player.getName() + "\u00a77:\u00a7f " + e.getMessage().replace("%", "%%"));
        }
    }
}
