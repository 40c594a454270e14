package net.lannerix.addonsloader.converter;

import com.mojang.brigadier.context.CommandContext;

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

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.player.Player;

/**
 * <p>Clase dedicada a procesar archivos de animaciones de complementos, identificar si es necesario actualizarlos,
 * y guardar los cambios en el caché.</p>
 *
 * <p>Esta clase se puede utilizar para actualizar archivos JSON dentro de los complementos en formato .jar o .zip,
 * y guardar los nuevos archivos en la carpeta de caché del mod.</p>
 */
public class EpicFightModifierDep {

    /**
     * Folder names excluded for .zip archives. Each is matched as a whole path segment anywhere in
     * the entry name.
     */
    private static final List<String> EXCLUDED_FOLDERS = Arrays.asList(
            "data", "gs_yoimiya", "trash_bin_master"
    );

    /**
     * Exact, case-sensitive file names excluded for .zip archives. The entry's folder is ignored.
     */
    private static final List<String> EXCLUDED_FILES = Arrays.asList(
            "javelin_throw_up.json",
            "javelin_throw_mid.json",
            "javelin_throw_down.json",
            "javelin_aim_up.json",
            "javelin_aim_mid.json",
            "javelin_aim_down.json",
            "bow_shot_up.json",
            "bow_shot_mid.json",
            "bow_shot_down.json",
            "bow_aim_up.json",
            "bow_aim_mid.json",
            "bow_aim_down.json",
            "sao_single_sword_guard.json",
            "sao_rapier_dash_short.json",
            "sao_rapier_dash_long.json",
            "destiny_aim_mid.json",
            "dmc5_v_jc.json",
            "fall_attack_test.json",
            "fall_attack_test_l.json",
            "single_blade_1.json",
            "test_anim.json"
    );

    /**
     * File names excluded for .jar archives, matched the same way as EXCLUDED_FILES.
     */
    private static final List<String> JAR_EXCLUDED_FILES = Arrays.asList(
            "javelin_throw_up.json",
            "javelin_throw_mid.json",
            "javelin_throw_down.json",
            "javelin_aim_up.json",
            "javelin_aim_mid.json",
            "javelin_aim_down.json",
            "bow_shot_up.json",
            "bow_shot_mid.json",
            "bow_shot_down.json",
            "bow_aim_up.json",
            "bow_aim_mid.json",
            "bow_aim_down.json",
            "sao_single_sword_guard.json",
            "sao_rapier_dash_short.json",
            "sao_rapier_dash_long.json",
            "destiny_aim_mid.json",
            "dmc5_v_jc.json",
            "fall_attack_test.json",
            "fall_attack_test_l.json",
            "single_blade_1.json",
            "test_anim.json"
    );

    /**
     * Folder names excluded for .jar archives. extractModIdFromAssets also uses this list, so
     * these namespaces are never picked as a jar's mod id.
     */
    private static final List<String> JAR_EXCLUDED_FOLDERS = Arrays.asList(
            "wom",
            "epicfight",
            "gs_yoimiya",
            "trash_bin_master",
            "data"
    );

