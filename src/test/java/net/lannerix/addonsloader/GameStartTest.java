/*
 * Prepares one game folder holding each kind of addon the loader sorts, then launches once. The
 * tests check the startup result: the cache, the generated resource pack, the addon list in
 * AddonsLoaderModVariables and in the mod description, and the EpicFightUtilitiesModVariables
 * flags. They also check that leftovers of a known addon that is no longer installed are removed.
 */
package net.lannerix.addonsloader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Game;
import host.Launcher;
import net.lannerix.addonsloader.network.AddonsLoaderModVariables;
import net.lannerix.epicfightutilities.network.EpicFightUtilitiesModVariables;
import net.minecraftforge.fml.ModList;

/** The addons are loaded when the game starts (FMLLoadCompleteEvent). */
class GameStartTest {
    static final String AIRSLASH = "{\"format\": \"ATTRIBUTES\", \"animation\": [{\"name\": \"Root\", \"time\": [0.0, 0.5]}]}";
    static final String PACK = "resourcepacks/Epic Fight - Utilities/";
    static final String BIPED = "/epic_fight_utilities/animmodels/animations/biped/";

    @BeforeAll
    static void start() throws IOException {
        Game.clean();
        // A known addon (efdg) with one dictionary animation and one extra file that the pack must
        // not receive.
        Game.addon("dual_greatsword.zip", "efdg", "greatsword_dual_airslash.json", AIRSLASH, "extra/not_in_dictionary.json", "{\"a\": 1}");
        // An addon with an unknown mod id: it is cached and listed as detected, but adds nothing
        // to the pack.
        Game.addon("my_moves.zip", "mymoves", "spin.json", "{\"b\": 2}");
        // A zip holding only readme.txt, with no mods.toml or assets, which is expected to be
        // listed as invalid.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream("mods/epicfight.addons/broken.zip"))) {
            out.putNextEntry(new ZipEntry("readme.txt"));
        }
        // A jar declaring the mod id epicfight, which is expected to be renamed with .DISABLE and
        // listed as disabled.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream("mods/epicfight.addons/epicfight-core.jar"))) {
            out.putNextEntry(new ZipEntry("META-INF/mods.toml"));
            out.write("[[mods]]\nmodId=\"epicfight\"\n".getBytes(StandardCharsets.UTF_8));
        }
        // A file already ending in .DISABLE, which is expected in the disabled list under its name
        // without the suffix.
        Files.writeString(Paths.get("mods/epicfight.addons/old_moves.zip.DISABLE"), "");
        // Restos de un addon conocido que ya no está: ACG
        for (String stale : new String[] {"mods/.epicfight/biped/epicacg/battle_scythe_auto1.json",
                PACK + "assets" + BIPED + "epicacg/battle_scythe_auto1.json", PACK + "data" + BIPED + "epicacg/battle_scythe_auto1.json"}) {
            Files.createDirectories(Paths.get(stale).getParent());
            Files.writeString(Paths.get(stale), "{}");
        }
        Launcher.start();
    }

    @Test
    void knownAddonReachesCacheAndPackAndItsItemsAreValidated() throws IOException {
        assertTrue(Files.exists(Paths.get("mods/.epicfight/biped/efdg/greatsword_dual_airslash.json")));
        assertTrue(Files.exists(Paths.get("mods/.epicfight/biped/mymoves/spin.json")));
        assertTrue(Files.exists(Paths.get(PACK + "pack.mcmeta")));
        assertTrue(Files.size(Paths.get(PACK + "pack.png")) > 0);
        // Both the assets side and the data side get the dictionary animation; neither gets the
        // extra file or the unknown addon's file.
        for (String side : new String[] {"assets", "data"}) {
            Path animation = Paths.get(PACK + side + BIPED + "efdg/greatsword_dual_airslash.json");
            assertEquals(AIRSLASH, Files.readString(animation).trim());
            assertFalse(Files.exists(Paths.get(PACK + side + BIPED + "efdg/not_in_dictionary.json")));
            assertFalse(Files.exists(Paths.get(PACK + side + BIPED + "mymoves/spin.json")));
        }
        assertTrue(EpicFightUtilitiesModVariables.IsDualGreatswordLoad);
        assertFalse(EpicFightUtilitiesModVariables.IsEpicACGLoad);
    }

    @Test
    void addonsAreListedByStateInTheVariableAndTheModDescription() {
        String addons = AddonsLoaderModVariables.Addons_Loader;
        // Sections come in the order known, detected, invalid, disabled; the order of the disabled
        // entries is not pinned, so the next line checks them with contains.
        assertTrue(addons.startsWith("\nKnown Addons: [Epic Fight - Dual GreatSword By Corvane]\nDetected Addons: [mymoves]"
                + "\nInvalid Addons: [broken.zip]\nDisabled Addons: ["), addons);
        assertTrue(addons.contains("epicfight-core.jar") && addons.contains("old_moves.zip"), addons);
        // The epicfight jar must be disabled by renaming it on disk, not only in the list.
        assertTrue(Files.exists(Paths.get("mods/epicfight.addons/epicfight-core.jar.DISABLE")));
        // The same grouping goes into the mod description as bulleted lists, with a reason beside
        // each invalid addon.
        String description = ModList.get().getModContainerById("epic_fight_utilities").get().getModInfo().getDescription();
        assertTrue(description.contains("Known Addons:\n- Epic Fight - Dual GreatSword By Corvane\n\nDetected Addons:\n- mymoves"), description);
        assertTrue(description.contains("Invalid Addons:\n- broken.zip: Invalid structure or missing modId"), description);
    }

    @Test
    void staleFoldersOfAnAbsentKnownAddonAreRemoved() {
        assertFalse(Files.exists(Paths.get("mods/.epicfight/biped/epicacg")));
        assertFalse(Files.exists(Paths.get(PACK + "assets" + BIPED + "epicacg")));
        assertFalse(Files.exists(Paths.get(PACK + "data" + BIPED + "epicacg")));
    }
}
