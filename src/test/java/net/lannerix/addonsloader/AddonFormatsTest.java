/*
 * Checks that addons packed by other tools still load: a zip with no folder entries, a jar with
 * spaces around its mod id, and a file whose name merely ends with a dictionary animation's name.
 * A single launch in start serves all three tests.
 */
package net.lannerix.addonsloader;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Game;
import host.Launcher;
import net.lannerix.addonsloader.network.AddonsLoaderModVariables;

/** The addons as other tools write them: a zip without folder entries, spaces in mods.toml, look-alike names. */
class AddonFormatsTest {

    @BeforeAll
    static void start() {
        Game.clean();
        // Game.zip writes only this file entry, so unlike Game.addon the archive has no directory
        // entries.
        Game.zip("plain_moves.zip", "assets/plainmoves/animmodels/animations/biped/greatsword_dual_airslash.json", "{\"c\": 3}");
        Game.zip("jar_moves.jar", "META-INF/mods.toml", "[[mods]]\nmodId = \"jarmoves\"\n",
                "assets/jarmoves/animmodels/animations/biped/kick.json", "{\"d\": 4}");
        // The old_ prefix makes this name differ from the dictionary's
        // greatsword_dual_airslash.json.
        Game.addon("dual_greatsword.zip", "efdg", "old_greatsword_dual_airslash.json", "{\"e\": 5}");
        Launcher.start();
    }

    @Test
    void zipWithoutFolderEntriesIsCached() {
        assertTrue(Files.exists(Paths.get("mods/.epicfight/biped/plainmoves/greatsword_dual_airslash.json")));
    }

    @Test
    void jarWithSpacesAroundTheModIdIsDetected() {
        String addons = AddonsLoaderModVariables.Addons_Loader;
        // The jar must be listed by its mod id, never by its file name.
        assertTrue(addons.contains("jarmoves") && !addons.contains("jar_moves.jar"), addons);
    }

    @Test
    void aLookAlikeFileNameIsNotTakenForTheDictionaryAnimation() {
        assertFalse(Files.exists(Paths.get("resourcepacks/Epic Fight - Utilities/assets/epic_fight_utilities/animmodels/animations/biped/efdg/greatsword_dual_airslash.json")));
    }
}
