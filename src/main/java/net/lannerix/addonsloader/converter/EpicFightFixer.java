package net.lannerix.addonsloader.converter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Clase encargada de detectar y corregir archivos vacíos en la carpeta de caché
 * y reescribirlos con el contenido correcto desde los archivos de addons.
 *
 * <p>Esta clase realiza las siguientes operaciones:</p>
 * <ol>
 *   <li>Revisa la carpeta de caché en busca de archivos vacíos.</li>
 *   <li>Si encuentra un archivo JSON vacío, busca el contenido correspondiente en los addons.</li>
 *   <li>Reescribe el contenido del archivo vacío con el contenido encontrado en el addon.</li>
 * </ol>
 *
 * <p>Esta clase depende de los directorios de caché y addons para realizar sus operaciones.</p>
 */
public class EpicFightFixer {

    /**
     * Detecta archivos vacíos en la carpeta de caché y los reescribe con
     * la información correspondiente desde los archivos de addons.
     *
     * @param cacheDir   El directorio de caché en el que se buscan archivos vacíos.
     * @param addonsDir  El directorio que contiene los archivos de addons.
     */
    public static void detectAndFixIssues(File cacheDir, File addonsDir) {
        // If the cache folder is missing or is not a directory, this only logs and returns. The
        // addons folder is not looked at.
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
            // Only zero-length .json files at the top level of the cache folder are repaired.
            // Subfolders are not searched, and a file that holds only whitespace has a non-zero
            // length, so it is not repaired.
            if (cacheFile.isFile() && cacheFile.getName().endsWith(".json") && cacheFile.length() == 0) {
                System.out.println("[Epic Fight - Utilities / Fixer] Archivo vacío detectado: " + cacheFile.getAbsolutePath());

                // The addons folder is listed and every archive is opened again for each empty
                // file, so the cost grows with empty files times archives.
                boolean fixed = rewriteFromAddons(cacheFile, addonsDir);
                if (fixed) {
                    System.out.println("[Epic Fight - Utilities / Fixer] Archivo reescrito correctamente: " + cacheFile.getName());
                } else {
                    System.err.println("[Epic Fight - Utilities / Fixer] No se pudo encontrar el contenido para reescribir: " + cacheFile.getName());
                }
            }
        }
    }

    /**
     * Busca el contenido correspondiente a un archivo vacío en los archivos de addons
     * y reescribe el archivo vacío con el contenido encontrado.
     *
     * @param cacheFile   El archivo en caché que está vacío y debe ser reescrito.
     * @param addonsDir   El directorio de addons donde se buscará el contenido.
     * @return true si el contenido fue encontrado y reescrito correctamente, false en caso contrario.
     */
    private static boolean rewriteFromAddons(File cacheFile, File addonsDir) {
        if (!addonsDir.exists() || !addonsDir.isDirectory()) {
            System.err.println("[Epic Fight - Utilities / Fixer] La carpeta de addons no existe o no es un directorio: " + addonsDir.getAbsolutePath());
            return false;
        }

        File[] addonFiles = addonsDir.listFiles();
        if (addonFiles == null || addonFiles.length == 0) {
            System.err.println("[Epic Fight - Utilities / Fixer] No se encontraron archivos en la carpeta de addons.");
            return false;
        }

        String targetFileName = cacheFile.getName();

        for (File addonFile : addonFiles) {
            // Archives are tried in listing order. An archive that cannot be opened or read is
            // logged in the catch below, and the search moves on to the next one.
            if (addonFile.isFile() && (addonFile.getName().endsWith(".jar") || addonFile.getName().endsWith(".zip"))) {
                try (ZipFile zipFile = new ZipFile(addonFile)) {
                    Iterator<? extends ZipEntry> entries = zipFile.entries().asIterator();
                    while (entries.hasNext()) {
                        ZipEntry entry = entries.next();
                        // Matching is by bare file name under any biped animations path, so the
                        // first archive and entry with that name wins, whatever its namespace or
                        // subfolder. The leading "/" stops "a_walk.json" from matching
                        // "walk.json".
                        if (entry.getName().endsWith("/" + targetFileName) && entry.getName().contains("animmodels/animations/biped/")) {

                            try (InputStream inputStream = zipFile.getInputStream(entry)) {
                                StringBuilder content = new StringBuilder(new String(inputStream.readAllBytes(), StandardCharsets.UTF_8));

                                // Eliminar delimitadores si corresponde
                                if (content.length() > 2 && content.charAt(0) == '{' && content.charAt(content.length() - 1) == '}') {
                                    // Example: "{\"x\":1}" becomes "\"x\":1". Only an exact first
                                    // and last character are checked, so leading or trailing
                                    // whitespace or a final newline leaves the braces in place.
                                    // The length must be above 2, so "{}" is written unchanged.
                                    content.deleteCharAt(0);
                                    content.deleteCharAt(content.length() - 1);
                                }

                                // Reescribir el archivo en la carpeta de caché
                                try (FileWriter writer = new FileWriter(cacheFile)) {
                                    writer.write(content.toString());
                                }

                                // Si se pudo reescribir, salimos
                                if (cacheFile.length() > 0) {
                                    // If the write left the file empty, the search continues with
                                    // later entries and archives.
                                    return true;
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    System.err.println("[Epic Fight - Utilities / Fixer] Error al leer el archivo addon: " + addonFile.getName() + ": " + e.getMessage());
                }
            }
        }

        // This is also reached when every matching entry produced an empty file.
        return false; // No se encontró la información para reescribir
    }
}
