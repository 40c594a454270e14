// Test helper: a clean game folder (the tests' working directory) and what the game prints.
package host;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class Game {
    private Game() {
    }

    /** Empties the game folder: mods/, resourcepacks/ and options.txt. */
    public static void clean() {
        // Relative paths, so this empties the tests' working directory only.
        for (String name : new String[] {"mods", "resourcepacks", "options.txt"}) {
            Path path = Paths.get(name);
            if (!Files.exists(path)) {
                continue;
            }
            try (Stream<Path> files = Files.walk(path)) {
                // Reverse order deletes children before their folder; a file that cannot be
                // deleted is skipped silently.
                files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * Writes an addon zip in mods/epicfight.addons, with its folder entries as addons have them:
     * each animation name with its JSON, under assets/MODID/animmodels/animations/biped/.
     */
    public static Path addon(String fileName, String modId, String... namesAndJson) {
        String biped = "assets/" + modId + "/animmodels/animations/biped/";
        List<String> entries = new ArrayList<>();
        // Folder entries come parent first, each with empty text, before any file entry.
        for (String folder : new String[] {"assets/", "assets/" + modId + "/", "assets/" + modId + "/animmodels/",
                "assets/" + modId + "/animmodels/animations/", biped}) {
            entries.add(folder);
            entries.add("");
        }
        // Name and JSON pairs; an odd count throws on the last name. Example: "x.json", "{}" gives
        // assets/efdg/animmodels/animations/biped/x.json.
        for (int i = 0; i < namesAndJson.length; i += 2) {
            entries.add(biped + namesAndJson[i]);
            entries.add(namesAndJson[i + 1]);
        }
        return zip(fileName, entries.toArray(String[]::new));
    }

    /** Writes a zip (or jar) in mods/epicfight.addons with exactly the entries given: each name with its text. */
    public static Path zip(String fileName, String... namesAndText) {
        // An existing zip with the same name is overwritten.
        Path zip = Paths.get("mods/epicfight.addons", fileName);
        try {
            Files.createDirectories(zip.getParent());
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip.toFile()))) {
                for (int i = 0; i < namesAndText.length; i += 2) {
                    out.putNextEntry(new ZipEntry(namesAndText[i]));
                    out.write(namesAndText[i + 1].getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return zip;
    }

    /** Runs the action and returns what it printed on standard output (still printed too). */
    public static String printed(Runnable action) {
        PrintStream original = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush on, so everything printed reaches the buffer.
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            // Restored in finally, so a failing action never leaves standard output redirected.
            System.setOut(original);
        }
        String text = buffer.toString(StandardCharsets.UTF_8);
        // Echoed only once the action has finished, so it appears in one block.
        original.print(text);
        return text;
    }
}
