/*
 * Tests the /f sub-commands end to end: the claiming wand, money moving between player and
 * faction, the delayed home teleport, sethome, show, map and join. Each test starts from
 * joinTeams, so Green holds Alice (op) and Bob, Red holds Carol, each player has $500 and Green
 * has $100. Results are read from sent lines, inventory and preview dumps, and the saved
 * config.yml.
 */
package fun.cynolix.bunkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class FactionCommandTest extends PluginServer {

    private static final String NON_PLAYER = "[console] Only players can use this command.";

    @Test
    public void claimingWandSetsCornersAndConfirmsTheClaim() throws Exception {
        joinTeams();
        String out = run("Alice /f claim", "inv Alice");
        // The wand lands in slot 0 of the op's inventory.
        assertTrue(out.contains("[Alice inv] 0 GOLD_HOE x1 'Claiming Wand'"));
        // Corners must be 7 or more blocks apart: the right click at -47, -47 is only 3 off corner
        // 1 in x and z, and the left click at -33, -33 only 3 off corner 2, so both are refused
        // while -50 and -30, 20 apart, are kept.
        out = run("click Alice left -50 64 -50", "click Alice right -47 64 -47", "click Alice right -30 64 -30", "click Alice left -33 64 -33", "view Alice");
        assertTrue(out.contains("[Alice] Corner 1 set at -50, -50."));
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts the
        // refusals, two here.
        assertEquals(2, out.split("The corners must be at least 7 blocks apart.", -1).length - 1);
        assertTrue(out.contains("[Alice] Corner 2 set at -30, -30."));
        assertTrue(out.contains("[Alice view] EMERALD_BLOCK 102"));
        // A sneaking left click with no block confirms the selection: the wand is taken back and
        // -50 to -30 becomes Green's land, as Bob at -40, -40 then sees.
        out = run("sneak Alice on", "click Alice left", "view Alice", "inv Alice", "move Bob -40 64 -40", "Bob /whereami");
        assertTrue(out.contains("[Alice] Alice claimed land for the faction."));
        assertTrue(out.contains("[Alice view] DIAMOND_BLOCK 204"));
        assertFalse(out.contains("GOLD_HOE"));
        assertTrue(out.contains("[Bob] You are in Green's land."));
        // The claim is already saved by now, its corner in the world;x;y;z form.
        String config = new String(Files.readAllBytes(dataFile("config.yml").toPath()), StandardCharsets.UTF_8);
        assertTrue(config.contains("CORNER1: world;-50.0;"));
        // The preview is cleared after 200 ticks, ten seconds.
        assertTrue(run("tick 200", "view Alice").contains("[Alice view] none"));
        assertTrue(run("Bob /f claim").contains("[Bob] No permission."));
        assertTrue(run("console /f claim").contains(NON_PLAYER));
    }

    @Test
    public void aClaimSelectionIsCancelledByRightClickInAirDropOrStash() {
        joinTeams();
        // Each cancel below starts from a selection in progress; a right click with no block ends
        // it and clears the preview.
        run("Alice /f claim", "click Alice left -50 64 -50");
        assertTrue(run("click Alice right", "view Alice").contains("[Alice] Claiming cancelled."));
        assertTrue(run("view Alice").contains("none"));
        run("click Alice left -50 64 -50");
        // Dropping the wand cancels too, and the wand is gone from both the inventory and the
        // ground, as the entity dump shows.
        String out = run("drop Alice", "view Alice", "entities", "inv Alice");
        assertTrue(out.contains("[Alice] Claiming cancelled."));
        assertTrue(out.contains("[Alice view] none"));
        assertFalse(out.contains("GOLD_HOE"));
        run("Alice /f claim", "click Alice right -50 64 -50");
        out = run("stash Alice", "view Alice", "inv Alice");
        assertTrue(out.contains("[Alice view] none"));
        assertFalse(out.contains("GOLD_HOE"));
        // The wand holds slot 0, so the stone goes to slot 1 and is held while slot 0 is dropped;
        // claiming is cancelled yet the stone stays.
        run("Alice /f claim", "give Alice STONE", "hold Alice 1");
        out = run("drop Alice 0", "inv Alice");
        assertTrue(out.contains("[Alice] Claiming cancelled."));
        assertTrue(out.contains("[Alice inv] 1 STONE x1"));
    }

    @Test
    public void depositMovesMoneyToTheFaction() {
        joinTeams();
        // $100 moves from Bob's $500 to Green's $100, giving $400 and $200, and faction mate Alice
        // is told.
        String out = run("Bob /f deposit 100", "Bob /bal", "Alice /f show");
        assertTrue(out.contains("[Bob] You deposited $100."));
        assertTrue(out.contains("[Alice] Bob deposited $100."));
        assertTrue(out.contains("[Bob] Bob's balance: $400"));
        assertTrue(out.contains("[Alice] Balance: $200"));
        assertTrue(run("Bob /f d all", "Bob /bal").contains("[Bob] Bob's balance: $0"));
        assertTrue(run("console /f deposit 1").contains(NON_PLAYER));
    }

    @Test
    public void depositRefusesBadAmounts() {
        joinTeams();
        assertTrue(run("Bob /f deposit lots").contains("[Bob] lots is not a number."));
        // Negative and fractional amounts both get the above-0 message, so only whole amounts
        // above 0 pass.
        assertTrue(run("Bob /f deposit -5").contains("[Bob] The amount must be above 0."));
        assertTrue(run("Bob /f deposit 1.5").contains("[Bob] The amount must be above 0."));
        assertTrue(run("Bob /f deposit 501").contains("[Bob] You don't have that much."));
        assertTrue(run("Bob /f deposit").contains("[Bob] Usage: /f deposit <amount>"));
        // The first all leaves $0, so the second asks for 0 and is refused.
        assertTrue(run("Bob /f deposit all", "Bob /f deposit all").contains("[Bob] The amount must be above 0."));
    }

    @Test
    public void withdrawMovesMoneyFromTheFaction() {
        joinTeams();
        // Green's $100 funds the $60, lifting Bob to $560 and leaving $40, so 41 is refused and
        // all then takes the last $40, to $600.
        String out = run("Bob /f withdraw 60", "Bob /bal");
        assertTrue(out.contains("[Bob] You withdrew $60."));
        assertTrue(out.contains("[Alice] Bob withdrew $60."));
        assertTrue(out.contains("[Bob] Bob's balance: $560"));
        assertTrue(run("Bob /f withdraw 41").contains("[Bob] Your faction doesn't have that much."));
        assertTrue(run("Bob /f withdraw all", "Bob /bal").contains("[Bob] Bob's balance: $600"));
        assertTrue(run("Bob /f withdraw x").contains("[Bob] x is not a number."));
        assertTrue(run("Bob /f withdraw 0").contains("[Bob] The amount must be above 0."));
        assertTrue(run("Bob /f withdraw 1.5").contains("[Bob] The amount must be above 0."));
        assertTrue(run("console /f withdraw 1").contains(NON_PLAYER));
    }

    @Test
    public void homeTeleportsAfterTheWarmupUnlessThePlayerMoves() {
        joinTeams();
        // The warm-up is 10 seconds, 200 ticks: nothing at 199, the teleport to -80, 64, -80 on
        // the 200th.
        assertTrue(run("Bob /f home").contains("[Bob] Teleporting home in 10 seconds"));
        assertFalse(run("tick 199").contains("teleported"));
        assertTrue(run("tick 1").contains("[Bob teleported] -80 64 -80"));
        // A move of under a block from where Bob asked is tolerated; the next, 2 blocks off in x,
        // cancels and no teleport follows.
        run("Bob /f home", "move Bob -79.2 64 -79.9");
        assertTrue(run("move Bob -78 64 -80").contains("[Bob] You moved: teleport cancelled."));
        assertFalse(run("tick 200").contains("teleported"));
        assertTrue(run("console /f home").contains(NON_PLAYER));
    }

    @Test
    public void homeIsRefusedWithoutAFactionOrWhileDead() {
        joinTeams();
        // Fall damage after invincibility kills Bob, so he is not alive when he asks to go home;
        // Dave joins mid-game and so has no faction.
        startFighting();
        run("damage Bob 20 FALL");
        assertTrue(run("Bob /f home").contains("[Bob] You can't go home unless alive."));
        assertTrue(run("join Dave", "Dave /f home").contains("[Dave] You must be in a faction."));
    }

    @Test
    public void setHomeMovesTheFactionsHome() throws Exception {
        joinTeams();
        // The new home is used by the next teleport and written to config.yml.
        assertTrue(run("move Alice -70 64 -75", "Alice /f sethome").contains("[Alice] Faction home set."));
        assertTrue(run("Bob /f home", "tick 200").contains("[Bob teleported] -70 64 -75"));
        String config = new String(Files.readAllBytes(dataFile("config.yml").toPath()), StandardCharsets.UTF_8);
        assertTrue(config.contains("world;-70.0;64.0;-75.0"));
        assertTrue(run("Bob /f sethome").contains("[Bob] No permission."));
        assertTrue(run("console /f sethome").contains(NON_PLAYER));
    }

    @Test
    public void showDescribesAFaction() {
        joinTeams();
        // Faction names match regardless of case; two members give DTR 3, and with no name the
        // sender's own faction is shown.
        String out = run("Carol /f show green");
        assertTrue(out.contains("[Carol] --- Green ---"));
        assertTrue(out.contains("[Carol] Members: Alice, Bob"));
        assertTrue(out.contains("[Carol] DTR: 3"));
        assertTrue(out.contains("[Carol] Balance: $100"));
        assertTrue(out.contains("[Carol] Raidable: false"));
        assertTrue(out.contains("[Carol] Home: -80, 64, -80"));
        assertTrue(run("Carol /f show").contains("[Carol] --- Red ---"));
        assertTrue(run("Carol /f show purple").contains("[Carol] No faction named purple."));
        assertTrue(run("console /f show").contains(NON_PLAYER));
    }

    @Test
    public void mapShowsEveryClaimForA200Ticks() {
        joinTeams();
        // Every claim is listed by its corner blocks and all are previewed at once; that preview
        // also clears after 200 ticks.
        String out = run("Bob /f map", "view Bob");
        assertTrue(out.contains("[Bob] Green's claim: -100, -100 to -60, -60"));
        assertTrue(out.contains("[Bob] Koth's claim: 20, 20 to 30, 30"));
        assertTrue(out.contains("[Bob view] DIAMOND_BLOCK 1020"));
        assertTrue(run("tick 200", "view Bob").contains("[Bob view] none"));
        assertTrue(run("console /f map").contains(NON_PLAYER));
    }

    @Test
    public void joinSwapsFactionOnlyBeforeTheGameAndIntoAFactionWithRoom() {
        joinTeams();
        // Switching tells the old faction and leaves Bob alone in Blue; Koth and Wilderness own
        // land but cannot be joined.
        String out = run("Bob /f join blue", "Bob /f show");
        assertTrue(out.contains("[Alice] Bob left your faction."));
        assertTrue(out.contains("[Bob] You joined Blue."));
        assertTrue(out.contains("[Bob] Members: Bob"));
        assertTrue(run("Bob /f join koth").contains("[Bob] No faction named koth to join."));
        assertTrue(run("Bob /f join wilderness").contains("[Bob] No faction named wilderness to join."));
        assertTrue(run("Bob /f join").contains("[Bob] Usage: /f join <faction>"));
        // P1, P2, P3, Bob and Alice bring GOLD to five members, so Carol is refused and stays in
        // Red.
        run("join P1", "join P2", "join P3", "P1 /f join gold", "P2 /f join gold", "P3 /f join gold", "Bob /f join gold", "Alice /f join gold");
        out = run("Carol /f join gold", "Carol /f show");
        assertTrue(out.contains("[Carol] Faction GOLD is full."));
        assertTrue(out.contains("[Carol] --- Red ---"));
        assertTrue(run("Alice /game start", "Carol /f join blue").contains("[Carol] You can't switch factions while a game runs."));
        assertTrue(run("console /f join red").contains(NON_PLAYER));
    }
}
