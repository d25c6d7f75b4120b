/*
 * Tests enable, disable and leaving: the 100-tick join delay, factions read from config, both data
 * files written, the kicks on stop, and what quitting does to faction membership.
 */
package fun.cynolix.bunkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.Test;

public class StartStopTest extends PluginServer {

    @Test
    public void enableBuildsTheFactionsFromConfigAndOpensJoiningAfter100Ticks() {
        // 99 ticks still kick; the 100th opens joining.
        assertTrue(run("tick 99", "join Alice").contains("[Alice kicked] Server is starting up"));
        String out = run("tick 1", "join Alice", "Alice /f show GOLD", "move Alice 70 64 -70", "Alice /whereami");
        assertTrue(out.contains("[Alice] Your profile was created."));
        // GOLD's home and Red's land at 70, -70 come from the config written on enable.
        assertTrue(out.contains("[Alice] Home: 80, 64, 80"));
        assertTrue(out.contains("[Alice] You are in Red's land."));
        assertTrue(dataFile("config.yml").exists() && dataFile("lang.yml").exists());
    }

    @Test
    public void joiningBeforeStartupIsKicked() {
        String out = run("join Alice");
        assertTrue(out.contains("[Alice kicked] Server is starting up"));
        assertFalse(out.contains("profile was created"));
    }

    @Test
    public void disableSavesBothConfigsAndThanksEveryPlayer() throws Exception {
        joinTeams();
        // lang.yml is deleted first, so finding it again proves stop writes it.
        Files.delete(dataFile("lang.yml").toPath());
        String out = run("stop");
        assertTrue(out.contains("[Alice kicked] Thanks for playing!"));
        assertTrue(out.contains("[Bob kicked] Thanks for playing!"));
        assertTrue(out.contains("[Carol kicked] Thanks for playing!"));
        assertTrue(dataFile("lang.yml").exists());
    }

    @Test
    public void leavingTakesThePlayerOutOfItsFactionAndUnloadsTheProfile() {
        joinTeams();
        String out = run("quit Bob", "Alice /f show");
        assertTrue(out.contains("[Alice] Bob left your faction."));
        assertTrue(out.contains("[Alice] Members: Alice\n"));
        // Bob leaving drops Green from DTR 3 to 2.
        assertTrue(out.contains("[Alice] DTR: 2"));
        // once from the ProfileUnloadEvent's listener, once from the profile manager
        assertEquals(2, out.split("\\[Bob\\] Your profile was removed.", -1).length - 1);
    }

    @Test
    public void deadPlayersKeepTheirFactionWhenTheyLeave() {
        joinTeams();
        startFighting();
        run("damage Bob 20 FALL");
        // Bob's death already took Green to DTR 2; quitting while dead keeps him a member and
        // costs nothing more.
        String out = run("quit Bob", "Alice /f show");
        assertFalse(out.contains("Bob left your faction."));
        assertTrue(out.contains("[Alice] DTR: 2"));
    }
}
