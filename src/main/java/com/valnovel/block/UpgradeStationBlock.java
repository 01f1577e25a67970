/*
 * Defines a block with an UpgradeStationBlockEntity whose use handler matches the security door.
 * Holding a bundle of wires cycles the station's permission and passes its label to
 * player.m_5661_, while any other use returns SUCCESS with no effect. baseShape and
 * multiblockShape return the same box.
 */
package com.valnovel.block;

import com.valnovel.blockentity.UpgradeStationBlockEntity;
import com.valnovel.registry.ModBlockEntities;
import com.valnovel.registry.ModItems;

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

public class UpgradeStationBlock extends AbstractGeoEntityBlock {
    public UpgradeStationBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.UPGRADE_STATION.get().m_155264_(pos, state);
    }

    @Override
    protected VoxelShape baseShape(BlockState state) {
        // The box runs from -11 to 27 in x, 0 to 45.5 in y and -1 to 17.5 in z, so it reaches past
        // the origin on the negative x and z sides. multiblockShape below repeats it and has to be
        // kept in step.
        return m_49796_(-11.0, 0.0, -1.0, 27.0, 45.5, 17.5);
    }

    @Override
    protected VoxelShape multiblockShape(BlockState state) {
        return m_49796_(-11.0, 0.0, -1.0, 27.0, 45.5, 17.5);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (player.m_21120_(hand).m_150930_(ModItems.BUNDLE_OF_WIRES.get())) {
            // CONSUME is returned only after a change made where f_46443_ is false. With f_46443_
            // set, or with no UpgradeStationBlockEntity at pos, a wires use still reports SUCCESS.
            if (!level.f_46443_ && level.m_7702_(pos) instanceof UpgradeStationBlockEntity station) {
                station.cyclePermission(player.m_6144_());
                player.m_5661_(station.permission().label(), true);
                return InteractionResult.CONSUME;
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.SUCCESS;
    }
}
