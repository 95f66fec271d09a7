/*
 * Drives the mod end to end through the example ConsoleHost, checking result strings, each
 * player's chat and the stored homes. Each test sets up config/home.json in the working directory,
 * starts a host over its own temporary world folder and stops it afterwards, while the mod class
 * is constructed once for all tests. Chat is read as the stub components' toString, styles in
 * braces, and cleared on each read.
 */
package ru.raltenix.home;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ConsoleHost;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.raltenix.home.core.data.HomeLocation;
import ru.raltenix.home.forge.HomeModForge;

/** Each job through the mod class and the example host. */
class HomeCommandTest {
    /**
     * Relative, so it resolves in the working directory, the same config folder the Platform stub
     * returns.
     */
    private static final Path CONFIG = Path.of("config", "home.json");

    @TempDir
    Path world;
    private ConsoleHost host;

    @BeforeAll
    static void loadMod() {
        new HomeModForge();
    }

    /**
     * Any earlier config is deleted first, so null means no file and a string becomes the whole
     * file before the host starts.
     */
    private void start(String config) throws IOException {
        Files.deleteIfExists(CONFIG);
        if (config != null) {
            Files.createDirectories(CONFIG.getParent());
            Files.writeString(CONFIG, config);
        }
        host = new ConsoleHost(world);
    }

    @AfterEach
    void stop() {
        host.stop();
    }

    private ServerPlayer player(String name) {
        return host.server.m_6846_().join(name);
    }

    /** Messages since the last call. */
    private String chat(String name) {
        ServerPlayer player = player(name);
        String text = player.messages.stream().map(Object::toString).collect(Collectors.joining("\n"));
        // Clearing makes the next read start fresh; tests also call chat only to discard output
        // before the part they check.
        player.messages.clear();
        return text;
    }

    private Map<String, HomeLocation> homes(String name) {
        return HomeModCommon.getHomeManager().getHomes(player(name).m_20148_());
    }

    @Test
    void startWritesTheDefaultsAndHomesOutliveARestart() throws IOException {
        start(null);
        // Checks the defaults written on a first start; the expected space after the colon comes
        // from pretty printing.
        assertTrue(Files.readString(CONFIG).contains("\"teleport_delay_seconds\": 3"));
        host.run("Steve /home set base");
        host.stop();
        // A new host over the same world folder, after the stopping event, so base can only come
        // back from disk.
        host = new ConsoleHost(world);
        host.run("Steve /home list 1");
        assertTrue(chat("Steve").contains("1. {gray}base "));
    }

    @Test
    void listPromptsWhenEmptyAndClampsThePage() throws IOException {
        start(null);
        assertEquals("result 1", host.run("Steve /home"));
        assertEquals("[+] Create your first home{green, suggest_command /home set }", chat("Steve"));
        for (int i = 1; i <= 7; i++) host.run("Steve /home set h" + i);
        assertTrue(chat("Steve").contains("Page 1/2 {gray}[Next >]{yellow, run_command /home list 2}"));
        // Page 9 is clamped to the last page; with five per page, as h6 heading page 2 shows,
        // seven homes fill two pages.
        host.run("Steve /home list 9");
        String page = chat("Steve");
        assertTrue(page.startsWith("=== Your Homes (7/10) ==={gold}\n6. {gray}h6 ") && page.contains("\n7. {gray}h7 "));
        assertTrue(page.contains("[< Prev] {yellow, run_command /home list 1}Page 2/2 {gray}\n"));
    }

    @Test
    void setRefusesAnEmptyNameAndANewNamePastTheLimitButMovesAnExistingOne() throws IOException {
        // Only the limit is set, to 2, so a and b already fill it.
        start("{\"homes_limit_default\": 2}");
        host.run("Steve /home set a");
        host.run("Steve /home set b");
        chat("Steve");
        host.run("Steve /home set \"\"");
        host.run("Steve /home set c");
        assertEquals("Home name cannot be empty!{red}\nYou have reached the limit of 2 homes!{red}", chat("Steve"));
        // Moving Steve first shows that re-setting b at the limit replaces its location, stored
        // with the full dimension id.
        host.run("Steve at 1 2 3 the_end");
        host.run("Steve /home set b");
        assertEquals(Set.of("a", "b"), homes("Steve").keySet());
        assertEquals("minecraft:the_end", homes("Steve").get("b").dimension);
    }

