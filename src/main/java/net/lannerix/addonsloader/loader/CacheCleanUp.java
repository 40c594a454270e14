/*
 * Removes the cached animation folders of addons that are present in the cache but not active. For
 * each of six addon IDs it checks mods/.epicfight/biped/<id> and looks anywhere below it for that
 * addon's marker file. It deletes the folder only when the marker exists and the addon's display
 * name is absent from the shared active-addons string. The recursive delete helper is
 * package-visible and also serves AssetsCleanUp.
 */
package net.lannerix.addonsloader.loader;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.lannerix.addonsloader.network.AddonsLoaderModVariables;

public class CacheCleanUp {
    /**
     * This is a relative path, so it resolves against the process working directory.
     */
    private static final Path cacheBasePath = Paths.get("mods/.epicfight/biped");

    public static void executeCacheCleanup() {

        System.out.println("[Epic Fight - Utilities / Loader] Iniciando limpieza de la caché...");

        // The values are display names, not IDs, and they are tested as substrings of the
        // active-addons string.
        Map<String, String> modIdToRaw = new HashMap<>();
        modIdToRaw.put("efdg", "Epic Fight - Dual GreatSword By Corvane");
        modIdToRaw.put("epicacg", "Epic Fight - ACG By Halden | Morrow");
        modIdToRaw.put("epicfight", "Epic Fight - Animations By Pellwick");
        modIdToRaw.put("yamatomoveset", "Epic Fight - Yamato Moveset By Torvin");
        modIdToRaw.put("epicsanji", "Epic Fight - Sanji By Corvane");
        modIdToRaw.put("infernal", "Epic Fight - Infernal Gainer By Corvane");

        // Archivos de referencia para cada modId
        Map<String, String> referenceFiles = new HashMap<>();
        // A marker file identifies the folder as that addon's content. Without it the folder is
        // left untouched.
        referenceFiles.put("efdg", "greatsword_dual_airslash.json");
        referenceFiles.put("epicacg", "battle_scythe_auto1.json");
        referenceFiles.put("epicfight", "axe_auto2.json");
        referenceFiles.put("yamatomoveset", "yamato_auto1.json");
        referenceFiles.put("epicsanji", "sanji_diable.json");
        referenceFiles.put("infernal", "infernal_shoryuken.json");

        // The contains check below is a plain substring test, so a mod is kept whenever its
        // display name occurs anywhere in this string.
        String activeModIds = AddonsLoaderModVariables.Addons_Loader;

        System.out.println("Addons_Loader from Cache: " + AddonsLoaderModVariables.Addons_Loader);

        // Recorremos cada modId en el mapa
        for (Map.Entry<String, String> entry : referenceFiles.entrySet()) {
            String modId = entry.getKey();
            String referenceFile = entry.getValue();

            Path modCachePath = cacheBasePath.resolve(modId);

            // Verificar si el directorio existe
            if (!Files.exists(modCachePath)) {
                System.out.println("[Epic Fight - Utilities / Cleaner] Directorio no encontrado para modId: " + modId);
                continue;
            }

            // Buscar el archivo de referencia en la carpeta de cada modId
            boolean referenceFileExists = searchFileRecursively(modCachePath, referenceFile);

            // Si el archivo de referencia está presente, borra la carpeta
            if (referenceFileExists) {

                // For example, if the active string includes the display name mapped to "efdg",
                // the efdg folder survives even though its marker was found.
                if (activeModIds.contains(modIdToRaw.get(modId))) {
                    System.out.println("[Epic Fight - Utilities / Cleaner] Mod en uso, se mantiene la caché: " + modId);
                    continue; // No procesar si el mod está en activeModIds
                }

                try {
                    deleteDirectory(modCachePath);
                    System.out.println("[Epic Fight - Utilities / Cleaner] Carpeta de caché eliminada para modId: " + modId);
                } catch (IOException e) {
                    System.err.println("[Epic Fight - Utilities / Cleaner] Error al eliminar la carpeta de caché para modId: " + modId);
                    e.printStackTrace();
                }
            } else {
                System.out.println("[Epic Fight - Utilities / Cleaner] Archivo de referencia no encontrado para modId: " + modId);
            }
        }
    }

    // Método para buscar un archivo de forma recursiva
    private static boolean searchFileRecursively(Path basePath, String targetFileName) {
        try (Stream<Path> paths = Files.walk(basePath)) {
            return paths
                    .filter(Files::isRegularFile)  // Solo comprobamos archivos, no directorios
                    .anyMatch(path -> path.getFileName().toString().equals(targetFileName));  // Buscamos el archivo
        } catch (IOException e) {
            System.err.println("[Epic Fight - Utilities / Cleaner] Error al buscar el archivo de referencia: " + targetFileName);
            e.printStackTrace();
            // A failed walk counts as no marker, so the folder is kept rather than deleted.
            return false;
        }
    }

    // Método auxiliar para eliminar una carpeta de forma recursiva (también lo usa AssetsCleanUp)
    static void deleteDirectory(Path path) throws IOException {
        if (Files.exists(path)) {
            try (Stream<Path> paths = Files.walk(path)) {
                // In reverse natural order a child path sorts before its parent, for example
                // biped/x/a.json before biped/x, so each directory is already empty when it is
                // deleted.
                paths.sorted(Comparator.reverseOrder())  // Borra primero los archivos y luego los directorios
                        .forEach(p -> {
                            try {
                                // A single failure is logged and the walk goes on, so the other
                                // entries are still removed.
                                Files.delete(p);
                            } catch (IOException e) {
                                System.err.println("[Epic Fight - Utilities / Cleaner] No se pudo eliminar: " + p);
                                e.printStackTrace();
                            }
                        });
            }
            // A leftover root turns any partial failures into one IOException for the caller to
            // log.
            if (Files.exists(path)) {
                throw new IOException("No se pudo eliminar la carpeta: " + path);
            }
        }
    }
}
