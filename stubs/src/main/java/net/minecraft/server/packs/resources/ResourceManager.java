// Stand-in for Minecraft's resource manager: reads assets/ and data/ files from the classpath.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class ResourceManager {
    private ResourceManager() {
    }

    public static InputStream open(String path) {
        // Reads the classpath and throws on a missing file; Minecraft's ResourceManager returns an
        // empty Optional from getResource.
        InputStream in = ResourceManager.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new IllegalStateException("missing resource " + path);
        return in;
    }

    public static boolean exists(String path) {
        return ResourceManager.class.getClassLoader().getResource(path) != null;
    }

    public static void require(String path) {
        if (!exists(path)) throw new IllegalStateException("missing resource " + path);
    }

    public static JsonObject json(String path) {
        try (InputStreamReader reader = new InputStreamReader(open(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
