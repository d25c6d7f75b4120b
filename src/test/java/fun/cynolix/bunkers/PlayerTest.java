/*
 * Tests player events: joining, spectators, faction and global chat, claim border messages, death
 * with its DTR loss and respawn, death messages, the invincibility window, and claim protection
 * against other factions.
 */
package fun.cynolix.bunkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.junit.Test;

public class PlayerTest extends PluginServer {

    @Test
    public void joinMakesAProfileAndPutsThePlayerInAFactionWithRoom() {
        // Joining opens 100 ticks after enable, so the clock runs first; a lone member then gives
        // DTR 2.
        run("tick 100");
        String out = run("join Alice", "Alice /f show");
        assertTrue(out.contains("[Alice] Your profile was created."));
        assertTrue(out.contains("[Alice] Your faction's DTR is now 2."));
        assertTrue(out.contains("[Alice] Alice joined your faction."));
        assertTrue(out.contains("[Alice] Members: Alice"));
    }

    @Test
    public void joiningWhileAGameRunsMakesASpectator() {
        joinTeams();
        // Dave joins after the start, so he spectates: his chat carries the tag and faction
        // commands are refused.
        String out = run("Alice /game start", "join Dave", "chat Dave hi", "Dave /f chat");
        assertTrue(out.contains("[Alice] [Spectating]Dave: hi"));
        assertTrue(out.contains("[Dave] You can't do that while spectating."));
    }

    @Test
    public void chatGoesToTheFactionOrToAll() {
        joinTeams();
        // A leading @ sends one line to the faction; with faction chat on, a leading ! sends it to
        // all; the sign is cut from the text.
        String out = run("chat Alice @plan");
        assertTrue(out.contains("[Bob] (Team) Alice: plan"));
        assertFalse(out.contains("[Carol]"));
        assertTrue(run("chat Alice hello").contains("[Carol] Alice: hello"));
        out = run("Alice /f chat", "chat Alice secret", "chat Alice !loud");
        assertTrue(out.contains("[Alice] Chat set to faction."));
        assertTrue(out.contains("[Bob] (Team) Alice: secret"));
        assertFalse(out.contains("[Carol] Alice: secret"));
        assertTrue(out.contains("[Carol] Alice: loud"));
        assertTrue(run("Alice /f chat").contains("[Alice] Chat set to all."));
    }

    @Test
    public void walkingBetweenClaimsSaysFarewellAndWelcome() {
        joinTeams();
        // Walking from wilderness into Green's claim gives both messages; a step within the same
        // claim gives none.
        String out = run("move Alice -70 64 -70");
        assertTrue(out.contains("[Alice] Leaving Wilderness"));
        assertTrue(out.contains("[Alice] Entering Green"));
        assertFalse(run("move Alice -71 64 -71").contains("Entering"));
    }

    @Test
    public void deathTakesADtrAndSpawnsThePlayerAgain600TicksLater() {
        joinTeams();
        startFighting();
        // The bracketed number is the kill count; Green drops from DTR 3 to 2.
        String out = run("damage Bob 20 FALL");
        assertTrue(out.contains("Bob[0] fell to their death."));
        assertTrue(out.contains("[Alice] Your faction's DTR is now 2."));
        assertTrue(run("Bob /f deposit 5").contains("[Bob] You can't deposit while dead."));
        // Respawn comes 600 ticks, 30 seconds, after death, at the faction home.
        assertFalse(run("tick 599").contains("teleported"));
        assertTrue(run("tick 1").contains("[Bob teleported] -80 64 -80"));
        assertTrue(run("Bob /f deposit 5").contains("[Bob] You deposited $5."));
    }

    @Test
    public void slainMessageCountsTheKillersKills() {
        joinTeams();
        startFighting();
        // Alice's count already includes this kill, and her empty hand shows as Air.
        assertTrue(run("damage Carol 20 ENTITY_ATTACK Alice").contains("Carol[0] was slain by Alice[1] using Air."));
    }

