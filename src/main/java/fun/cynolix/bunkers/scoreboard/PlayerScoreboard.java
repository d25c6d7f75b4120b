/*
 * Builds one shared scoreboard with a sidebar objective and a below-name objective, then keeps its
 * lines current. Each sidebar line is a fixed, distinct entry string given a score for its
 * position. Its visible text comes from the prefix and suffix of a team holding that entry, so
 * updates only rewrite team suffixes. The send methods read the player's current scoreboard and
 * look teams up by name, so they act on whatever board the player has; the constructor sets that
 * to the shared one for everyone online.
 */
package fun.cynolix.bunkers.scoreboard;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.profile.Profile;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class PlayerScoreboard {

    protected Bunkers bunkers = Bunkers.getBunkers();

    /**
     * Created once per instance; every player given this board sees the same teams and lines.
     */
    private Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
    private Objective side = board.registerNewObjective("Bunkers", "dummy");

    private Objective name;

    // Wrapper lines
    private Score wrapperTop;
    private Team wrapperTopTeam;

    private Score wrapperBottom;
    private Team wrapperBottomTeam;

    // Game Time
    private Score gameTime;
    private Team gameTimeCounter;

    private Score dtr;
    private Team dtrCounter;

    private Score faction;
    private Team factionCounter;

    private Score balance;
    private Team balanceCounter;

    // Invincibility
    private Score invincibility;
    private Team invincibilityCounter;

    // KOTH
    private Score koth;
    private Team kothCounter;

    public PlayerScoreboard() {

        side.setDisplaySlot(DisplaySlot.SIDEBAR);
        side.setDisplayName("Â§6Â§lBunkers");

        name = board.registerNewObjective("name", "dummy");
        name.setDisplaySlot(DisplaySlot.BELOW_NAME);
        name.setDisplayName("FACTION");

        // On the sidebar a higher score sits higher, so the line scored 15 comes first and the one
        // scored 0 comes last, with the others between in the order 14 down to 9.
        wrapperTop = side.getScore("Â§7");
        wrapperTop.setScore(0);

        wrapperBottom = side.getScore("Â§7Â§l");
        wrapperBottom.setScore(15);

        gameTime = side.getScore("Â§6Â§l");
        gameTime.setScore(14);

        koth = side.getScore("Â§5Â§l");
        koth.setScore(13);

        invincibility = side.getScore("Â§a");
        invincibility.setScore(12);

        faction = side.getScore("Â§eÂ§l");
        faction.setScore(11);

        dtr = side.getScore("Â§4Â§l");
        dtr.setScore(10);

        balance = side.getScore("Â§aÂ§l");
        balance.setScore(9);


        // The entry added to each team must equal the entry string its score used, or the team's
        // prefix and suffix are not drawn on that line.
        gameTimeCounter = board.registerNewTeam("gametime");
        gameTimeCounter.addPlayer(Bukkit.getOfflinePlayer("Â§6Â§l"));
        gameTimeCounter.setPrefix("Â§6Â§lGame Time: ");
        // A current game is needed here, and the KOTH team below needs a current KOTH, since both
        // are dereferenced while the board is built.
        gameTimeCounter.setSuffix("Â§c" + formatIntToTime(bunkers.getGameManager().getCurrentGame().getTimeLength()));

        kothCounter = board.registerNewTeam("koth");
        kothCounter.addPlayer(Bukkit.getOfflinePlayer("Â§5Â§l"));
        kothCounter.setPrefix(bunkers.getKothManager().getCurrentKoth().getOwner()
                .getFormattedName().replace("Â§5", "Â§5Â§l") + ": ");
        // This suffix and the faction, DTR and balance suffixes below are starting values until
        // the matching send method replaces them.
        kothCounter.setSuffix("Â§c5:00");

        factionCounter = board.registerNewTeam("faction");
        factionCounter.addPlayer(Bukkit.getOfflinePlayer("Â§eÂ§l"));
        factionCounter.setPrefix("Â§eÂ§lTeam: ");
        factionCounter.setSuffix("Â§cNULL");

        dtrCounter = board.registerNewTeam("dtr");
        dtrCounter.addPlayer(Bukkit.getOfflinePlayer("Â§4Â§l"));
        dtrCounter.setPrefix("Â§4Â§lDTR: ");
        dtrCounter.setSuffix("Â§c 0");

        balanceCounter = board.registerNewTeam("balance");
        balanceCounter.addPlayer(Bukkit.getOfflinePlayer("Â§aÂ§l"));
        balanceCounter.setPrefix("Â§aÂ§lBalance: ");
        balanceCounter.setSuffix("Â§c$500");

        invincibilityCounter = board.registerNewTeam("invincibility");
        invincibilityCounter.addPlayer(Bukkit.getOfflinePlayer("Â§a"));
        // The label spans prefix and suffix, so any new suffix must begin with the rest of the
        // label, as sendInvincibilityCounter does.
        invincibilityCounter.setPrefix("Â§aÂ§lInvincibili");
        invincibilityCounter.setSuffix("Â§aÂ§lty: Â§c00:00");


        wrapperTopTeam = board.registerNewTeam("wrappertop");
        wrapperTopTeam.addPlayer(Bukkit.getOfflinePlayer("Â§7"));
        wrapperTopTeam.setPrefix("Â§7Â§m----------");
        wrapperTopTeam.setSuffix("Â§7Â§m----------");

        wrapperBottomTeam = board.registerNewTeam("wrapperbottom");
        wrapperBottomTeam.addPlayer(Bukkit.getOfflinePlayer("Â§7Â§l"));
        wrapperBottomTeam.setPrefix("Â§7Â§m----------");
        wrapperBottomTeam.setSuffix("Â§7Â§m----------");

        // Only players online at construction get the board here; others receive it through
        // sendGameTimeCounter.
        for (Player player : Bukkit.getServer().getOnlinePlayers()) {
            player.setScoreboard(board);
        }
    }

    /**
     * When the player's board has the game-time team, only its suffix is refreshed. Otherwise the
     * player is switched to the shared board with the invincibility, faction, KOTH, balance and
     * DTR lines stripped, leaving game time and the two wrapper lines.
     */
    public void sendGameTimeCounter(Player player) {
        if(player != null) {
            Scoreboard scoreboard = Bukkit.getPlayer(player.getUniqueId()).getScoreboard();
            if(scoreboard.getTeam("gametime") != null) {
                scoreboard.getTeam("gametime").setSuffix("Â§c" + formatIntToTime(bunkers.getGameManager().getCurrentGame().getTimeLength()));
                Bukkit.getPlayer(player.getUniqueId()).setScoreboard(scoreboard);
            } else {

                Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());

                if (scoreboard.getTeam("gametime") == null || profile.getFaction() == null) {

                    try {

                        player.setScoreboard(board);

                        // getScoreboard then returns the shared board itself, so removing these
                        // teams removes the lines for every player shown it.
                        scoreboard = player.getScoreboard();

                        // Each line needs three steps: drop the entry from its team, reset its
                        // score to remove the line, and unregister the team.
                        scoreboard.getTeam("invincibility").removePlayer(Bukkit.getOfflinePlayer("Â§a"));
                        scoreboard.resetScores(Bukkit.getOfflinePlayer("Â§a"));
                        scoreboard.getTeam("invincibility").unregister();

                        scoreboard.getTeam("faction").removePlayer(Bukkit.getOfflinePlayer("Â§eÂ§l"));
                        scoreboard.resetScores(Bukkit.getOfflinePlayer("Â§eÂ§l"));
                        scoreboard.getTeam("faction").unregister();

                        scoreboard.getTeam("koth").removePlayer(Bukkit.getOfflinePlayer("Â§5Â§l"));
                        scoreboard.resetScores(Bukkit.getOfflinePlayer("Â§5Â§l"));
                        scoreboard.getTeam("koth").unregister();

                        scoreboard.getTeam("balance").removePlayer(Bukkit.getOfflinePlayer("Â§aÂ§l"));
                        scoreboard.resetScores(Bukkit.getOfflinePlayer("Â§aÂ§l"));
                        scoreboard.getTeam("balance").unregister();

                        scoreboard.getTeam("dtr").removePlayer(Bukkit.getOfflinePlayer("Â§4Â§l"));
                        scoreboard.resetScores(Bukkit.getOfflinePlayer("Â§4Â§l"));
                        scoreboard.getTeam("dtr").unregister();

                    } catch(Exception e) {
                        // Any failure, such as a team already unregistered making getTeam return
                        // null, is logged and ends the removal, leaving the later lines in place.
                        System.out.println("[Bunkers] Small error with scoreboard... fixes itself, it's just annoying...");
                    }
                }

            }

            // Runs for both branches, so the player ends on the updated or stripped board.
            player.setScoreboard(scoreboard);
        }
    }

    /**
     * The profile must exist with a faction, and the player's board must still have the dtr team,
     * as each is dereferenced.
     */
    public void sendDtrCounter(Player player) {
        Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());
        Scoreboard scoreboard = player.getScoreboard();
        scoreboard.getTeam("dtr").setSuffix("Â§c" + profile.getFaction().getDeathsTilRaidable());
    }

    public void sendFactionCounter(Player player) {
        Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());
        Scoreboard scoreboard = player.getScoreboard();
        scoreboard.getTeam("faction").setSuffix(profile.getFaction().getFormattedName());
    }

    /**
     * With a balance of 500 the suffix is the color code followed by $500.
     */
    public void sendBalanceCounter(Player player) {
        Profile profile = bunkers.getProfileManager().getProfileByUuid(player.getUniqueId());
        Scoreboard scoreboard = player.getScoreboard();
        scoreboard.getTeam("balance").setSuffix("Â§c$" + profile.getBalance());
    }

    /**
     * Shows the current KOTH's capture time through formatIntToTime, so 90 seconds shows as 01:30.
     */
    public void sendKothCounter(Player player) {
        Scoreboard scoreboard = player.getScoreboard();
        scoreboard.getTeam("koth").setSuffix("Â§c" +
                formatIntToTime(bunkers.getKothManager().getCurrentKoth().getCurrentCapTime()));
    }

    /**
     * While invincibility time is zero or more, the countdown is shown. Once it turns negative,
     * the line and its team are removed, guarded by the team still holding the line so this
     * happens once.
     */
    public void sendInvincibilityCounter(Player player) {

        Scoreboard scoreboard = player.getScoreboard();

        try {

            // A time of 75 shows as 01:15 after the kept label tail.
            if(bunkers.getGameManager().getCurrentGame().getInvincibilityTime() >= 0) {
                scoreboard.getTeam("invincibility").setSuffix("Â§aÂ§lty: Â§c"
                        + formatIntToTime(bunkers.getGameManager().getCurrentGame().getInvincibilityTime()));
            } else if(bunkers.getGameManager().getCurrentGame().getInvincibilityTime() < 0 && scoreboard.getTeam("invincibility") != null &&
                    scoreboard.getTeam("invincibility").hasPlayer(Bukkit.getOfflinePlayer("Â§a"))) {
                scoreboard.getTeam("invincibility").removePlayer(Bukkit.getOfflinePlayer("Â§a"));
                scoreboard.resetScores(Bukkit.getOfflinePlayer("Â§a"));
                scoreboard.getTeam("invincibility").unregister();
            }

        } catch(Exception e) {
            // Reached when the time is zero or more but the team is already gone, because getTeam
            // then returns null.
            System.out.println("[Bunkers] Small error with scoreboard... fixes itself, it's just annoying...");
        }
    }

    /**
     * Below 3600 gives mm:ss, so 75 gives 01:15. From 3600 to 86399 gives h:mm:ss with unpadded
     * hours, so 3725 gives 1:02:05. 86400 or more returns 00:00.
     */
    public String formatIntToTime(int i) {
        if(i < 3600) {
            int minutes = (i - (i % 60)) / 60;
            int seconds = i % 60;
            return (minutes < 10 ? "0" + minutes : String.valueOf(minutes)) + ":" + (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
        } else if (i >= 3600 && i < 86400) {
            int minutes = ((i / 60) % 60);
            int hours = (i / 60) / 60;
            int seconds = i % 60;
            return hours + ":" + (minutes < 10 ? "0" + minutes : String.valueOf(minutes)) + ":" + (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
        }
        return "00:00";
    }
}
