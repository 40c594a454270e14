/*
 * Writes options.txt in the working directory and sets the mod's static addon flags, then reads
 * the warning procedures' results, some through CreativeTabTest's tooltip helpers. It maps each
 * flag to the items whose tooltip becomes valid, checks the crash warning given when the resource
 * pack is not listed, and checks the results when options.txt is missing, has no resourcePacks
 * line, or cannot be read.
 */
package net.lannerix.epicfightutilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Game;
import host.Launcher;
import net.lannerix.epicfightutilities.network.EpicFightUtilitiesModVariables;
import net.lannerix.epicfightutilities.procedures.EpicFightWarningProcedure;

// The warning procedures behind the tooltips: which flag each item reads, and what options.txt decides.
class WarningProceduresTest {
    /**
     * An options.txt line whose resourcePacks list includes the mod's pack, so that a valid
     * dependency gives the VALID tooltip.
     */
    static final String ENABLED = "resourcePacks:[\"vanilla\",\"file/Epic Fight - Utilities\"]\n";

    @BeforeAll
    static void start() {
        Game.clean();
        Launcher.start();
    }

    @Test
    void eachItemReadsTheFlagOfItsAddon() throws Exception {
        Files.writeString(Path.of("options.txt"), ENABLED);
        Map<String, List<String>> validByFlag = new TreeMap<>();
        // Only one flag is true at a time: each is set by reflection, the items with a VALID
        // tooltip are collected, and the flag is reset before the next one.
        for (String flag : List.of("IsEpicFightLoad", "IsEpicACGLoad", "IsYamatoLoad", "IsDualGreatswordLoad", "IsSanjiLoad", "IsInfernalLoad")) {
            EpicFightUtilitiesModVariables.class.getField(flag).setBoolean(null, true);
            validByFlag.put(flag, CreativeTabTest.tooltipsOfTab().entrySet().stream().filter(e -> e.getValue().equals(CreativeTabTest.VALID)).map(Map.Entry::getKey).toList());
            EpicFightUtilitiesModVariables.class.getField(flag).setBoolean(null, false);
        }
        // Map equality ignores key order, so the TreeMap compares fine, but each list must match
        // in order and exactly; an item that turned valid under two flags would fail.
        assertEquals(Map.of(
                "IsEpicFightLoad", List.of("exampleaxe", "examplesword", "example_greatsword", "example_dagger", "example_spear", "example_longsword", "example_tachi", "examplekatana"),
                "IsEpicACGLoad", List.of("example_scythe", "example_greataxe", "example_dualsword", "example_rapier", "example_rapier_2"),
                "IsYamatoLoad", List.of("example_yamato"),
                "IsDualGreatswordLoad", List.of("example_greatsword_2"),
                "IsSanjiLoad", List.of("example_sanji"),
                "IsInfernalLoad", List.of("example_infernal")), validByFlag);
    }

    @Test
    void packNotEnabledWarnsThatTheGameWillCrash() throws IOException {
        Files.writeString(Path.of("options.txt"), "lang:en_us\nresourcePacks:[\"vanilla\"]\n");
        EpicFightUtilitiesModVariables.IsEpicFightLoad = true;
        // The flag is on but the pack is absent from resourcePacks, so the procedure returns the
        // crash warning, not the valid text.
        assertEquals("The dependency on this object is valid, but you don't have the package activated and therefore the game will crash.", EpicFightWarningProcedure.execute());
        EpicFightUtilitiesModVariables.IsEpicFightLoad = false;
        // Once the flag is off, the missing dependency decides the result whatever options.txt
        // says.
        assertEquals(CreativeTabTest.NO_DEPENDENCY, EpicFightWarningProcedure.execute());
    }

    @Test
    void optionsFileMissingWithoutPacksOrUnreadable() throws IOException {
        Game.clean();
        // Right after Game.clean the procedure finds no options.txt.
        assertEquals("Options file not found.", EpicFightWarningProcedure.execute());
        Files.writeString(Path.of("options.txt"), "lang:en_us\n");
        // A file with no resourcePacks line gives an empty string rather than a warning.
        assertEquals("", EpicFightWarningProcedure.execute());
        Game.clean();
        // A directory at that path exists but cannot be read as a file, which leads to the
        // read-error message.
        Files.createDirectory(Path.of("options.txt"));
        assertEquals("An error occurred while reading the options file.", EpicFightWarningProcedure.execute());
        // Removes the directory so that later tests writing options.txt do not fail.
        Game.clean();
    }
}