    /**
     * Procesa los complementos en el directorio de complementos de Epic Fight y actualiza los archivos JSON si es necesario.
     *
     * @param context El contexto del comando.
     * @param entity El jugador que ejecuta el comando.
     * @param addonsDir El directorio de complementos a procesar.
     * @param cacheDir El directorio de caché donde se guardarán los archivos procesados.
     * @param resourceManager Gestor de recursos de Minecraft.
     */
    public static void executeProcessAddons(CommandContext<CommandSourceStack> context, Player entity, File addonsDir, File cacheDir, ResourceManager resourceManager) {
        // If the addons folder is missing, nothing is created and nothing is reported to the
        // player.
        if (!addonsDir.exists() || !addonsDir.isDirectory()) {
            System.out.println("[Epic Fight - Utilities / Process] No se encontró ninguna carpeta de complementos. Se omite el procesamiento.");
            return;
        }

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        File[] files = addonsDir.listFiles();
        if (files == null || files.length == 0) {
            System.out.println("[Epic Fight - Utilities / Process] No se detectaron complementos.");
            return;
        }

        // Counts only top-level .jar and .zip files, with the same filter as the loop, and serves
        // as the progress denominator.
        int totalFiles = (int) Arrays.stream(files).filter(f -> f.isFile() && (f.getName().endsWith(".jar") || f.getName().endsWith(".zip"))).count();
        int processedFiles = 0;

        for (File file : files) {
            if (file.isFile() && (file.getName().endsWith(".jar") || file.getName().endsWith(".zip"))) {
                // The .jar suffix selects the exclusion lists used both here and in
                // isValidJsonEntry.
                String modId = extractModIdFromAssets(file, file.getName().endsWith(".jar"));
                if (modId == null) {
                    System.out.println("[Epic Fight - Utilities / Process] No se pudo determinar mod:id para " + file.getName());
                    // Archives without a mod id leave the total, so the final message sent to the
                    // player still reaches 100%.
                    totalFiles--;
                    continue;
                }

                try (ZipFile zipFile = new ZipFile(file)) {
                    Enumeration<? extends ZipEntry> entries = zipFile.entries();

                    for (ZipEntry entry : Collections.list(entries)) {
                        if (isValidJsonEntry(entry, modId, file.getName().endsWith(".jar"))) {
                            // Example: "assets/foo/animmodels/animations/biped/a/b.json" ends up
                            // at cacheDir/biped/foo/a/b.json. The prefix is guaranteed by
                            // isValidJsonEntry.
                            String entryPath = entry.getName().replace("assets/" + modId + "/animmodels/animations/biped/", "");
                            File outputFile = new File(cacheDir, "biped/" + modId + "/" + entryPath);
                            // Entries whose names resolve outside the cache folder, for example
                            // through "..", are logged and skipped.
                            if (!isInsideDirectory(cacheDir, outputFile)) {
                                System.err.println("[Epic Fight - Utilities / Process] Entrada ignorada fuera de la carpeta de caché: " + entry.getName());
                                continue;
                            }
                            InputStream inputStream = zipFile.getInputStream(entry);

                            File parentDir = outputFile.getParentFile();
                            if (!parentDir.exists()) {
                                parentDir.mkdirs();
                            }

                            // The stored file is already stripped and needsUpdate strips the new
                            // content the same way, so unchanged entries are left untouched.
                            if (needsUpdate(inputStream, outputFile)) {
                                // needsUpdate puede haber consumido el flujo; se abre uno nuevo para escribir
                                processAndSaveJson(zipFile.getInputStream(entry), outputFile);
                                System.out.println("[Epic Fight - Utilities / Process] Archivo actualizado: " + outputFile.getAbsolutePath());
                                // Waits 25 ms after each write. An interrupt jumps to the catch
                                // below and ends this archive's remaining entries.
                                Thread.sleep(25);
                            } else {
                                System.out.println("[Epic Fight - Utilities / Process] No se detectaron cambios para: " + outputFile.getAbsolutePath());
                            }
                        }
                    }
                } catch (IOException | InterruptedException e) {
                    // An error ends only the current archive. It still counts toward progress.
                    System.err.println("[Epic Fight - Utilities / Process] Error al procesar el complemento " + file.getName() + ": " + e.getMessage());
                }

                processedFiles++;
                printProgress(context, entity, processedFiles, totalFiles);
            }
        }

        System.out.println("[Epic Fight - Utilities / Process] ¡Carga completa de complementos!");
    }

    /**
     * Imprime el progreso de la ejecución del comando al jugador.
     *
     * @param context El contexto del comando.
     * @param entity El jugador que ejecuta el comando.
     * @param processedFiles El número de archivos procesados.
     * @param totalFiles El número total de archivos a procesar.
     */
    private static void printProgress(CommandContext<CommandSourceStack> context, Player entity, int processedFiles, int totalFiles) {
        // Example: 5 of 10 gives 50%, a bar of 10 "=" and 10 spaces, and "50.00" (the decimal
        // separator follows the default locale). processedFiles never exceeds totalFiles, so the
        // space count stays non-negative.
        double percentage = (double) processedFiles / totalFiles * 100;
        String progressBar = "[" + "=".repeat((int) percentage / 5) + " ".repeat(20 - (int) percentage / 5) + "]";
        entity.m_5661_(Component.m_237113_("§aProgress: " + progressBar + " " + String.format("%.2f", percentage) + "%"), false);
    }

