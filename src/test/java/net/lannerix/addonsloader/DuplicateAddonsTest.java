/*
 * Checks that two addon zips declaring the same mod id, efdg, make Launcher.start fail and leave
 * no efdg folder in the cache.
 */
package net.lannerix.addonsloader;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

import host.Game;
import host.Launcher;

/** Two addons with one mod id stop the load before anything is cached. */
class DuplicateAddonsTest {

    @Test
    void duplicateModIdStopsTheLoad() {
        Game.clean();
        Game.addon("dual_greatsword.zip", "efdg", "greatsword_dual_airslash.json", "{}");
        Game.addon("dual_greatsword_copy.zip", "efdg", "greatsword_dual_airslash.json", "{}");
        Throwable error = assertThrows(RuntimeException.class, Launcher::start);
        // The error can arrive wrapped, so the loop descends to the innermost cause, whose message
        // must name the duplicate mod ids.
        while (error.getCause() != null) {
            error = error.getCause();
        }
        assertTrue(error.getMessage().contains("Duplicate Mod IDs detected!"), error.getMessage());
        // Caching must not have begun for the clashing mod id.
        assertFalse(Files.exists(Paths.get("mods/.epicfight/biped/efdg")));
    }
}
