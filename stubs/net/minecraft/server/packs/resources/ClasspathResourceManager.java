// Stand-in for Minecraft 1.20.1 (not the real game): reads packs from the classpath.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

/** The packs on the classpath: files under assets/ (client resources) or data/ (server data), as mods ship them. */
public class ClasspathResourceManager implements ResourceManager {
    private final String root;
    private final ClassLoader loader;

    /** root: "assets" or "data". */
    public ClasspathResourceManager(String root, ClassLoader loader) {
        this.root = root;
        this.loader = loader;
    }

    @Override
    public Optional<Resource> m_213713_(ResourceLocation id) {
        URL url = loader.getResource(root + "/" + id.m_135827_() + "/" + id.m_135815_());
        return url == null ? Optional.empty() : Optional.of(new Resource(url::openStream));
    }

    @Override
    public Map<ResourceLocation, Resource> listResources(String directory, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> found = new TreeMap<>();
        try {
            Enumeration<URL> roots = loader.getResources(root);
            for (URL url : Collections.list(roots)) {
                scan(toPath(url.toURI()), directory, filter, found);
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not list " + root + "/*/" + directory, e);
        }
        return found;
    }

    private static Path toPath(URI uri) throws IOException {
        if (!"jar".equals(uri.getScheme())) {
            return Path.of(uri);
        }
        FileSystem fs;
        try {
            fs = FileSystems.newFileSystem(uri, Map.of());
        } catch (FileSystemAlreadyExistsException e) {
            fs = FileSystems.getFileSystem(uri);
        }
        return fs.provider().getPath(uri);
    }

    private static void scan(Path rootDir, String directory, Predicate<ResourceLocation> filter, Map<ResourceLocation, Resource> found) throws IOException {
        try (Stream<Path> namespaces = Files.list(rootDir)) {
            for (Path namespaceDir : (Iterable<Path>) namespaces::iterator) {
                Path dir = namespaceDir.resolve(directory);
                if (!Files.isDirectory(dir)) {
                    continue;
                }
                String namespace = namespaceDir.getFileName().toString().replace("/", "");
                try (Stream<Path> files = Files.walk(dir)) {
                    for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                        String path = directory + "/" + dir.relativize(file).toString().replace('\\', '/');
                        ResourceLocation id = ResourceLocation.m_135820_(namespace + ":" + path);
                        if (id != null && filter.test(id)) {
                            // In this stub, files ending in .mcmeta reach the filter and the
                            // listing like any other file, whereas Minecraft's manager leaves them
                            // out of the listing and attaches them as metadata to the resource
                            // they describe.
                            found.putIfAbsent(id, new Resource(() -> Files.newInputStream(file)));
                        }
                    }
                }
            }
        }
    }
}
