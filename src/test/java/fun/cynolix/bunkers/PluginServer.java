package fun.cynolix.bunkers;

import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.ConsoleServer;

/**
 * Starts the plugin in the stand-in server, as the README's start command does, in a fresh folder
 * for each test, and drives it with console lines.
 */
public abstract class PluginServer {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    protected ConsoleServer server;

    @Before
    public void startServer() throws Exception {
        server = new ConsoleServer(folder.getRoot(), new PrintStream(output, true, "UTF-8"));
    }

    /**
     * Runs the lines and returns what they printed, colour codes left out. Fails on any error
     * that the server reports.
     */
    protected String run(String... lines) {
        output.reset();
        for (String line : lines) server.line(line);
        String printed = new String(output.toByteArray(), StandardCharsets.UTF_8).replaceAll("\u00c2?\u00a7.", "");
        assertFalse(printed, printed.matches("(?s).*(Exception|Could not pass|internal error|threw).*"));
        return printed;
    }

    protected File dataFile(String name) {
        return new File(folder.getRoot(), "plugins/Bunkers/" + name);
    }

    /**
     * Opens joining, then Alice (op) and Bob join GREEN and Carol joins RED.
     */
    protected void joinTeams() {
        run("tick 100", "join Alice op", "join Bob", "join Carol",
                "Alice /f join GREEN", "Bob /f join GREEN", "Carol /f join RED");
    }

    /**
     * Starts the game and lets the 300 seconds of invincibility run out.
     */
    protected void startFighting() {
        run("Alice /game start", "tick 6020");
    }
}
