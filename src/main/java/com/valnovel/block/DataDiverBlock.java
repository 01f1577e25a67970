/*
 * Turns the block back into an item when a player uses it. On the server it builds a stack from
 * the block entity's permission value, gives it to the player or drops it, and then removes the
 * block. It also names its block entity type and gives a fixed base shape to the parent class.
 */
package com.valnovel.block;

import com.valnovel.blockentity.DataDiverBlockEntity;
import com.valnovel.registry.ModBlockEntities;
import com.valnovel.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class DataDiverBlock extends AbstractGeoEntityBlock {
    public DataDiverBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.DATA_DIVER.get().m_155264_(pos, state);
    }

    @Override
    protected VoxelShape baseShape(BlockState state) {
        return m_49796_(5.0, 0.0, 6.0, 11.0, 15.0, 10.0);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                 Player player, InteractionHand hand, BlockHitResult hit) {
        // The client only reports success, so the pickup and the removal happen once, on the
        // server.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        if (level.m_7702_(pos) instanceof DataDiverBlockEntity dataDiver) {
            ItemStack stack = ModItems.dataDiver(dataDiver.permission());
            // When the stack can't be added to the inventory, it is dropped at the player instead.
            if (!player.m_36356_(stack)) {
                player.m_36176_(stack, false);
            }
            // The stack is built before this removal because removing the block also removes the
            // block entity that holds the permission.
            level.m_7471_(pos, false);
            return InteractionResult.CONSUME;
        }
        // PASS when no matching block entity is present, so the use does nothing here.
        return InteractionResult.PASS;
    }
}
