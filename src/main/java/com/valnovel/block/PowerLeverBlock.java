/*
 * Makes a lever block that toggles a powered state when used and gives a full redstone signal
 * while powered. After each toggle its linked-control block entity applies the new state to its
 * links and syncs. A player holding a bundle of wires gets PASS, so other handling can act
 * instead.
 */
package com.valnovel.block;

import com.valnovel.blockentity.LinkedControlBlockEntity;
import com.valnovel.registry.ModBlockEntities;
import com.valnovel.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class PowerLeverBlock extends AbstractGeoEntityBlock {
    /**
     * Added to the state definition below; the constructor makes unpowered the default.
     */
    public static final BooleanProperty POWERED = BooleanProperty.m_61465_("powered");

    public PowerLeverBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(POWERED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(POWERED);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.POWER_LEVER.get().m_155264_(pos, state);
    }

    @Override
    protected VoxelShape baseShape(BlockState state) {
        return m_49796_(4.0, 0.5, 4.8, 12.0, 15.5, 16.0);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                 Player player, InteractionHand hand, BlockHitResult hit) {
        // A held wire bundle passes through without flipping the lever.
        if (player.m_21120_(hand).m_150930_(ModItems.BUNDLE_OF_WIRES.get())) {
            return InteractionResult.PASS;
        }
        // The client only reports success; the toggle itself runs on the server.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        boolean newPowered = !state.m_61143_(POWERED);
        // Flag 3 sends the change both to neighbours and to clients.
        level.m_7731_(pos, state.m_61124_(POWERED, newPowered), 3);
        level.m_46672_(pos, this);
        // Links get the new value only after the block state has changed, and then the block
        // entity syncs.
        if (level.m_7702_(pos) instanceof LinkedControlBlockEntity linked) {
            linked.applyLinks(newPowered);
            linked.sync();
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean m_7899_(BlockState state) {
        // Marks the block as a signal source, so neighbours read the strength below.
        return true;
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Full strength 15 on every side while powered, otherwise 0.
        return state.m_61143_(POWERED) ? 15 : 0;
    }
}
