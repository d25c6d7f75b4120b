/*
 * Tests the plain player commands by feeding console lines after joinTeams and reading back what
 * the plugin sends, printed with the receiver's name in brackets. The checks cover command
 * aliases, the refusal of every command to the console, op-only commands, and how a /f sub-command
 * is picked from the typed word.
 */
package fun.cynolix.bunkers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommandTest extends PluginServer {

    private static final String NON_PLAYER = "[console] Only players can use this command.";

    @Test
    public void balanceShowsTheSendersOrANamedPlayersMoney() {
        joinTeams();
        // Both players start at $500; a name with no online player gets a refusal rather than a
        // zero balance.
        assertTrue(run("Bob /balance").contains("[Bob] Bob's balance: $500"));
        assertTrue(run("Bob /$ Alice").contains("[Bob] Alice's balance: $500"));
        assertTrue(run("Bob /money Nobody").contains("[Bob] That player is not online."));
        assertTrue(run("console /bal").contains(NON_PLAYER));
    }

    @Test
    public void whereAmINamesTheLandsFaction() {
        joinTeams();
        assertTrue(run("Bob /whereami").contains("[Bob] You are in Wilderness's land."));
        // 25, 25 lies in the Koth claim, which the map lists as 20, 20 to 30, 30.
        assertTrue(run("move Bob 25 64 25", "Bob /loc").contains("[Bob] You are in Koth's land."));
        assertTrue(run("console /location").contains(NON_PLAYER));
    }

    @Test
    public void serializeLocationPrintsTheConfigForm() {
        joinTeams();
        String out = run("Alice /serloc");
        assertTrue(out.contains("[Alice] Serializing your location..."));
        // The form is the world name, x, y, z and two angles joined by semicolons; Alice has not
        // moved since joining, so she is at 0.5, 64, 0.5.
        assertTrue(out.contains(": world;0.5;64.0;0.5;0.0;0.0"));
        assertTrue(run("Bob /serializelocation").contains("[Bob] No permission."));
        assertTrue(run("console /serloc").contains(NON_PLAYER));
    }

    @Test
    public void gameStartIsRefusedWhileAGameRunsAndElseShowsTheUsage() {
        joinTeams();
        assertTrue(run("Alice /game").contains("[Alice] Usage: /game <start>"));
        // The usage line names the label that was typed, so /bkrs shows /bkrs, and an unknown
        // argument such as stop also gets the usage.
        assertTrue(run("Alice /bkrs stop").contains("[Alice] Usage: /bkrs <start>"));
        assertTrue(run("Bob /game start").contains("[Bob] No permission."));
        // 20 ticks make one second, so the game clock reads 00:01.
        assertTrue(run("Alice /bunkers start", "tick 20", "board Alice").contains("Game Time: 00:01"));
        assertTrue(run("Alice /game start").contains("[Alice] A game is already running."));
        assertTrue(run("console /game start").contains(NON_PLAYER));
    }

    @Test
    public void factionHelpShowsAdminLinesOnlyToAdmins() {
        joinTeams();
        String out = run("Bob /f");
        assertTrue(out.contains("[Bob] /f join <faction>"));
        assertFalse(out.contains("/f claim"));
        assertTrue(run("Bob /f help").contains("[Bob] /f join <faction>"));
        out = run("Alice /team help");
        assertTrue(out.contains("[Alice] /f claim - claim land"));
        assertFalse(out.contains("$"));
        assertTrue(run("console /f help").contains(NON_PLAYER));
    }

    @Test
    public void factionChatTogglesTheChatType() {
        joinTeams();
        assertTrue(run("Bob /f chat").contains("[Bob] Chat set to faction."));
        assertTrue(run("Bob /team c").contains("[Bob] Chat set to all."));
        assertTrue(run("console /f chat").contains(NON_PLAYER));
    }

    @Test
    public void theLongestMatchingSubCommandRuns() {
        joinTeams();
        // Sub-command names match regardless of case, d also reaches deposit, and a word that
        // matches nothing shows the help header.
        assertTrue(run("Bob /F Deposit 5").contains("[Bob] You deposited $5."));
        assertTrue(run("Bob /factions d 5").contains("[Bob] You deposited $5."));
        assertTrue(run("Bob /f nothing").contains("[Bob] Faction commands:"));
    }
}
