package net.lannerix.addonsloader.capability;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.lannerix.addonsloader.network.AddonsLoaderModVariables;
import net.lannerix.epicfightutilities.network.EpicFightUtilitiesModVariables;

/**
 * Sets the EpicFightUtilitiesModVariables load flag of each known addon when two things hold: its
 * reference animation file is in the generated resource pack, and its full name appears in
 * AddonsLoaderModVariables.Addons_Loader. It only ever sets flags to true, so clearing them is up
 * to the caller.
 */
public class ItemCapability {

    /**
     * These are relative paths, resolved against the process working directory. Each addon has a
     * subfolder named by its modId under both bases.
     */
    private static final Path assetsBasePath = Paths.get("resourcepacks/Epic Fight - Utilities/assets/epic_fight_utilities/animmodels/animations/biped");
    private static final Path dataBasePath = Paths.get("resourcepacks/Epic Fight - Utilities/data/epic_fight_utilities/animmodels/animations/biped");

    public static void executeItemCapability() {

        System.out.println("[Epic Fight - Utilities / ItemCapability] Iniciando compatibilidad de objetos...");

        // Verificar los IDs activos
        System.out.println("Addons_Loader: " + AddonsLoaderModVariables.Addons_Loader);

        // This must be non-null once any reference file is found, because contains is called on
        // it.
        String activeModIds = AddonsLoaderModVariables.Addons_Loader;

        System.out.println("activeModIds: " + activeModIds);

        // Nombre completo de cada addon según su modId
        Map<String, String> modIdToRaw = new HashMap<>();
        // These keys must match the keys of referenceFiles. A modId missing here would pass null
        // to contains and throw.
        modIdToRaw.put("efdg", "Epic Fight - Dual GreatSword By Corvane");
        modIdToRaw.put("epicacg", "Epic Fight - ACG By Halden | Morrow");
        modIdToRaw.put("epicfight", "Epic Fight - Animations By Pellwick");
        modIdToRaw.put("yamatomoveset", "Epic Fight - Yamato Moveset By Torvin");
        modIdToRaw.put("epicsanji", "Epic Fight - Sanji By Corvane");
        modIdToRaw.put("infernal", "Epic Fight - Infernal Gainer By Corvane");

        // Diccionario de archivos de referencia para cada modId
        Map<String, String> referenceFiles = new HashMap<>();
        // Each modId has one file name. Finding it anywhere under that addon's folders counts as
        // proof that the addon's animations were generated.
        referenceFiles.put("efdg", "greatsword_dual_airslash.json");
        referenceFiles.put("epicacg", "battle_scythe_auto1.json");
        referenceFiles.put("epicfight", "axe_auto2.json");
        referenceFiles.put("yamatomoveset", "yamato_auto1.json");
        referenceFiles.put("epicsanji", "sanji_diable.json");
        referenceFiles.put("infernal", "infernal_shoryuken.json");

        // Procesar cada modId por separado y verificar si el archivo de referencia existe
        for (Map.Entry<String, String> entry : referenceFiles.entrySet()) {
            String modId = entry.getKey();
            String referenceFile = entry.getValue();

            // Construir rutas de búsqueda para cada modId
            Path modAssetsPath = assetsBasePath.resolve(modId);
            Path modDataPath = dataBasePath.resolve(modId);

            // Verificar si los directorios existen
            if (!Files.exists(modAssetsPath)) {
                System.out.println("[Epic Fight - Utilities / ItemCapability] Directorio de assets no encontrado para modId: " + modId);
                continue; // Saltar si no existe el directorio de assets
            }

            if (!Files.exists(modDataPath)) {
                System.out.println("[Epic Fight - Utilities / ItemCapability] Directorio de data no encontrado para modId: " + modId);
                continue; // Saltar si no existe el directorio de data
            }

            // Verificar si el archivo de referencia existe en cualquiera de las rutas (assets o data)
            boolean referenceAssetsExists = searchFileRecursively(modAssetsPath, referenceFile);
            boolean referenceDataExists = searchFileRecursively(modDataPath, referenceFile);

            // Si el archivo de referencia existe en cualquiera de las rutas, proceder con la activación de los ítems
            if (referenceAssetsExists || referenceDataExists) {
                System.out.println("[Epic Fight - Utilities / ItemCapability] Buscando...");

                // Acceder al rawId directamente desde el mapa usando modId
                String modIdRaw = modIdToRaw.get(modId);

                // Imprimir el valor para verificar
                System.out.println("modIdRaw: " + modIdRaw);

                // Habilitar los objetos solo si el addon está activo
                if (activeModIds.contains(modIdToRaw.get(modId))) {

                    System.out.println("[Epic Fight - Utilities / ItemCapability] Intentando validar items para: " + modId);

                    // Verificar condiciones
                    if (modId.equals("epicfight")) {
                        EpicFightUtilitiesModVariables.IsEpicFightLoad = true;
                        System.out.println("[Epic Fight - Utilities / ItemCapability] Epic Fight Items Validos");
                    }
                    if (modId.equals("epicacg")) {
                        EpicFightUtilitiesModVariables.IsEpicACGLoad = true;
                        System.out.println("[Epic Fight - Utilities / ItemCapability] Validando Items para Epic Fight - ACG");
                    }
                    if (modId.equals("yamatomoveset")) {
                        EpicFightUtilitiesModVariables.IsYamatoLoad = true;
                        System.out.println("[Epic Fight - Utilities / ItemCapability] Validando Items para Epic Fight - Yamato Moveset");
                    }
                    if (modId.equals("efdg")) {
                        EpicFightUtilitiesModVariables.IsDualGreatswordLoad = true;
                        System.out.println("[Epic Fight - Utilities / ItemCapability] Validando Items para Epic Fight - Dual Greatsword");
                    }
                    if (modId.equals("epicsanji")) {
                        EpicFightUtilitiesModVariables.IsSanjiLoad = true;
                        System.out.println("[Epic Fight - Utilities / ItemCapability] Validando Items para Epic Fight - Sanji");
                    }
                    if (modId.equals("infernal")) {
                        EpicFightUtilitiesModVariables.IsInfernalLoad = true;
                        System.out.println("[Epic Fight - Utilities / ItemCapability] Validando Items para Epic Fight - Infernal Gainer");
                    }
                }
            }
        }
    }

    /**
     * Busca un archivo recursivamente en el directorio base.
     *
     * @param basePath       Ruta base donde se realizará la búsqueda.
     * @param targetFileName Nombre del archivo a buscar.
     * @return true si el archivo existe, false en caso contrario.
     */
    private static boolean searchFileRecursively(Path basePath, String targetFileName) {
        // Walks the whole tree with no depth limit and matches the exact file name in any
        // subfolder. The stream is closed so directory handles are released.
        try (Stream<Path> paths = Files.walk(basePath)) {
            return paths.filter(Files::isRegularFile)
                    .anyMatch(path -> path.getFileName().toString().equals(targetFileName));
        } catch (IOException e) {
            System.err.println("[Epic Fight - Utilities / ItemCapability] Error al buscar el archivo de referencia: " + targetFileName);
            e.printStackTrace();
            return false;
        }
    }
}
