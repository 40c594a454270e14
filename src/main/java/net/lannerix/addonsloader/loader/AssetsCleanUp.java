package net.lannerix.addonsloader.loader;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.lannerix.addonsloader.network.AddonsLoaderModVariables;

/**
 * Removes an addon's generated pack folders when that addon is not active. The assets and data
 * folders must both exist, and at least one must hold the addon's reference file.
 */
public class AssetsCleanUp {
    private static final Path assetsBasePath = Paths.get("resourcepacks/Epic Fight - Utilities/assets/epic_fight_utilities/animmodels/animations/biped");
    private static final Path dataBasePath = Paths.get("resourcepacks/Epic Fight - Utilities/data/epic_fight_utilities/animmodels/animations/biped");

    public static void executeFilesCleanup() {

        System.out.println("[Epic Fight - Utilities / Loader] Iniciando limpieza de la caché...");

        // Every key in referenceFiles needs an entry here; String.contains(null) throws
        // NullPointerException. CacheCleanUp holds the same two maps, and both copies must change
        // together.
        Map<String, String> modIdToRaw = new HashMap<>();
        modIdToRaw.put("efdg", "Epic Fight - Dual GreatSword By Corvane");
        modIdToRaw.put("epicacg", "Epic Fight - ACG By Halden | Morrow");
        modIdToRaw.put("epicfight", "Epic Fight - Animations By Pellwick");
        modIdToRaw.put("yamatomoveset", "Epic Fight - Yamato Moveset By Torvin");
        modIdToRaw.put("epicsanji", "Epic Fight - Sanji By Corvane");
        modIdToRaw.put("infernal", "Epic Fight - Infernal Gainer By Corvane");

        // Archivos de referencia para cada modId
        Map<String, String> referenceFiles = new HashMap<>();
        referenceFiles.put("efdg", "greatsword_dual_airslash.json");
        referenceFiles.put("epicacg", "battle_scythe_auto1.json");
        referenceFiles.put("epicfight", "axe_auto2.json");
        referenceFiles.put("yamatomoveset", "yamato_auto1.json");
        referenceFiles.put("epicsanji", "sanji_diable.json");
        referenceFiles.put("infernal", "infernal_shoryuken.json");

        // An addon counts as active when its display name above appears verbatim anywhere in this
        // string.
        String activeModIds = AddonsLoaderModVariables.Addons_Loader;

        // Recorremos cada modId en el mapa
        for (Map.Entry<String, String> entry : referenceFiles.entrySet()) {
            String modId = entry.getKey();
            String referenceFile = entry.getValue();

            Path modAssetsPath = assetsBasePath.resolve(modId);
            Path modDataPath = dataBasePath.resolve(modId);

            // Verificar si el directorio de assets y data existen
            if (!Files.exists(modAssetsPath)) {
                System.out.println("[Epic Fight - Utilities / Cleaner] Directorio de assets no encontrado para modId: " + modId);
                continue; // Salta al siguiente modId
            }
            if (!Files.exists(modDataPath)) {
                System.out.println("[Epic Fight - Utilities / Cleaner] Directorio de data no encontrado para modId: " + modId);
                continue; // Salta al siguiente modId
            }

            // Busca el archivo de referencia en la carpeta y sus subcarpetas
            boolean referenceAssetsExists = searchFileRecursively(modAssetsPath, referenceFile);
            boolean referenceDataExists = searchFileRecursively(modDataPath, referenceFile);

            // Si el archivo de referencia no se encuentra en ninguno de los dos directorios, seguir con el siguiente modId
            if (!referenceAssetsExists && !referenceDataExists) {
                System.out.println("[Epic Fight - Utilities / Cleaner] Archivo de referencia no encontrado para: " + modId);
                continue;
            }

            // Verificar si el mod está en la lista de activeModIds
            if (activeModIds.contains(modIdToRaw.get(modId))) {
                System.out.println("[Epic Fight - Utilities / Cleaner] Mod en uso, se mantienen los assets: " + modId);
                continue; // No procesar si el mod está en activeModIds
            }

            // Eliminar las carpetas de assets y data del modId si el archivo de referencia ha sido encontrado
            try {
                CacheCleanUp.deleteDirectory(modAssetsPath); // Borra la carpeta del modId en assets
                System.out.println("[Epic Fight - Utilities / Cleaner] Carpeta de assets eliminada para: " + modId);

                CacheCleanUp.deleteDirectory(modDataPath); // Borra la carpeta del modId en data
                System.out.println("[Epic Fight - Utilities / Cleaner] Carpeta de datos eliminada para: " + modId);
            } catch (IOException e) {
                System.err.println("[Epic Fight - Utilities / Cleaner] Error al eliminar la carpeta de assets para: " + modId);
                e.printStackTrace();
            }
        }
    }

    // Método para buscar un archivo de forma recursiva
    private static boolean searchFileRecursively(Path basePath, String targetFileName) {
        // A walk error counts as not found, so the addon is skipped rather than deleted.
        try (Stream<Path> paths = Files.walk(basePath)) {
            return paths
                    .filter(Files::isRegularFile)  // Solo comprobamos archivos, no directorios
                    .anyMatch(path -> path.getFileName().toString().equals(targetFileName));  // Buscamos el archivo
        } catch (IOException e) {
            System.err.println("[Epic Fight - Utilities / Cleaner] Error al buscar el archivo de referencia: " + targetFileName);
            e.printStackTrace();
            return false;
        }
    }
}