    @Test
    void delRemovesAHomeAndReportsAMissingOne() throws IOException {
        start(null);
        host.run("Steve /home set base");
        host.run("Steve /home del base");
        assertTrue(homes("Steve").isEmpty());
        chat("Steve");
        host.run("Steve /home del base");
        assertTrue(chat("Steve").startsWith("Home 'base' not found!{red}"));
    }

    @Test
    void renameTakesOnlyAnExistingHomeToAFreeName() throws IOException {
        start(null);
        host.run("Steve /home set far");
        host.run("Steve /home set base");
        host.run("Steve /home rename far \"nether spot\"");
        assertEquals(Set.of("base", "nether spot"), homes("Steve").keySet());
        chat("Steve");
        host.run("Steve /home rename base \"nether spot\"");
        host.run("Steve /home rename far x");
        // Both refusals, in order: a target name already taken, then an old name the first rename
        // removed.
        assertEquals("Home 'nether spot' already exists!{red}\nHome 'far' not found!{red}", chat("Steve"));
    }

    @Test
    void teleportMovesToAnotherDimensionAfterTheDelay() throws Exception {
        // Even a delay of 0 goes through the scheduler thread and then executeOnMainThread, so the
        // test has to wait for the move.
        start("{\"teleport_delay_seconds\": 0}");
        host.run("Steve at 100 70 -20 minecraft:the_nether");
        host.run("Steve /home set far");
        host.run("Steve at 0 64 0");
        chat("Steve");
        host.run("Steve /home nope");
        host.run("Steve /home far");
        ServerPlayer steve = player("Steve");
        // Polls at most 250 times 20 ms, about 5 seconds, until all three messages have arrived.
        for (int i = 0; i < 250 && steve.messages.size() < 3; i++) Thread.sleep(20);
        assertEquals("Home 'nope' not found!{red}\nTeleporting to 'far' in 0 seconds...{yellow}\nTeleported to 'far'!{green}", chat("Steve"));
        assertEquals("minecraft:the_nether", steve.m_9236_().m_46472_().m_135782_().toString());
        assertEquals(-20, steve.m_20189_());
    }

    @Test
    void shareSendsTheCoordinatesToChosenPlayersOrEveryone() throws IOException {
        start(null);
        host.run("Alex at 5 5 5");
        host.run("Steve /home set base");
        chat("Steve");
        host.run("Steve /home share base Alex");
        String shared = "Steve shared home 'base': {aqua}[0.0, 64.0, 0.0]{gold, copy_to_clipboard 0.0, 64.0, 0.0}";
        // The dimension is quoted and each coordinate has six decimals; running this as Alex later
        // stores base at y 64.
        String add = "/home add \"minecraft:overworld\" 0.000000 64.000000 0.000000 base";
        assertEquals(shared + " [Add Home]{green, suggest_command " + add + "}", chat("Alex"));
        assertEquals("Shared home 'base' with Alex{green}", chat("Steve"));
        host.run("Steve /home share_coords base");
        assertEquals(shared, chat("Alex"));
        assertEquals(shared, chat("Steve"));
        assertEquals("result 0", host.run("Steve /home share nope Alex"));
        assertEquals("Home 'nope' not found!{red}", chat("Steve"));
        host.run("Alex " + add);
        assertEquals(64, homes("Alex").get("base").y);
    }

    @Test
    void aConsoleCommandGivesZeroAndNoMessage() throws IOException {
        start(null);
        host.run("Steve /home set base");
        chat("Steve");
        // A line starting with a slash runs as the console, without a player, so the command gives
        // 0 and Steve hears nothing.
        assertEquals("result 0", host.run("/home base"));
        assertEquals("", chat("Steve"));
    }
}
