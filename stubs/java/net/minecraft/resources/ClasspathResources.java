// Stand-in host helper (no such class in Minecraft 1.19.2 / Forge / JEI): not the real code; lists data files on the classpath.
package net.minecraft.resources;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Finds the files under a top folder ("data", "assets") of every classpath root, directories and
 * jars alike. The key is the resource path ("data/ns/recipes/x.json"); the first root wins.
 */
public final class ClasspathResources {
    public static ClassLoader loader() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        return cl != null ? cl : ClasspathResources.class.getClassLoader();
    }

    public static Map<String, URL> find(String top, Predicate<String> filter) {
        Map<String, URL> found = new TreeMap<>();
        try {
            for (URL root : Collections.list(loader().getResources(top))) {
                if (root.getProtocol().equals("file")) {
                    Path base = Paths.get(root.toURI()).getParent();
                    try (Stream<Path> files = Files.walk(base.resolve(top))) {
                        for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                            String name = base.relativize(file).toString().replace(File.separatorChar, '/');
                            if (filter.test(name))
                                found.putIfAbsent(name, file.toUri().toURL());
                        }
                    }
                } else if (root.getProtocol().equals("jar")) {
                    JarURLConnection connection = (JarURLConnection) root.openConnection();
                    URL jarUrl = connection.getJarFileURL();
                    try (JarFile jar = new JarFile(new File(jarUrl.toURI()))) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String name = e.nextElement().getName();
                            if (name.startsWith(top + "/") && !name.endsWith("/") && filter.test(name))
                                found.putIfAbsent(name, new URL("jar:" + jarUrl + "!/" + name));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot list classpath folder " + top, e);
        }
        return found;
    }

    public static JsonElement readJson(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }
}
