// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRenderers: one renderer per type.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.jetbrains.annotations.Nullable;

public final class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> RENDERERS = new HashMap<>();

    private BlockEntityRenderers() {
    }

    public static <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public static BlockEntityRenderer<BlockEntity> get(BlockEntityType<?> type) {
        BlockEntityRendererProvider<?> provider = PROVIDERS.get(type);
        if (provider == null) return null;
        // Builds each renderer on its first lookup and keeps it; Minecraft builds them all at once
        // on resource reload.
        return (BlockEntityRenderer<BlockEntity>) RENDERERS.computeIfAbsent(type, key -> provider.create(new BlockEntityRendererProvider.Context()));
    }
}
