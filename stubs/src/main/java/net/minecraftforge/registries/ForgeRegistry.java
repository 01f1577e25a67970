// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistry: ids to values and back, in registration order.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class ForgeRegistry<T> {
    private final String name;
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

    public ForgeRegistry(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    public void register(ResourceLocation id, T value) {
        if (values.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate " + name + " " + id);
        keys.put(value, id);
    }

    @Nullable
    public T getValue(ResourceLocation id) {
        // An unknown id gives null here; Forge gives the registry's default value where it has
        // one, as blocks do.
        return values.get(id);
    }

    @Nullable
    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }

    public Set<ResourceLocation> getKeys() {
        return values.keySet();
    }
}
