// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderers: one renderer per type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import org.jetbrains.annotations.Nullable;

public final class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();

    private EntityRenderers() {
    }

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public static EntityRenderer<Entity> get(EntityType<?> type) {
        EntityRendererProvider<?> provider = PROVIDERS.get(type);
        if (provider == null) return null;
        // Built lazily on first lookup and cached per type; Minecraft builds all renderers
        // together on resource reload.
        return (EntityRenderer<Entity>) RENDERERS.computeIfAbsent(type, key -> provider.create(new EntityRendererProvider.Context()));
    }
}
