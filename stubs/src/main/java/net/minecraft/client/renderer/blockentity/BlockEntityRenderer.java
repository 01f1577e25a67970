// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRenderer.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRenderer<T extends BlockEntity> {
    /**
     * Takes no pose stack, buffers, light or overlay, unlike Minecraft's render.
     */
    void render(T blockEntity, float partialTick);

    default boolean m_5932_(T blockEntity) {
        return false;
    }
}
