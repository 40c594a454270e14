package net.lannerix.addonsloader.indexer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class AnimationProcessor {

    /**
     * Splices the cached animation named fileName into the dictionary template for addonModID,
     * then writes the result into both the data and assets trees of the generated pack. Every
     * failure is logged here and never thrown to the caller.
     */
    public static void processAndWriteToMod(String fileName, Path cachePath, ResourceManager resourceManager, String addonModID) {
        try {
            // Localizar el archivo en la caché
            Path modCacheFolder = cachePath.resolve("biped").resolve(addonModID);
            // If biped/addonModID is missing, Files.walk throws and the outer catch logs it as a
            // processing error. If several subfolders hold the same file name, whichever the walk
            // reaches first is used.
            Path cacheFilePath;
            try (Stream<Path> paths = Files.walk(modCacheFolder)) {
                cacheFilePath = paths
                        .filter(path -> path.getFileName().toString().equals(fileName))
                        .findFirst()
                        .orElse(null);
            }

            // Null means no file of that name exists anywhere under biped/addonModID, so nothing
            // is written for it.
            if (cacheFilePath == null || !Files.exists(cacheFilePath)) {
                System.err.println("[Epic Fight - Utilities / Indexer] Archivo no encontrado en la caché: " + fileName);
                return;
            }

            // Leer el contenido del archivo de la caché
            String cacheContent = Files.readString(cacheFilePath);

            // Ruta del diccionario para este addonModID
            ResourceLocation dictionaryResource = new ResourceLocation("epic_fight_utilities", "dictionary/" + addonModID + "/" + fileName);

            // Leer el contenido del archivo en el diccionario
            Resource dictionaryRes = resourceManager.m_213713_(dictionaryResource).orElse(null);
            // The template is looked up under the same file name as the cache file, so dictionary
            // and cache entries must keep identical names.
            if (dictionaryRes != null) {
                try (InputStream inputStream = dictionaryRes.m_215507_()) {
                    // Every occurrence of the marker is replaced. A template without the marker is
                    // still written, unchanged.
                    String dictionaryContent = new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);

                    // Reemplazar el marcador en el diccionario con el contenido de la caché
                    String updatedContent = dictionaryContent.replace("//EpicFightCallIndexer//", cacheContent);

                    // Guardar el archivo actualizado en `data` y `assets` respetando el `addonModID`
                    saveUpdatedAnimation(fileName, updatedContent, addonModID, "data");
                    // Both copies get identical content. Each call catches its own IOException, so
                    // a failed data write does not stop the assets write.
                    saveUpdatedAnimation(fileName, updatedContent, addonModID, "assets");
                }
            } else {
                System.err.println("[Epic Fight - Utilities / Indexer] No se encontró el archivo en el diccionario: " + dictionaryResource);
            }
        } catch (IOException e) {
            System.err.println("[Epic Fight - Utilities / Indexer] Error al procesar animación: " + fileName);
            e.printStackTrace();
        }
    }

    private static void saveUpdatedAnimation(String fileName, String updatedContent, String addonModID, String type) {
        try {
            // Construir la ruta de salida respetando el `addonModID`
            Path modOutputDir = Paths.get("resourcepacks", "Epic Fight - Utilities", type, "epic_fight_utilities", "animmodels", "animations", "biped", addonModID);

            // Asegurarse de que la ruta exista
            Path outputFilePath = modOutputDir.resolve(fileName);
            Files.createDirectories(outputFilePath.getParent());

            // Guardar el archivo actualizado en el paquete de recursos
            Files.writeString(outputFilePath, updatedContent);
            System.out.println("[Epic Fight - Utilities / Indexer] Archivo actualizado guardado en: " + outputFilePath);
        } catch (IOException e) {
            System.err.println("[Epic Fight - Utilities / Indexer] Error al guardar animación: " + fileName);
            e.printStackTrace();
        }
    }
}
