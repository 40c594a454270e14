/*
 * Matches animation file names between the cache and each known addon's dictionary, and hands
 * every match to AnimationProcessor for rewriting. Cache names are read once. Then, for each addon
 * ID from AddonLoader, a reader from DictionaryReaderFactory lists that addon's dictionary names.
 * A name is processed only when it appears in both sets, and progress is logged to standard
 * output.
 */
package net.lannerix.addonsloader.indexer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Set;

import net.minecraft.server.packs.resources.ResourceManager;
import net.lannerix.addonsloader.loader.AddonLoader;

public class EpicFightIndexer {

    public static void executeAddonsIndex(File cacheFolder, ResourceManager resourceManager, String modID) {

        try {
            System.out.println("[Epic Fight - Utilities / Indexer] Iniciando procesamiento de animaciones...");

            // Leer archivos en la caché
            Set<String> cacheFileNames = CacheFileReader.readCacheFiles(cacheFolder);
            System.out.println("[Epic Fight - Utilities / Indexer] Archivos en cache: " + cacheFileNames);

            // Obtener lista de addons desde AddonLoader
            List<String> knownAddons = AddonLoader.getKnownAddons();
            System.out.println("[Epic Fight - Utilities / Indexer] Addons conocidos: " + knownAddons);

            // Procesar cada addon
            for (String addonModID : knownAddons) {
                System.out.println("[Epic Fight - Utilities / Indexer] Procesando addon: " + addonModID);

                // Obtener el lector de diccionario basado en el addonModID
                DictionaryReader dictionaryReader = DictionaryReaderFactory.getReader(addonModID);

                // Leer archivos del diccionario
                Set<String> dictionaryFileNames = dictionaryReader.getDictionaryFileNames(resourceManager);
                System.out.println("[Epic Fight - Utilities / Indexer] Archivos en el diccionario para " + addonModID + ": " + dictionaryFileNames);

                // Comparar y procesar archivos
                for (String fileName : dictionaryFileNames) {
                    // A dictionary name with no equal entry in the cache set is skipped silently.
                    // AnimationProcessor then searches the addon's cache folder again by itself.
                    if (cacheFileNames.contains(fileName)) {
                        System.out.println("[Epic Fight - Utilities / Indexer] Procesando y actualizando animación: " + fileName);
                        // Procesar y actualizar el archivo de animación correspondiente
                        Path cachePath = Paths.get("mods/.epicfight");
                        AnimationProcessor.processAndWriteToMod(fileName, cachePath, resourceManager, addonModID);
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