    /**
     * Verifica si una entrada del archivo ZIP es una entrada JSON válida para procesar.
     *
     * @param entry La entrada del archivo ZIP.
     * @param modId El ID del mod del complemento.
     * @param isJarFile Indica si el archivo es un JAR.
     * @return true si la entrada es válida, false si no.
     */
    private static boolean isValidJsonEntry(ZipEntry entry, String modId, boolean isJarFile) {
        String name = entry.getName();
        // Accepts only .json entries under this archive's own mod id. The folder check looks for
        // "/name/" in the full path, including the namespace. The file check is an exact,
        // case-sensitive match.
        if (name.startsWith("assets/" + modId + "/animmodels/animations/biped/") && name.endsWith(".json")) {
            List<String> excludedFolders = isJarFile ? JAR_EXCLUDED_FOLDERS : EXCLUDED_FOLDERS;
            for (String folder : excludedFolders) {
                if (name.contains("/" + folder + "/")) {
                    return false;
                }
            }

            List<String> excludedFiles = isJarFile ? JAR_EXCLUDED_FILES : EXCLUDED_FILES;
            String fileName = new File(name).getName();
            if (excludedFiles.contains(fileName)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Verifica si un archivo necesita ser actualizado comparando su contenido actual con el nuevo.
     *
     * @param inputStream El flujo de entrada del nuevo archivo.
     * @param outputFile El archivo de salida donde se guardará el archivo procesado.
     * @return true si el archivo necesita ser actualizado, false si no.
     * @throws IOException Si ocurre algún error al leer el archivo.
     */
    private static boolean needsUpdate(InputStream inputStream, File outputFile) throws IOException {
        if (!outputFile.exists()) {
            inputStream.close();
            return true;
        }

        // Files.readString decodes as UTF-8. Malformed bytes throw and end the archive through the
        // caller's catch.
        String existingContent = Files.readString(outputFile.toPath());

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        StringBuilder newContentBuilder = new StringBuilder();
        String line;
        // Rejoining with "\n" makes CRLF input compare equal to the LF text that
        // processAndSaveJson writes.
        while ((line = reader.readLine()) != null) {
            newContentBuilder.append(line).append("\n");
        }
        reader.close();

        String newContent = newContentBuilder.toString().trim();

        // Must match the stripping in processAndSaveJson exactly, otherwise every entry would look
        // changed on each run.
        if (newContent.startsWith("{")) {
            newContent = newContent.substring(1).trim();
        }
        if (newContent.endsWith("}")) {
            newContent = newContent.substring(0, newContent.length() - 1).trim();
        }

        return !existingContent.equals(newContent);
    }

    /**
     * Procesa el archivo JSON, elimina los caracteres no necesarios, y lo guarda en el archivo de salida.
     *
     * @param inputStream El flujo de entrada del archivo original.
     * @param outputFile El archivo de salida donde se guardará el archivo procesado.
     * @throws IOException Si ocurre un error al leer o guardar el archivo.
     */
    private static void processAndSaveJson(InputStream inputStream, File outputFile) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
             BufferedWriter writer = new BufferedWriter(new FileWriter(outputFile, StandardCharsets.UTF_8))) {

            StringBuilder content = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line).append("\n");
            }

            String json = content.toString().trim();

            // Example: "{\n  \"a\": 1\n}\n" becomes "\"a\": 1". At most one brace is removed from
            // each end, and content without braces is stored just trimmed.
            if (json.startsWith("{")) {
                json = json.substring(1).trim();
            }
            if (json.endsWith("}")) {
                json = json.substring(0, json.length() - 1).trim();
            }

            // Stored as UTF-8 with no trailing newline, which is the form needsUpdate compares
            // against.
            writer.write(json);

        } catch (IOException e) {
            System.err.println("[Epic Fight - Utilities / Process] Error al procesar el archivo JSON: " + e.getMessage());
            // Rethrown so the caller logs the error and stops this archive.
            throw e;
        }
    }

    /**
     * Extrae el ID del mod a partir de las carpetas de assets dentro del archivo .jar o .zip.
     *
     * @param file El archivo .jar o .zip desde el cual se extraerá el ID del mod.
     * @param isJarFile Indica si el archivo es un archivo .jar.
     * @return El ID del mod si se encuentra, de lo contrario devuelve null.
     */
    private static String extractModIdFromAssets(File file, boolean isJarFile) {
        try (ZipFile zipFile = new ZipFile(file)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            for (ZipEntry entry : Collections.list(entries)) {
                // The first matching entry decides, and parts[1] is its namespace. Jars skip
                // namespaces in JAR_EXCLUDED_FOLDERS and keep looking. Zips take the first one
                // found. Only one mod id is used per archive.
                if (entry.getName().startsWith("assets/") && entry.getName().contains("/animmodels/animations/biped/")) {
                    String[] parts = entry.getName().split("/");
                    if (parts.length > 1) {
                        if (isJarFile && JAR_EXCLUDED_FOLDERS.contains(parts[1])) {
                            continue;
                        }
                        return parts[1];
                    }
                }
            }
        } catch (Exception e) {
            // Any exception results in null, and the caller then skips the archive.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Comprueba que un archivo quede dentro del directorio indicado.
     *
     * @param baseDir El directorio base.
     * @param file El archivo a comprobar.
     * @return true si el archivo está dentro del directorio, false si no.
     * @throws IOException Si no se puede resolver la ruta.
     */
    private static boolean isInsideDirectory(File baseDir, File file) throws IOException {
        // Canonical paths resolve ".." and symbolic links. Path.startsWith compares whole
        // components, so "cache2/x" does not count as inside "cache".
        return file.getCanonicalFile().toPath().startsWith(baseDir.getCanonicalFile().toPath());
    }
}
