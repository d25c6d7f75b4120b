package fun.cynolix.bunkers.game;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.events.GameStartEvent;
import fun.cynolix.bunkers.faction.Faction;
import fun.cynolix.bunkers.faction.FactionType;
import fun.cynolix.bunkers.game.koth.Koth;
import fun.cynolix.bunkers.profile.PlayStatus;
import fun.cynolix.bunkers.profile.Profile;
import fun.cynolix.bunkers.scoreboard.PlayerScoreboard;
import fun.cynolix.bunkers.util.PlayerUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class GameManager {

    private Bunkers bunkers = Bunkers.getBunkers();

    /**
     * Null until a game starts and after it ends.
     */
    private Game currentGame;

    /**
     * Needs the KoTH, which is set up 100 ticks after enable.
     */
    public void startGame() {
        currentGame = new Game();
        Bukkit.getServer().getPluginManager().callEvent(new GameStartEvent(currentGame));

        for (Player player : Bukkit.getServer().getOnlinePlayers()) {
            if (bunkers.getProfileManager().getProfileByUuid(player.getUniqueId()).getFaction() != null)
                spawnPlayer(player);
        }

        bunkers.playerScoreboard = new PlayerScoreboard();

        for (Faction faction : bunkers.getFactionManager().getFactions()) {
            // Only the factions that take members get shops.
            if (faction.getType() == FactionType.WILDERNESS || faction.getType() == FactionType.KoTH || faction.getHome() == null) continue;
            bunkers.getMobManager().spawnSellItemsVillager(faction.getHome());
            bunkers.getMobManager().spawnCombatShopVillager(faction.getHome());
            bunkers.getMobManager().spawnBuildShopVillager(faction.getHome());
        }

        // Once a second: the clocks move, then the game ends when the KoTH's cap time is out, else
        // every online player's scoreboard is brought up to date.
        new BukkitRunnable() {
            @Override
            public void run() {
                currentGame.setTimeLength(currentGame.getTimeLength() + 1);
                currentGame.setInvincibilityTime(currentGame.getInvincibilityTime() - 1);

                Koth koth = bunkers.getKothManager().getCurrentKoth();
                if (koth.getCapper() != null)
                    koth.setCurrentCapTime(koth.getCurrentCapTime() - 1);

                if (koth.getCurrentCapTime() <= 0) {
                    PlayerUtils.broadcastMessage(bunkers.getLangConfig().getString("BUNKERS.KOTH.CAPTURED").replace("%FACTION%", koth.getTeamCapper().getFormattedName()));
                    cancel();
                    currentGame = null;
                    bunkers.getProfileManager().removeProfiles();
                    return;
                }

                PlayerScoreboard scoreboard = bunkers.getPlayerScoreboard();
                for (Player player : Bukkit.getServer().getOnlinePlayers()) {
                    scoreboard.sendGameTimeCounter(player);
                    scoreboard.sendKothCounter(player);
                    scoreboard.sendInvincibilityCounter(player);
                    if (bunkers.getProfileManager().getProfileByUuid(player.getUniqueId()).getFaction() != null) {
                        scoreboard.sendFactionCounter(player);
                        scoreboard.sendDtrCounter(player);
                        scoreboard.sendBalanceCounter(player);
                    }
                }
            }
        }.runTaskTimer(bunkers, 20L, 20L);
    }

    /**
     * Does nothing for null, as PlayerDeath passes a player who has left.
     */
    public void spawnPlayer(Player player) {
        if (player == null) return;
        Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());
        profile.setStatus(PlayStatus.ALIVE);
        if (profile.getFaction() != null && profile.getFaction().getHome() != null)
            player.teleport(profile.getFaction().getHome());
    }

    public Game getCurrentGame() {
        return currentGame;
    }
}
