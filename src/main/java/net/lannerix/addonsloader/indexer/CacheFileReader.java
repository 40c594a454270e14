package net.lannerix.addonsloader.indexer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Lee los nombres de los archivos JSON guardados en la carpeta de caché,
 * para compararlos con los nombres del diccionario.
 */
public class CacheFileReader {

    /**
     * Obtiene los nombres de todos los archivos .json de la caché, en cualquier subcarpeta.
     *
     * @param cacheFolder La carpeta de caché (mods/.epicfight).
     * @return Un conjunto con los nombres de los archivos encontrados.
     * @throws IOException Si ocurre un error al recorrer la caché.
     */
    public static Set<String> readCacheFiles(File cacheFolder) throws IOException {
        if (!cacheFolder.isDirectory()) {
            return Set.of();
        }
        try (Stream<Path> paths = Files.walk(cacheFolder.toPath())) {
            return paths.filter(Files::isRegularFile)
                    .map(path -> path.getFileName().toString())
                    .filter(name -> name.endsWith(".json"))
                    .collect(Collectors.toSet());
        }
    }
}
