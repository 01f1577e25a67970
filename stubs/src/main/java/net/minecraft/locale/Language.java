// Stand-in for Minecraft's net.minecraft.locale.Language: the en_us texts of the loaded namespaces.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;

import net.minecraft.server.packs.resources.ResourceManager;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> texts = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    /**
     * Reads only en_us, one namespace per call; Minecraft loads the selected language.
     */
    public void load(String namespace) {
        for (Map.Entry<String, JsonElement> entry : ResourceManager.json("assets/" + namespace + "/lang/en_us.json").entrySet()) {
            texts.put(entry.getKey(), entry.getValue().getAsString());
        }
    }

    public String getOrDefault(String key) {
        return texts.getOrDefault(key, key);
    }
}
