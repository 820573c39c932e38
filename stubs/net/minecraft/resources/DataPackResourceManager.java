// Stand-in for Minecraft's data pack resource manager: the data files in "data/<namespace>/" (for the client: its assets, "assets/<namespace>/") on the class path (the mod's own resources).
package net.minecraft.resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.util.ResourceLocation;

/**
 * Reads only files on the class loader's path, under the root folder and the listed namespaces; no
 * data pack from a world or folder is read, unlike Minecraft's resource manager, which merges the
 * enabled packs.
 */
public class DataPackResourceManager implements IResourceManager {
    private final ClassLoader loader;
    private final List<String> namespaces;
    private final String root;

    public DataPackResourceManager(ClassLoader loader, String... namespaces) {
        this("data", loader, namespaces);
    }

    public DataPackResourceManager(String root, ClassLoader loader, String... namespaces) {
        this.root = root;
        this.loader = loader;
        this.namespaces = List.of(namespaces);
    }

    @Override
    public Collection<ResourceLocation> func_199003_a(String folder, Predicate<String> filter) {
        Set<ResourceLocation> found = new TreeSet<>();
        for (String ns : namespaces) {
            try {
                Enumeration<URL> roots = loader.getResources(root + "/" + ns + "/" + folder);
                while (roots.hasMoreElements()) {
                    URL root = roots.nextElement();
                    try (FileSystem fs = root.getProtocol().equals("jar") ? FileSystems.newFileSystem(root.toURI(), Map.of()) : null) {
                        Path dir = Paths.get(root.toURI());
                        try (Stream<Path> files = Files.walk(dir)) {
                            files.filter(Files::isRegularFile).forEach(p -> {
                                String path = folder + "/" + dir.relativize(p).toString().replace('\\', '/');
                                if (filter.test(path)) found.add(new ResourceLocation(ns, path));
                            });
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException("Could not list " + root + "/" + ns + "/" + folder, e);
            }
        }
        return found;
    }

    @Override
    public IResource func_199002_a(ResourceLocation location) throws IOException {
        InputStream in = loader.getResourceAsStream(root + "/" + location.func_110624_b() + "/" + location.func_110623_a());
        if (in == null) throw new java.io.FileNotFoundException(location.toString());
        return new IResource() {
            public InputStream func_199027_b() {
                return in;
            }

            public void close() throws IOException {
                in.close();
            }
        };
    }
}
