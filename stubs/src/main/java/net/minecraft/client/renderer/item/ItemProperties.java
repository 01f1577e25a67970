// Stand-in for Minecraft's net.minecraft.client.renderer.item.ItemProperties, and the item model overrides that read them.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();

    private ItemProperties() {
    }

    public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction property) {
        PROPERTIES.computeIfAbsent(item, key -> new HashMap<>()).put(name, property);
    }

    /**
     * The model an item stack is drawn with: its item model, or the last override whose predicates all hold
     * (each property at or above its value). Fails where a model or a texture of its own namespace is missing.
     */
    public static ResourceLocation modelFor(ItemStack stack) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        ResourceLocation model = new ResourceLocation(id.namespace(), "item/" + id.path());
        JsonObject json = ResourceManager.json(modelPath(model));
        if (json.has("overrides")) {
            for (JsonElement override : json.getAsJsonArray("overrides")) {
                boolean matches = true;
                for (Map.Entry<String, JsonElement> predicate : override.getAsJsonObject().getAsJsonObject("predicate").entrySet()) {
                    // Only properties registered for this item count, read with no level or entity
                    // and seed 0; Minecraft also checks global properties such as damage, which
                    // are not registered here.
                    ClampedItemPropertyFunction property = PROPERTIES.getOrDefault(stack.m_41720_(), Map.of()).get(ResourceLocation.parse(predicate.getKey()));
                    matches &= property != null && property.call(stack, null, null, 0) >= predicate.getValue().getAsFloat();
                }
                if (matches) model = ResourceLocation.parse(override.getAsJsonObject().get("model").getAsString());
            }
            // Only the chosen model's own textures are checked, with no parent followed; Minecraft
            // shows a missing model instead of throwing.
            json = ResourceManager.json(modelPath(model));
        }
        if (json.has("textures")) {
            for (Map.Entry<String, JsonElement> texture : json.getAsJsonObject("textures").entrySet()) {
                ResourceLocation location = ResourceLocation.parse(texture.getValue().getAsString());
                if (location.namespace().equals(id.namespace())) ResourceManager.require("assets/" + location.namespace() + "/textures/" + location.path() + ".png");
            }
        }
        return model;
    }

    private static String modelPath(ResourceLocation model) {
        return "assets/" + model.namespace() + "/models/" + model.path() + ".json";
    }
}
