/*
 * Makes a momentary button. A use on the server powers it, applies the links with true, plays the
 * push animation once and syncs. A tick scheduled 20 game ticks later unpowers it and applies the
 * links with false. While powered it gives a full redstone signal, and a player holding a wire
 * bundle gets PASS.
 */
package com.valnovel.block;

import com.valnovel.blockentity.LinkedControlBlockEntity;
import com.valnovel.registry.ModBlockEntities;
import com.valnovel.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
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

public class RedButtonBlock extends AbstractGeoEntityBlock {
    public static final BooleanProperty POWERED = BooleanProperty.m_61465_("powered");

    public RedButtonBlock(BlockBehaviour.Properties properties) {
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
        return ModBlockEntities.RED_BUTTON.get().m_155264_(pos, state);
    }

    @Override
    protected VoxelShape baseShape(BlockState state) {
        return m_49796_(3.0, 3.0, 10.5, 13.0, 13.0, 16.0);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                 Player player, InteractionHand hand, BlockHitResult hit) {
        // A held wire bundle passes through without pressing the button.
        if (player.m_21120_(hand).m_150930_(ModItems.BUNDLE_OF_WIRES.get())) {
            return InteractionResult.PASS;
        }
        // The client only reports success; presses take effect on the server.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        // Pressing a button that is already powered does nothing, so it neither restarts the timer
        // nor replays the animation, but success is still returned.
        if (!state.m_61143_(POWERED)) {
            level.m_7731_(pos, state.m_61124_(POWERED, true), 3);
            level.m_46672_(pos, this);
            // The release comes 20 ticks later, one second at the normal rate of 20 ticks per
            // second.
            level.m_186460_(pos, this, 20);
            if (level.m_7702_(pos) instanceof LinkedControlBlockEntity linked) {
                linked.applyLinks(true);
                linked.playOnce("animation.block.red_button.button_push", 22);
                linked.sync();
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Checking POWERED makes a scheduled tick that reaches an unpowered button do nothing.
        if (state.m_61143_(POWERED)) {
            level.m_7731_(pos, state.m_61124_(POWERED, false), 3);
            level.m_46672_(pos, this);
            if (level.m_7702_(pos) instanceof LinkedControlBlockEntity linked) {
                // Links are applied with false, undoing the true sent when the button was pressed.
                linked.applyLinks(false);
                linked.sync();
            }
        }
    }

    @Override
    public boolean m_7899_(BlockState state) {
        // Marks the block as a signal source, so neighbours read the strength below.
        return true;
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // 15 on every side while the button is held down, and 0 after release.
        return state.m_61143_(POWERED) ? 15 : 0;
    }
}
