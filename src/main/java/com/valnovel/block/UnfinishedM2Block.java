/*
 * Defines a block whose entity comes from ModBlockEntities.UNFINISHED_M2 and which, on any use,
 * asks that entity to play its activate clip once. No held item is checked, and the use always
 * returns SUCCESS on both branches.
 */
package com.valnovel.block;

import com.valnovel.blockentity.SimpleGeoBlockEntity;
import com.valnovel.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class UnfinishedM2Block extends AbstractGeoEntityBlock {
    public UnfinishedM2Block(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.UNFINISHED_M2.get().m_155264_(pos, state);
    }

    @Override
    protected VoxelShape baseShape(BlockState state) {
        // The box spans 3 to 13 in x and z and 0 to 32 in y. This class gives no multiblockShape
        // override, so the parent's version applies.
        return m_49796_(3.0, 0.0, 3.0, 13.0, 32.0, 13.0);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The clip is started only when f_46443_ is false and the entity at pos is a
        // SimpleGeoBlockEntity. The value 130 is the tick count handed to playOnce.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof SimpleGeoBlockEntity entity) {
            entity.playOnce("animation.block.unfinished_m2.activate", 130);
        }
        return InteractionResult.SUCCESS;
    }
}
