/*
 * Runs the /epicfight utilities commands through the test launcher. It checks the chat and console
 * text they print, and the cache and pack folders they leave. All tests share one launch with a
 * single efdg addon, so each test that needs a built pack or a particular options.txt sets that up
 * itself.
 */
package net.lannerix.addonsloader;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Game;
import host.Launcher;

/** /epicfight utilities clear ..., addons list, addons build and rebuild. */
class CommandsTest {
    static final Path CACHE = Paths.get("mods/.epicfight");
    static final Path PACK = Paths.get("resourcepacks/Epic Fight - Utilities");
    static final Path OPTIONS = Paths.get("options.txt");
    /**
     * The one animation the efdg addon supplies, at the path where the generated pack should hold
     * it.
     */
    static final Path AIRSLASH = PACK.resolve("assets/epic_fight_utilities/animmodels/animations/biped/efdg/greatsword_dual_airslash.json");

    @BeforeAll
    static void start() {
        Game.clean();
        Game.addon("dual_greatsword.zip", "efdg", "greatsword_dual_airslash.json", "{\"a\": 1}");
        Launcher.start();
    }

    /**
     * Runs the command and then Launcher.awaitModThreads inside one capture, so output from both
     * calls is in the returned text.
     */
    static String run(String command) {
        return Game.printed(() -> {
            Launcher.command(command);
            Launcher.awaitModThreads();
        });
    }

    @Test
    void addonsListShowsTheLoadedAddons() {
        assertTrue(run("/epicfight utilities addons list").contains("[Chat] §aList of Loaded Addons: §b\nKnown Addons: [Epic Fight - Dual GreatSword By Corvane]"));
    }

    @Test
    void clearDeletesCacheResourcePackOrBoth() {
        // Builds first so there is a cache and a pack to clear; clearing only the cache must leave
        // the pack's animation in place.
        run("/epicfight utilities addons build");
        assertTrue(run("/epicfight utilities clear cache").contains("[Chat] §aCache cleared successfully!"));
        assertFalse(Files.exists(CACHE));
        assertTrue(Files.exists(AIRSLASH));
        assertTrue(run("/epicfight utilities clear resourcepack").contains("[Chat] §aResourcepack cleared successfully!"));
        assertFalse(Files.exists(PACK));
        // Rebuilds so that clear both has both folders to remove.
        run("/epicfight utilities addons build");
        assertTrue(run("/epicfight utilities clear both").contains("[Chat] §aBoth cache and resourcepack cleared successfully!"));
        assertFalse(Files.exists(CACHE) || Files.exists(PACK));
    }

    @Test
    void rebuildClearsThenRunsThePipelineAndReloadsTheEnabledPack() throws IOException {
        // Lists the pack as enabled in options.txt, which is what lets rebuild go on to the reload
        // steps.
        Files.writeString(OPTIONS, "resourcePacks:[\"vanilla\",\"file/Epic Fight - Utilities\"]\n");
        Files.createDirectories(PACK);
        // A stray file in the pack shows that rebuild deletes the old pack before writing the new
        // one.
        Files.writeString(PACK.resolve("leftover.txt"), "");
        String chat = run("/epicfight utilities addons rebuild");
        assertFalse(Files.exists(PACK.resolve("leftover.txt")));
        assertTrue(Files.readString(AIRSLASH).trim().equals("{\"a\": 1}"));
        assertTrue(chat.contains("[Chat] §bClearing all data..."), chat);
        assertTrue(chat.contains("[Chat] §aProgress: [====================] 100.00%"), chat);
        assertTrue(chat.contains("[Chat] §aResource Pack detected, starting assets and data reload..."), chat);
        // Each reload runs on its main thread (the stand-ins refuse it elsewhere), in order, while the countdown goes on
        int datapacks = chat.indexOf("[Chat] §bReloading datapacks...");
        // Resource packs must finish reloading after their start message and before the datapack
        // reload begins.
        assertTrue(chat.indexOf("[Client] Resource packs reloaded") > chat.indexOf("[Chat] §bReloading resourcepacks..."), chat);
        assertTrue(chat.indexOf("[Client] Resource packs reloaded") < datapacks, chat);
        assertTrue(chat.indexOf("[Chat] Reloading!") > datapacks && chat.contains("[Server] Data packs reloaded"), chat);
        assertTrue(chat.lastIndexOf("[Chat] §aDone...") > datapacks, chat);
    }

    @Test
    void aPlayerWhoIsNoOperatorMayListTheAddonsButNotClearOrBuild() {
        run("/epicfight utilities addons build");
        // Drops the shared player to level 0; the finally block restores 4 so the other tests keep
        // operator rights.
        Launcher.player.permissionLevel = 0;
        try {
            assertTrue(run("/epicfight utilities clear both").contains("[Chat] §cUnknown or incomplete command"));
            assertTrue(run("/epicfight utilities addons rebuild").contains("[Chat] §cUnknown or incomplete command"));
            // The refused commands must have left both folders untouched.
            assertTrue(Files.exists(CACHE) && Files.exists(PACK));
            assertTrue(run("/epicfight utilities addons list").contains("[Chat] §aList of Loaded Addons"));
        } finally {
            Launcher.player.permissionLevel = 4;
        }
    }

    @Test
    void buildTellsWhenThePackIsNotEnabledOrTheOptionsAreMissing() throws IOException {
        // Only vanilla is enabled, so build must report the pack as not detected and skip the
        // reload.
        Files.writeString(OPTIONS, "resourcePacks:[\"vanilla\"]\n");
        String chat = run("/epicfight utilities addons build");
        assertTrue(chat.contains("[Chat] §aInitializing constructors..."), chat);
        assertTrue(chat.contains("[Chat] §cThe corresponding resource pack was not detected. Please enable it and press F3 + T."), chat);
        assertFalse(chat.contains("Reloading!"), chat);
        // Without options.txt, the same command reports a missing configuration file instead.
        Files.delete(OPTIONS);
        assertTrue(run("/epicfight utilities addons build").contains("[Chat] §cConfiguration file not found."));
    }
}
