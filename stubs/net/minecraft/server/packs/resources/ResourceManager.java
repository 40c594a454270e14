// Stand-in for Minecraft's ResourceManager: the mods' own assets, read from the classpath by namespace and path.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

/**
 * Reads the assets/ folders on the classpath, where Minecraft's ResourceManager is an interface
 * over packs loaded on a reload; here the first classpath root holding a file wins, while
 * Minecraft takes it from the highest-priority pack.
 */
public class ResourceManager {

    /** getResource: assets/namespace/path */
    public Optional<Resource> m_213713_(ResourceLocation location) {
        for (Path root : assetRoots()) {
            Path file = root.resolve(location.m_135827_()).resolve(location.m_135815_());
            if (Files.isRegularFile(file)) {
                return Optional.of(new Resource(file));
            }
        }
        return Optional.empty();
    }

    /** listResources: every file under assets/(any namespace)/folder whose location the filter accepts */
    public Map<ResourceLocation, Resource> m_214159_(String folder, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> found = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        for (Path root : assetRoots()) {
            try (Stream<Path> namespaces = Files.list(root)) {
                for (Path namespace : (Iterable<Path>) namespaces::iterator) {
                    Path base = namespace.resolve(folder);
                    if (!Files.isDirectory(base)) {
                        continue;
                    }
                    try (Stream<Path> files = Files.walk(base)) {
                        files.filter(Files::isRegularFile).forEach(file -> {
                            String path = namespace.relativize(file).toString().replace('\\', '/');
                            ResourceLocation location = new ResourceLocation(namespace.getFileName().toString().replace("/", ""), path);
                            if (filter.test(location)) {
                                found.putIfAbsent(location, new Resource(file));
                            }
                        });
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }

    /** The assets/ folders of the classpath: folders as they are, jars opened as file systems. */
    private static List<Path> assetRoots() {
        List<Path> roots = new ArrayList<>();
        try {
            // Every call scans the classpath anew; Minecraft lists a pack set fixed at the last
            // reload.
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources("assets"))) {
                URI uri = url.toURI();
                if ("jar".equals(uri.getScheme())) {
                    try {
                        FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException ignored) {
                        // already open
                    }
                }
                roots.add(Paths.get(uri));
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }
}
