// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: the vanilla blocks the mod touches.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = new Block(BlockBehaviour.Properties.m_284310_().m_222994_());
    public static final Block f_50166_ = new DoorBlock(BlockBehaviour.Properties.m_284310_().m_222994_());

    private Blocks() {
    }
}
