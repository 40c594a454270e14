package net.lannerix.addonsloader.indexer;

import java.io.IOException;
import java.util.Set;

import net.minecraft.server.packs.resources.ResourceManager;

/**
 * Clase abstracta para la lectura de nombres de archivos en un diccionario.
 * Una implementación concreta definirá cómo se filtran y extraen estos nombres.
 */
public abstract class DictionaryReader {

    /**
     * Obtiene un conjunto de nombres de archivos del diccionario asociado a un addonModID específico.
     * Cada implementación puede filtrar y formatear los nombres de archivos de acuerdo con su criterio.
     *
     * @param resourceManager   El ResourceManager que proporciona acceso a los recursos.
     * @return Un conjunto de nombres de archivos encontrados en el diccionario.
     * @throws IOException Si ocurre un error al acceder al diccionario.
     */
    public abstract Set<String> getDictionaryFileNames(ResourceManager resourceManager) throws IOException;
}
