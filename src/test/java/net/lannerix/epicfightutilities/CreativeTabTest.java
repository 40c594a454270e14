/*
 * Prepares files on disk before launching: an options file that enables the mod's resource pack,
 * and an addon zip under mods/epicfight.addons that holds one dual greatsword animation JSON. It
 * then starts the game and reads the mod's creative tab. The tab must list 20 items in a fixed
 * order. Only example_greatsword_2 shows the valid-dependency text, three items show no tooltip,
 * and all the others show the no-dependency warning.
 */
package net.lannerix.epicfightutilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;

import host.Game;
import host.Launcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

// The creative tab lists the 20 items; each tooltip shows its addon's warning.
class CreativeTabTest {
    static final String VALID = "The dependency on this object is valid, you can use it.";
    static final String NO_DEPENDENCY = "This object has no dependency, if you use it your game will crash";

    @Test
    void tabListsTheItemsWithTheWarningOfTheirAddon() throws IOException {
        Game.clean();
        // These files are written after Game.clean and before Launcher.start, so the launch reads
        // them.
        Files.writeString(Path.of("options.txt"), "resourcePacks:[\"vanilla\",\"file/Epic Fight - Utilities\"]\n");
        Files.createDirectories(Path.of("mods/epicfight.addons"));
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(Path.of("mods/epicfight.addons/dual_greatsword.zip")))) {
            String folder = "";
            // The lookbehind split keeps the slash at the end of each part, so folder grows into
            // "assets/", "assets/efdg/" and so on. Each of these is written as a directory entry
            // ending in a slash.
            for (String part : "assets/efdg/animmodels/animations/biped/".split("(?<=/)")) {
                zip.putNextEntry(new ZipEntry(folder += part));
            }
            zip.putNextEntry(new ZipEntry(folder + "greatsword_dual_airslash.json"));
            // The bytes go into the last opened entry, the JSON file. Closing the try block
            // finishes the zip before Launcher.start reads it.
            zip.write("{\"format\":\"attribute\"}".getBytes());
        }

        Launcher.start();

        Map<String, String> tooltips = tooltipsOfTab();
        // tooltips is a LinkedHashMap, so its keys keep the tab's order and the list comparison
        // also checks the order.
        assertEquals(List.of("exampleaxe", "test_1", "examplesword", "example_greatsword", "example_dagger", "example_spear", "example_longsword",
                "example_tachi", "examplekatana", "example_scythe", "example_greataxe", "example_dualsword", "example_rapier", "example_rapier_2",
                "example_yamato", "example_gloves", "example_sanji", "example_infernal", "example_greatsword_2", "execute_luminic_blade"),
                List.copyOf(tooltips.keySet()));
        // The switch picks the expected text for each item, and an item with no tooltip lines is
        // expected to give the empty string.
        tooltips.forEach((item, tooltip) -> assertEquals(switch (item) {
            case "example_greatsword_2" -> VALID;
            case "test_1", "example_gloves", "execute_luminic_blade" -> "";
            default -> NO_DEPENDENCY;
        }, tooltip, item));
    }

    /** Each item of the mod's tab, by name, with its tooltip lines as the client shows them. */
    static Map<String, String> tooltipsOfTab() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(new ResourceLocation("epic_fight_utilities", "epic_fight_utilities"));
        // Fills the tab's contents, which getDisplayItems reads next.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
        Map<String, String> tooltips = new LinkedHashMap<>();
        for (ItemStack stack : tab.getDisplayItems()) {
            List<Component> lines = new ArrayList<>();
            // The level and flag arguments are null, and the collected lines are joined with
            // newlines.
            stack.getItem().appendHoverText(stack, null, lines, null);
            // If a later stack had the same key, put would replace its text but keep its first
            // position in the map.
            tooltips.put(BuiltInRegistries.ITEM.getKey(stack.getItem()).m_135815_(), String.join("\n", lines.stream().map(Component::getString).toList()));
        }
        return tooltips;
    }
}
