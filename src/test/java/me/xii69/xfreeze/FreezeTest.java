package me.xii69.xfreeze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Each test loads the plug-in into the stand-in server in a new folder.
public class FreezeTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    /**
     * A new Server becomes the one that Bukkit's static calls reach. JUnit 4 makes a fresh test
     * object for each test, so each test gets its own server and buffer.
     */
    private final Server server = new Server(new PrintStream(output, true, StandardCharsets.UTF_8));
    private Path config;
    private String enabled;

    @Before
    public void enable() throws Exception {
        server.load(getClass().getClassLoader(), folder.newFolder("plugins"));
        config = folder.getRoot().toPath().resolve("plugins/xFreeze/config.yml");
        // join and op print nothing, so enabled holds just what enabling printed.
        enabled = type("join Staff", "op Staff", "join Bob");
    }

    // Returns what the server printed since the last call.
    private String type(String... lines) throws Exception {
        for (final String line : lines) {
            server.handle(line);
        }
        // trim drops the final line break that println leaves, and reset leaves only the next
        // call's output in the buffer.
        final String printed = output.toString(StandardCharsets.UTF_8).trim();
        output.reset();
        return printed;
    }

    @Test
    public void enableWritesConfigPrintsGreenBannerAndRegistersFreeze() throws Exception {
        // The written file must equal the config.yml the build put on the class path.
        assertEquals(Files.readString(Path.of("target/classes/config.yml")), Files.readString(config));
        assertTrue(enabled.contains("§a#     Version: 1.3.0"));
        // Two arguments: the executor returns false, so the usage is shown.
        assertEquals("[Bob] /freeze <player|reload>", type("Bob /freeze Bob Ann"));
    }

    @Test
    public void freeze() throws Exception {
        assertEquals("[Staff] §b[xFreeze] §aFroze Bob.\n[Bob] §b[xFreeze] §cFrozen by Staff.", type("Staff /freeze Bob"));
        // Freezing sets both speeds to 0, and a move that does not rise goes through.
        assertEquals("Bob at 0.0 64.0 0.0, walk speed 0.0, fly speed 0.0", type("move Bob 0 64 0"));
    }

    @Test
    public void freezingAgainUnfreezes() throws Exception {
        type("Staff /freeze Bob");
        assertEquals("[Staff] §b[xFreeze] §aUnfroze Bob.\n[Bob] §b[xFreeze] §aUnfrozen by Staff.", type("Staff /freeze Bob"));
        // Unfreezing restores the default speeds of 0.2 and 0.1.
        assertEquals("Bob at 0.0 65.0 0.0, walk speed 0.2, fly speed 0.1", type("move Bob 0 65 0"));
    }

    @Test
    public void aFrozenPlayerWhoRisesIsPutBackWhereFrozen() throws Exception {
        type("join Alex", "move Alex 9 64 9", "Staff /freeze Alex", "Staff /freeze Bob");
        // Alex, frozen at 9 64 9, may drop to y 63 and shift sideways. Climbing back to 64 returns
        // him to 9 64 9, not to 8 63 9 where that move began, while Bob's level step passes.
        assertEquals("Alex at 8.0 63.0 9.0, walk speed 0.0, fly speed 0.0", type("move Alex 8 63 9"));
        assertEquals("Alex at 9.0 64.0 9.0, walk speed 0.0, fly speed 0.0", type("move Alex 8 64 9"));
        assertEquals("Bob at 1.0 64.0 0.0, walk speed 0.0, fly speed 0.0", type("move Bob 1 64 0"));
        assertEquals("Bob at 0.0 64.0 0.0, walk speed 0.0, fly speed 0.0", type("move Bob 1 65 0"));
    }

    @Test
    public void reloadReadsTheEditedConfig() throws Exception {
        type("Staff /freeze Bob");
        Files.writeString(config, Files.readString(config).replace("Config reloaded", "Read again"));
        assertEquals("[Staff] §b[xFreeze] §aRead again.", type("Staff /freeze reload"));
        // The console has every permission, and its messages print without a [NAME] prefix.
        assertEquals("§b[xFreeze] §aRead again.", type("CONSOLE /freeze reload"));
    }

    @Test
    public void refusals() throws Exception {
        assertEquals("[Bob] §b[xFreeze] §cNo permission.\n[Bob] §b[xFreeze] §cNo permission.", type("Bob /freeze Staff", "Bob /freeze reload"));
        // Players are looked up case aside, so staff names the sender itself.
        assertEquals("[Staff] §b[xFreeze] §cYou cannot freeze yourself.", type("Staff /freeze staff"));
        assertEquals("[Staff] §b[xFreeze] §cGhost is not online.", type("Staff /freeze Ghost"));
        assertEquals("[Staff] /freeze <player|reload>", type("Staff /freeze"));
    }

    @Test
    public void stopPrintsTheRedBanner() throws Exception {
        type();
        server.stop();
        // stop runs each onDisable, which prints the banner with §c, the red code, instead of §a.
        assertTrue(type().contains("§c#     Version: 1.3.0"));
    }
}
