package net.lannerix.addonsloader.indexer;

import java.util.Set;

import net.minecraft.server.packs.resources.ResourceManager;

/**
 * Used for a null or empty addonModID; it always returns an empty set.
 */
class UnknownAddonDictionaryReader extends DictionaryReader {
    @Override
    public Set<String> getDictionaryFileNames(ResourceManager resourceManager) {
        return Set.of(); // Devuelve un conjunto vacío sin realizar ninguna operación.
    }
}
