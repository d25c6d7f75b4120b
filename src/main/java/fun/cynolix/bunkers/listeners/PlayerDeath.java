/*
 * On each player death, marks the profile DEAD, schedules a respawn, credits the killer, sets the
 * death message from the lang config and lowers the victim's faction deaths-til-raidable count by
 * one. The message depends on the last damage cause: a player's arrow, any other hit or shot by
 * the killer, a fall, or anything else. Every branch ends with the same count change and a
 * MEMBER_OFFLINE message to the victim's faction.
 */
package fun.cynolix.bunkers.listeners;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.profile.PlayStatus;
import fun.cynolix.bunkers.profile.Profile;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Bukkit;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerDeath implements Listener {

    private Bunkers bunkers = Bunkers.getBunkers();

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerDeath(PlayerDeathEvent e) {
        final Player player = e.getEntity();

        final Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());

        // The DEAD status is what BuildBlockGame and AsyncPlayerChat check to block placing and
        // tag chat.
        profile.setStatus(PlayStatus.DEAD);

        final Player killer = player.getKiller();

        // 600 ticks is 30 seconds at 20 ticks per second; the player is looked up by UUID when the
        // task runs.
        Bukkit.getScheduler().runTaskLater(bunkers, new BukkitRunnable() {
            @Override
            public void run() {
                bunkers.getGameManager().spawnPlayer(Bukkit.getPlayer(profile.getUuid()));
            }
        }, 600L);

        // No recorded cause counts as CUSTOM. A hit or shot that no player made, such as a mob's,
        // gets the OTHER message of the default branch.
        DamageCause cause = player.getLastDamageCause() == null ? DamageCause.CUSTOM : player.getLastDamageCause().getCause();
        if (killer == null && (cause == DamageCause.ENTITY_ATTACK || cause == DamageCause.PROJECTILE)) cause = DamageCause.CUSTOM;

        // After the remap above, the attack cases are reached only with a non-null killer.
        switch (cause) {
            // A shot's damager is the arrow; the killer is its shooter.
            case PROJECTILE:
            case ENTITY_ATTACK:
                Entity damager = ((EntityDamageByEntityEvent) player.getLastDamageCause()).getDamager();
                if (damager instanceof Arrow) {
                    Arrow arrow = (Arrow) damager;

                    // An arrow from a non-player, or a damager that is not an arrow, falls through
                    // to the melee message credited to getKiller.
                    if (arrow.getShooter() instanceof Player) {
                        Player killerPlayer = (Player) arrow.getShooter();
                        Profile killerProfile = bunkers.getProfileManager().getProfileByUuid(killerPlayer.getUniqueId());
                        // The kill is counted before the message is built, so the killer's shown
                        // total includes this death: a killer at 2 kills is shown with 3.
                        killerProfile.setKills(killerProfile.getKills() + 1);

                        // %BLOCKS% is the raw distance as a double, such as 12.5, with no
                        // rounding.
                        e.setDeathMessage(bunkers.getLangConfig().getString("DEATH_MESSAGES.SHOT")
                                .replace("%PLAYER%", player.getName() + bunkers.getLangConfig().getString("DEATH_MESSAGES.KILLS").replace("%KILLS%", String.valueOf(profile.getKills())))
                                .replace("%KILLER%", killerPlayer.getName() + bunkers.getLangConfig().getString("DEATH_MESSAGES.KILLS").replace("%KILLS%", String.valueOf(killerProfile.getKills())))
                                .replace("%BLOCKS%", String.valueOf(killerPlayer.getLocation().distance(player.getLocation()))));
                        // Each death lowers the victim's faction count by one; for example, 5
                        // becomes 4.
                        profile.getFaction().setDeathsTilRaidable(profile.getFaction().getDeathsTilRaidable() - 1, true);
                        profile.getFaction().sendFactionMessage(bunkers.getLangConfig().getString("FACTION.ACTION.MEMBER_OFFLINE").replaceFirst("%PLAYER%", player.getName()));
                        // This break leaves the switch, skipping the melee credit below.
                        break;
                    }
                }

                Profile killerProfile = bunkers.getProfileManager().getProfileByUuid(killer.getUniqueId());
                killerProfile.setKills(killerProfile.getKills() + 1);

                // %ITEM% comes from the killer's held item. DIAMOND_SWORD becomes diamond_sword,
                // then diamond sword, with only the first underscore replaced, then Diamond Sword
                // after each word is capitalized.
                e.setDeathMessage(bunkers.getLangConfig().getString("DEATH_MESSAGES.SLAIN")
                        .replace("%PLAYER%", player.getName() + bunkers.getLangConfig().getString("DEATH_MESSAGES.KILLS").replace("%KILLS%", String.valueOf(profile.getKills())))
                        .replace("%KILLER%", killer.getName() + bunkers.getLangConfig().getString("DEATH_MESSAGES.KILLS").replace("%KILLS%", String.valueOf(killerProfile.getKills())))
                        .replace("%ITEM%", WordUtils.capitalize(killer.getItemInHand().getType().toString().toLowerCase().replaceFirst("_", " "))));
                profile.getFaction().setDeathsTilRaidable(profile.getFaction().getDeathsTilRaidable() - 1, true);
                profile.getFaction().sendFactionMessage(bunkers.getLangConfig().getString("FACTION.ACTION.MEMBER_OFFLINE").replaceFirst("%PLAYER%", player.getName()));
                break;
            case FALL:
                // This takes two steps. %PLAYER% becomes the name followed by a %KILLS% marker,
                // then every %KILLS% becomes the KILLS text filled with the victim's count, so
                // Steve with 3 kills reads Steve followed by that text showing 3.
                e.setDeathMessage(bunkers.getLangConfig().getString("DEATH_MESSAGES.FALL")
                        .replace("%PLAYER%", player.getName() + "%KILLS%")
                        .replace("%KILLS%", bunkers.getLangConfig().getString("DEATH_MESSAGES.KILLS").replaceFirst("%KILLS%", String.valueOf(profile.getKills()))));
                profile.getFaction().setDeathsTilRaidable(profile.getFaction().getDeathsTilRaidable() - 1, true);
                profile.getFaction().sendFactionMessage(bunkers.getLangConfig().getString("FACTION.ACTION.MEMBER_OFFLINE").replaceFirst("%PLAYER%", player.getName()));
                break;
            // Covers every other cause, including CUSTOM from the remap above.
            default:
                e.setDeathMessage(bunkers.getLangConfig().getString("DEATH_MESSAGES.OTHER")
                        .replace("%PLAYER%", player.getName() + "%KILLS%")
                        .replace("%KILLS%", bunkers.getLangConfig().getString("DEATH_MESSAGES.KILLS").replaceFirst("%KILLS%", String.valueOf(profile.getKills()))));
                profile.getFaction().setDeathsTilRaidable(profile.getFaction().getDeathsTilRaidable() - 1, true);
                profile.getFaction().sendFactionMessage(bunkers.getLangConfig().getString("FACTION.ACTION.MEMBER_OFFLINE").replaceFirst("%PLAYER%", player.getName()));
                break;
        }
    }
}
