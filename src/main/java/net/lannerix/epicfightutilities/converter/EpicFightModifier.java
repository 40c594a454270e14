/*
 * Copies the biped animation JSON files out of each addon .jar or .zip into the cache folder,
 * stripping each file's outer braces on the way. For every archive, extractModIdFromAssets takes
 * the mod id from the first matching assets path. isValidJsonEntry then filters entries by that id
 * and two exclusion lists, and each surviving entry is written to cacheDir/biped/<modid>/<relative
 * path>. needsUpdate compares the stripped archive text with the existing cache file, so unchanged
 * files are not rewritten. An IOException aborts only the current archive; the others continue.
 */
package net.lannerix.epicfightutilities.converter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.server.packs.resources.ResourceManager;

public class EpicFightModifier {
    /**
     * A match as a full path segment anywhere in the entry name excludes it, e.g.
     * .../biped/data/x.json.
     */
    private static final List<String> EXCLUDED_FOLDERS = Arrays.asList(
            "data", "gs_yoimiya", "trash_bin_master"
    );

    /**
     * Matched against the bare file name only, so these names are excluded in every folder and for
     * every mod id.
     */
    private static final List<String> EXCLUDED_FILES = Arrays.asList(
    "javelin_throw_up.json", "javelin_throw_mid.json", "javelin_throw_down.json",   // 3 files
    "javelin_aim_up.json", "javelin_aim_mid.json", "javelin_aim_down.json",         // 3 files
    "bow_shot_up.json", "bow_shot_mid.json", "bow_shot_down.json",                  // 3 files
    "bow_aim_up.json", "bow_aim_mid.json", "bow_aim_down.json",                     // 3 files
    "sao_single_sword_guard.json", "sao_rapier_dash_short.json",                    // 2 files
    "sao_rapier_dash_long.json", "destiny_aim_mid.json", "dmc5_v_jc.json",          // 3 files
    "fall_attack_test.json", "fall_attack_test_l.json", "single_blade_1.json",      // 3 files
    "test_anim.json"                                                                // 1 file
    // Total: 21 files
    );

    public static void executeProcessAddons(File addonsDir, File cacheDir, ResourceManager resourceManager, String modID) {
        if (!addonsDir.exists() || !addonsDir.isDirectory()) {
            System.out.println("[Epic Fight - Utilities / Process] No se encontró ninguna carpeta de complementos. Se omite el procesamiento.");
            return;
        }

        // mkdirs also creates any missing parent folders of the cache path.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        File[] files = addonsDir.listFiles();
        if (files == null || files.length == 0) {
            System.out.println("[Epic Fight - Utilities / Process] No se detectaron complementos.");
            return;
        }

        for (File file : files) {
            if (file.isFile() && (file.getName().endsWith(".jar") || file.getName().endsWith(".zip"))) {
                // An archive without an assets/<id>/.../animmodels/animations/biped/ entry yields
                // null and is skipped before being opened a second time.
                String modId = extractModIdFromAssets(file);
                if (modId == null) {
                    System.out.println("[Epic Fight - Utilities / Process] No se pudo determinar mod:id para " + file.getName());
                    continue;
                }

                try (ZipFile zipFile = new ZipFile(file)) {
                    Enumeration<? extends ZipEntry> entries = zipFile.entries();

                    for (ZipEntry entry : Collections.list(entries)) {
                        if (isValidJsonEntry(entry, modId)) {
                            // Turns assets/foo/animmodels/animations/biped/sword/slash.json into
                            // sword/slash.json, giving cacheDir/biped/foo/sword/slash.json.
                            String entryPath = entry.getName().replace("assets/" + modId + "/animmodels/animations/biped/", "");
                            File outputFile = new File(cacheDir, "biped/" + modId + "/" + entryPath);
                            // Canonical paths resolve any .. segments in the entry name, and an
                            // entry that would land outside cacheDir is skipped.
                            if (!isInsideDirectory(cacheDir, outputFile)) {
                                System.err.println("[Epic Fight - Utilities / Process] Entrada ignorada fuera de la carpeta de caché: " + entry.getName());
                                continue;
                            }
                            InputStream inputStream = zipFile.getInputStream(entry);
                            File parentDir = outputFile.getParentFile();
                            if (!parentDir.exists()) {
                                parentDir.mkdirs();
                            }

                            if (needsUpdate(inputStream, outputFile)) {
                                // needsUpdate may have consumed and closed the stream, so reopen the entry
                                processAndSaveJson(zipFile.getInputStream(entry), outputFile);
                                System.out.println("[Epic Fight - Utilities / Process] Archivo actualizado: " + outputFile.getAbsolutePath());
                            } else {
                                System.out.println("[Epic Fight - Utilities / Process] No se detectaron cambios para: " + outputFile.getAbsolutePath());
                            }
                        }
                    }
                } catch (IOException e) {
                    System.err.println("[Epic Fight - Utilities / Process] Error al procesar el complemento " + file.getName() + ": " + e.getMessage());
                }
            }
        }
    }

    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        // The trailing separator keeps a sibling such as cache2 from passing as inside cache:
        // /x/cache2/a starts with /x/cache but not with /x/cache/.
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    private static boolean isValidJsonEntry(ZipEntry entry, String modId) {
        String name = entry.getName();
        // The prefix uses this archive's own mod id, so biped files under any other assets
        // namespace in the same archive are ignored.
        if (name.startsWith("assets/" + modId + "/animmodels/animations/biped/") && name.endsWith(".json")) {
            for (String folder : EXCLUDED_FOLDERS) {
                if (name.contains("/" + folder + "/")) {
                    return false;
                }
            }
            // new File(name).getName() keeps only the last path segment for the EXCLUDED_FILES
            // lookup.
            String fileName = new File(name).getName();
            if (EXCLUDED_FILES.contains(fileName)) {
                return false;
            }
            return true;
        }
        return false;
    }