    @Test
    public void aShotNamesTheShooterAndAMobKillCountsAsOther() {
        joinTeams();
        startFighting();
        assertTrue(run("damage Carol 20 PROJECTILE Alice").contains("Carol[0] was shot by Alice[1] from "));
        // An attack with no player behind it gives the plain died message but still costs Green a
        // DTR.
        String out = run("damage Bob 20 ENTITY_ATTACK");
        assertTrue(out.contains("Bob[0] died."));
        assertTrue(out.contains("[Alice] Your faction's DTR is now 2."));
    }

    @Test
    public void damageNeedsARunningGameAfterInvincibility() {
        joinTeams();
        // Before the start nothing kills; at 6000 ticks invincibility still holds, and only 20
        // ticks later does the fall kill.
        assertFalse(run("damage Carol 20 FALL").contains("fell"));
        assertFalse(run("Alice /game start", "tick 6000", "damage Carol 20 FALL").contains("fell"));
        assertTrue(run("tick 20", "damage Carol 20 FALL").contains("Carol[0] fell to their death."));
    }

    @Test
    public void aPlayerWhoIsNotAliveNeitherTakesNorDealsDamage() {
        joinTeams();
        startFighting();
        run("damage Carol 20 FALL");
        // Carol is dead after the first fall, so neither a second fall nor her attack on Bob has
        // any effect.
        assertFalse(run("damage Carol 20 FALL").contains("fell"));
        assertFalse(run("damage Bob 20 ENTITY_ATTACK Carol").contains("slain"));
    }

    @Test
    public void anotherFactionsClaimCantBeBuiltInBrokenOrUsed() {
        joinTeams();
        // Green's Alice cannot build in Red's claim, so the block stays air until Red's Carol
        // places stone there.
        run("place Alice 70 64 -70 STONE");
        assertEquals(Material.AIR, Bukkit.getWorld("world").getBlockAt(70, 64, -70).getType());
        run("place Carol 70 64 -70 STONE");
        String out = run("break Alice 70 64 -70", "click Alice right 70 64 -70", "place Alice 25 64 25 STONE");
        // Breaking, right-clicking and placing in Koth's claim are each refused, three messages in
        // all, and the stone survives.
        assertEquals(3, out.split("\\[Alice\\] You can't do that in ", -1).length - 1);
        assertTrue(out.contains("in Koth's claim"));
        assertEquals(Material.STONE, Bukkit.getWorld("world").getBlockAt(70, 64, -70).getType());
        // In her own claim and in the wilderness, Alice's actions pass and print nothing.
        assertEquals("", run("place Alice -70 64 -70 STONE", "place Alice 0 64 0 STONE", "click Alice left -70 64 -70"));
    }

    @Test
    public void aRaidableFactionsClaimIsOpen() {
        joinTeams();
        startFighting();
        // Carol is Red's only member, so Red starts at DTR 2; two deaths, with a respawn between,
        // bring it to 0, and Alice may then build and break there.
        run("damage Carol 20 FALL", "tick 600", "damage Carol 20 FALL");
        assertEquals("", run("place Alice 70 64 -70 STONE", "break Alice 70 64 -70"));
        assertEquals(Material.AIR, Bukkit.getWorld("world").getBlockAt(70, 64, -70).getType());
    }

    @Test
    public void deadPlayersCanPlaceAndBreakNothing() {
        joinTeams();
        run("place Carol 0 64 1 STONE");
        startFighting();
        // The stone at 0, 64, 1 was placed before the game; dead Carol can neither place a block
        // nor break that one.
        run("damage Carol 20 FALL", "place Carol 0 64 0 STONE", "break Carol 0 64 1");
        assertEquals(Material.AIR, Bukkit.getWorld("world").getBlockAt(0, 64, 0).getType());
        assertEquals(Material.STONE, Bukkit.getWorld("world").getBlockAt(0, 64, 1).getType());
    }
}
