package net.lannerix.addonsloader.indexer;

import java.io.IOException;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

/**
 * Implementación concreta de DictionaryReader para addons conocidos.
 * Lista los archivos .json del diccionario del addonModID y devuelve solo sus nombres.
 */
class KnownAddonDictionaryReader extends DictionaryReader {

    private final String addonModID;

    /**
     * Constructor que inicializa el KnownAddonDictionaryReader con un addonModID específico.
     *
     * @param addonModID El identificador del mod para el cual se leerán los archivos del diccionario.
     */
    public KnownAddonDictionaryReader(String addonModID) {
        this.addonModID = addonModID;
    }

    /**
     * Only the last path segment is kept, e.g. dictionary/epicacg/battle_scythe_auto1.json yields
     * battle_scythe_auto1.json. Equal names from different paths collapse into one set entry.
     */
    @Override
    public Set<String> getDictionaryFileNames(ResourceManager resourceManager) throws IOException {
        String dictionaryPath = "dictionary/" + addonModID;

        // The suffix test is case-sensitive, so a name ending in .JSON is not listed.
        return resourceManager.m_214159_(dictionaryPath, location -> location.m_135815_().endsWith(".json"))
                .keySet()
                .stream()
                .map(ResourceLocation::m_135815_)  // Obtener la ruta del recurso
                .map(path -> path.substring(path.lastIndexOf('/') + 1))  // Quedarse solo con el nombre del archivo
                .collect(Collectors.toSet());
    }
}
