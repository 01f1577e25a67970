/*
 * Makes a mailbox block that creates its own block entity type when placed and gives a fixed base
 * shape to the parent class.
 */
package com.valnovel.block;

import com.valnovel.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class MailboxBlock extends AbstractGeoEntityBlock {
    public MailboxBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.MAILBOX.get().m_155264_(pos, state);
    }

    @Override
    protected VoxelShape baseShape(BlockState state) {
        // The first axis runs from 3 to 19 while the third stops at 13, so the box is off centre
        // and wider on that axis.
        return m_49796_(3.0, 0.0, 3.0, 19.0, 24.0, 13.0);
    }
}