    private static boolean needsUpdate(InputStream inputStream, File outputFile) throws IOException {
        // A cache file that does not exist yet always counts as needing an update.
        if (!outputFile.exists()) {
            inputStream.close();
            return true;
        }

        String existingContent = Files.readString(outputFile.toPath());
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        StringBuilder newContentBuilder = new StringBuilder();
        String line;

        while ((line = reader.readLine()) != null) {
            // Lines are rejoined with \n, so CRLF line endings in the archive become LF before the
            // comparison.
            newContentBuilder.append(line).append("\n");
        }
        reader.close();

        String newContent = newContentBuilder.toString().trim();

        // Applies the same trim and brace stripping as processAndSaveJson, so a file written
        // earlier by it compares equal.
        if (newContent.startsWith("{")) {
            newContent = newContent.substring(1).trim();
        }
        if (newContent.endsWith("}")) {
            newContent = newContent.substring(0, newContent.length() - 1).trim();
        }

        // Because processAndSaveJson writes exactly this trimmed, stripped text, an unchanged
        // entry reads back equal and the method returns false.
        return !existingContent.equals(newContent);
    }

    private static void processAndSaveJson(InputStream inputStream, File outputFile) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
             BufferedWriter writer = new BufferedWriter(new FileWriter(outputFile, StandardCharsets.UTF_8))) {

            StringBuilder content = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line).append("\n");
            }

            // Example: an entry with the three lines {, "a": 1 and } trims to the braced text,
            // loses its braces and is trimmed again to "a": 1.
            String json = content.toString().trim();
            if (json.startsWith("{")) {
                json = json.substring(1).trim();
            }
            if (json.endsWith("}")) {
                json = json.substring(0, json.length() - 1).trim();
            }

            writer.write(json);
        } catch (IOException e) {
            System.err.println("[Epic Fight - Utilities / Process] Error al procesar el archivo JSON: " + e.getMessage());
            // The error is logged and rethrown, so the catch in the archive loop stops processing
            // that archive.
            throw e;
        }
    }

    private static String extractModIdFromAssets(File file) {
        try (ZipFile zipFile = new ZipFile(file)) {
            for (ZipEntry entry : Collections.list(zipFile.entries())) {
                // parts[1] is the segment after assets/, e.g. foo from
                // assets/foo/animmodels/animations/biped/x.json; only the first such entry
                // decides.
                if (entry.getName().startsWith("assets/") && entry.getName().contains("/animmodels/animations/biped/")) {
                    String[] parts = entry.getName().split("/");
                    if (parts.length > 1) {
                        return parts[1];
                    }
                }
            }
        } catch (Exception e) {
            // Any failure opening or listing the archive is printed and treated as having no mod
            // id.
            e.printStackTrace();
        }
        return null;
    }
}
