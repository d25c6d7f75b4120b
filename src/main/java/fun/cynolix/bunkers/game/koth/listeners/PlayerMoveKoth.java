/*
 * Tracks players crossing the border of the current koth owner's claim during a game. A move from
 * outside to inside makes that player the capper and announces it to the server and to their
 * faction. When the current capper moves from inside to outside, that is announced the same way,
 * the capper is cleared and the remaining time goes back to full. Moves that stay on one side of
 * the border change nothing.
 */
package fun.cynolix.bunkers.game.koth.listeners;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.game.koth.Koth;
import fun.cynolix.bunkers.profile.Profile;
import fun.cynolix.bunkers.util.PlayerUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveKoth implements Listener {

    private Bunkers bunkers = Bunkers.getBunkers();

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Player player = e.getPlayer();
        Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());

        // Nothing can be contested until setupKoth has created a koth, nor by a player with no
        // faction, such as a spectator.
        if (bunkers.getKothManager().getCurrentKoth() == null || profile.getFaction() == null) return;

        // Outside a running game, crossings are ignored even when a koth exists.
        if (bunkers.getGameManager().getCurrentGame() != null) {
            Koth koth = bunkers.getKothManager().getCurrentKoth();
            // Only the crossing move itself counts: the destination must be inside and the origin
            // outside, so walking around within the zone does not trigger this again.
            if (koth.getOwner().getClaim().isInside(e.getTo()) && !koth.getOwner().getClaim().isInside(e.getFrom())) {

                // Each new entrant replaces any existing capper, so the latest player to cross in
                // is the one tracked.
                koth.setCapper(player);

                // The global message carries the remaining time as formatted by the scoreboard, so
                // on a fresh zone it shows the full 600 that KothManager sets.
                PlayerUtils.broadcastMessage(
                        bunkers.getLangConfig().getString("BUNKERS.KOTH.PREFIX") +
                        bunkers.getLangConfig().getString("BUNKERS.KOTH.STARTED_CONTESTING")
                                .replace("%KOTH%", koth.getOwner().getFormattedName())
                                .replace("%PLAYER%", player.getName()) +
                        bunkers.getLangConfig().getString("BUNKERS.KOTH.SUFFIX")
                                .replace("%TIME%", bunkers.getPlayerScoreboard().formatIntToTime(koth.getCurrentCapTime()))
                );

                // The capper here is the player just set, whose faction was checked for null
                // above, so the team message reaches the entrant's faction.
                Profile capperProfile = bunkers.getProfileManager().getProfileByUuid(koth.getCapper().getUniqueId());
                capperProfile.getFaction().sendFactionMessage(
                        bunkers.getLangConfig().getString("BUNKERS.KOTH.PREFIX") +
                        bunkers.getLangConfig().getString("BUNKERS.KOTH.TEAM_NOW_CONTESTING")
                                .replace("%KOTH%", koth.getOwner().getFormattedName()) +
                        bunkers.getLangConfig().getString("BUNKERS.KOTH.SUFFIX")
                                .replace("%TIME%", bunkers.getPlayerScoreboard().formatIntToTime(koth.getCurrentCapTime()))
                );

            } else if (player.equals(koth.getCapper()) && koth.getOwner().getClaim().isInside(e.getFrom()) && !koth.getOwner().getClaim().isInside(e.getTo())) {

                // Leaving, by the capper only: messages are built before the reset below, so %TIME%
                // shows the time that was left.
                PlayerUtils.broadcastMessage(
                        bunkers.getLangConfig().getString("BUNKERS.KOTH.PREFIX") +
                        bunkers.getLangConfig().getString("BUNKERS.KOTH.NO_LONGER_CONTESTING")
                                .replace("%KOTH%", koth.getOwner().getFormattedName()) +
                        bunkers.getLangConfig().getString("BUNKERS.KOTH.SUFFIX")
                                .replace("%TIME%", bunkers.getPlayerScoreboard().formatIntToTime(koth.getCurrentCapTime()))
                );

                // Read before the capper is cleared on the next lines, since getCapper returns
                // null afterwards.
                Profile capperProfile = bunkers.getProfileManager().getProfileByUuid(koth.getCapper().getUniqueId());
                capperProfile.getFaction().sendFactionMessage(
                        bunkers.getLangConfig().getString("BUNKERS.KOTH.PREFIX") +
                        bunkers.getLangConfig().getString("BUNKERS.KOTH.TEAM_NO_LONGER_CONTESTING")
                                .replace("%KOTH%", koth.getOwner().getFormattedName()) +
                        bunkers.getLangConfig().getString("BUNKERS.KOTH.SUFFIX")
                                .replace("%TIME%", bunkers.getPlayerScoreboard().formatIntToTime(koth.getCurrentCapTime()))
                );

                // With no capper, this leave branch cannot fire again until someone enters, since
                // player.equals(null) is false.
                koth.setCapper(null);
                // Leaving resets the capture timer to the full cap time.
                koth.setCurrentCapTime(koth.getCapTime());

            }
        }
    }
}
