/*
 * Tests a running game: the start teleports and board, the clock and counters on the scoreboard,
 * the KoTH capture timer and win, and the shop villagers.
 */
package fun.cynolix.bunkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameTest extends PluginServer {

    @Test
    public void startSpawnsPlayersAtHomeAndShowsTheBoard() {
        joinTeams();
        String out = run("Alice /game start", "board Bob", "entities");
        // Each player goes to their faction's home, Green at -80, 64, -80 and Red at 80, 64, -80.
        assertTrue(out.contains("[Bob teleported] -80 64 -80"));
        assertTrue(out.contains("[Carol teleported] 80 64 -80"));
        assertTrue(out.contains("[Bob board] Bunkers"));
        assertEquals(12, out.split("\\[entity\\] VILLAGER", -1).length - 1);
    }

    @Test
    public void theBoardKeepsTheClockTeamDtrAndBalanceCurrent() {
        // one board is shared by every player, so this game has one player
        run("tick 100", "join Alice op", "Alice /f join GREEN", "Alice /game start", "Alice /f deposit 50");
        // 40 ticks are 2 seconds, so 04:58 of the 300-second invincibility is left; a lone member
        // gives DTR 2, and the $50 deposit leaves $450.
        String out = run("tick 40", "board Alice");
        assertTrue(out.contains("[Alice board] Game Time: 00:02"));
        assertTrue(out.contains("[Alice board] Koth: 10:00"));
        assertTrue(out.contains("[Alice board] Invincibility: 04:58"));
        assertTrue(out.contains("[Alice board] Team: Green"));
        assertTrue(out.contains("[Alice board] DTR: 2"));
        assertTrue(out.contains("[Alice board] Balance: $450"));
        // 40 plus 5960 ticks reach 6000, 300 seconds, so invincibility shows 00:00; 20 more ticks
        // pass it and the line is dropped.
        out = run("tick 5960", "board Alice");
        assertTrue(out.contains("[Alice board] Invincibility: 00:00"));
        out = run("tick 20", "board Alice");
        assertTrue(out.contains("[Alice board] Game Time: 05:01"));
        assertFalse(out.contains("Invincibility"));
    }

    @Test
    public void holdingTheKothToZeroWinsTheGame() {
        joinTeams();
        run("Alice /game start");
        String out = run("move Bob 25 64 25");
        assertTrue(out.contains("[Carol] [KoTH] Bob is now contesting Koth. (10:00)"));
        assertTrue(out.contains("[Alice] [KoTH] Your team is now contesting Koth."));
        // Holding the hill counts down from 10:00, and 200 ticks take 10 seconds off.
        assertTrue(run("tick 200", "board Carol").contains("Koth: 09:50"));
        out = run("move Bob 0 64 0");
        assertTrue(out.contains("[Alice] [KoTH] Koth is no longer contested. (09:50)"));
        // Once nobody holds it, the timer is back at 10:00.
        assertTrue(run("tick 20", "board Carol").contains("Koth: 10:00"));
        run("move Carol 25 64 25");
        // A capture takes 600 seconds, 12000 ticks, so 11980 is not enough and 20 more end the
        // game and kick everyone.
        assertFalse(run("tick 11980").contains("captured"));
        out = run("tick 20", "join Dave");
        assertTrue(out.contains("[Alice] [KoTH] Red captured the KoTH and wins the game!"));
        assertTrue(out.contains("[Alice kicked] Thanks for playing!"));
        assertTrue(out.contains("[Carol kicked] Thanks for playing!"));
        // the game is over, so Dave is put in a faction
        assertTrue(out.contains("[Dave] Dave joined your faction."));
    }

    @Test
    public void onlyTheCapperLeavingEndsTheContestAndSpectatorsCantContest() {
        joinTeams();
        run("Alice /game start", "move Bob 25 64 25", "move Carol 26 64 26");
        // Bob leaves while Carol stays: no release message, and after 200 ticks the clock reads
        // 09:50.
        String out = run("move Bob 0 64 0", "tick 200", "board Carol");
        assertFalse(out.contains("no longer contest"));
        assertTrue(out.contains("Koth: 09:50"));
        out = run("move Carol 0 64 0");
        // Only Carol's leaving announces the end of the contest, at 09:50.
        assertTrue(out.contains("[Carol] [KoTH] Your team is no longer contesting Koth. (09:50)"));
        // A spectator standing on the hill starts no contest.
        assertFalse(run("join Dave", "move Dave 25 64 25").contains("contesting"));
    }

    @Test
    public void shopVillagersAreAdultWith100HealthAndCannotMove() {
        joinTeams();
        String out = run("Alice /game start", "entities");
        assertTrue(out.contains("FARMER 'Sell Items' 100.0/100.0 adult=true speed=0.0"));
        assertTrue(out.contains("BLACKSMITH 'Combat Shop' 100.0/100.0 adult=true speed=0.0"));
        assertTrue(out.contains("LIBRARIAN 'Build Shop' 100.0/100.0 adult=true speed=0.0"));
    }
}
