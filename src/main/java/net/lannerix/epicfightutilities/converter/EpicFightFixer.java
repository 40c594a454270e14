/*
 * Repairs empty JSON files at the top level of the cache folder by copying a matching animation
 * entry out of an addon archive. detectAndFixIssues picks each zero-length .json among cacheDir's
 * direct children, not its subfolders, and asks rewriteFromAddons to refill it; results are only
 * logged. rewriteFromAddons matches by file name alone inside any biped animation path, so the
 * first archive and entry, in listing order, that yields a non-empty file wins.
 */
package net.lannerix.epicfightutilities.converter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class EpicFightFixer {

    public static void detectAndFixIssues(File cacheDir, File addonsDir) {
        if (!cacheDir.exists() || !cacheDir.isDirectory()) {
            System.out.println("[Epic Fight - Utilities / Fixer] La carpeta de caché no existe o no es un directorio: " + cacheDir.getAbsolutePath());
            return;
        }

        File[] cacheFiles = cacheDir.listFiles();
        if (cacheFiles == null || cacheFiles.length == 0) {
            System.out.println("[Epic Fight - Utilities / Fixer] No se encontraron archivos en la carpeta de caché.");
            return;
        }

        for (File cacheFile : cacheFiles) {
            // Only zero-length files count; a file with any content at all is left alone.
            if (cacheFile.isFile() && cacheFile.getName().endsWith(".json") && cacheFile.length() == 0) {
                System.out.println("[Epic Fight - Utilities / Fixer] Archivo vacío detectado: " + cacheFile.getAbsolutePath());

                if (rewriteFromAddons(cacheFile, addonsDir)) {
                    System.out.println("[Epic Fight - Utilities / Fixer] Archivo reescrito correctamente: " + cacheFile.getName());
                } else {
                    System.err.println("[Epic Fight - Utilities / Fixer] No se pudo encontrar el contenido para reescribir: " + cacheFile.getName());
                }
            }
        }
    }

    private static boolean rewriteFromAddons(File cacheFile, File addonsDir) {
        if (!addonsDir.exists() || !addonsDir.isDirectory()) {
            System.err.println("[Epic Fight - Utilities / Fixer] La carpeta de addons no existe o no es un directorio: " + addonsDir.getAbsolutePath());
            return false;
        }

        // The addons folder is listed again for every empty cache file, since each call to this
        // method starts over.
        File[] addonFiles = addonsDir.listFiles();
        if (addonFiles == null || addonFiles.length == 0) {
            System.err.println("[Epic Fight - Utilities / Fixer] No se encontraron archivos en la carpeta de addons.");
            return false;
        }

        String targetFileName = cacheFile.getName();

        for (File addonFile : addonFiles) {
            if (addonFile.isFile() && (addonFile.getName().endsWith(".jar") || addonFile.getName().endsWith(".zip"))) {
                try (ZipFile zipFile = new ZipFile(addonFile)) {
                    Enumeration<? extends ZipEntry> entries = zipFile.entries();

                    for (ZipEntry entry : Collections.list(entries)) {
                        // The leading slash forces a whole path segment match: a target of
                        // walk.json matches .../biped/walk.json but not .../biped/fast_walk.json.
                        if (entry.getName().endsWith("/" + targetFileName) && entry.getName().contains("animmodels/animations/biped/")) {
                            try (InputStream inputStream = zipFile.getInputStream(entry)) {
                                StringBuilder content = new StringBuilder(new String(inputStream.readAllBytes(), StandardCharsets.UTF_8));

                                // Eliminar llaves externas si existen
                                if (content.length() > 2 && content.charAt(0) == '{' && content.charAt(content.length() - 1) == '}') {
                                    // One outer brace pair is removed only when the very first and
                                    // last characters are braces; leading or trailing whitespace
                                    // or a final newline leaves the content untouched. For example
                                    // {"a":1} becomes "a":1.
                                    content.deleteCharAt(0);
                                    content.deleteCharAt(content.length() - 1);
                                }

                                // Reescribir el archivo en la ruta proporcionada
                                try (FileWriter writer = new FileWriter(cacheFile)) {
                                    writer.write(content.toString());
                                }
                            }
                            // If the stripped content was empty, the file stays zero-length and
                            // the search goes on with later entries and archives.
                            if (cacheFile.length() > 0) {
                                return true;
                            }
                        }
                    }
                } catch (IOException e) {
                    // An unreadable archive is logged and skipped, so the remaining archives are
                    // still searched.
                    System.err.println("[Epic Fight - Utilities / Fixer] Error al leer el archivo addon: " + addonFile.getName() + ": " + e.getMessage());
                }
            }
        }

        return false; // No se encontró el archivo correspondiente en addons
    }
}
