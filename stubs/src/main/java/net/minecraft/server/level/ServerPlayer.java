// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer, with the server's handling of its clicks.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    /** A right-click on the middle of a block face. */
    public InteractionResult useOn(BlockPos pos, Direction face) {
        return useOn(new BlockHitResult(Vec3.atCenterOf(pos).add(face.stepX * 0.5, face.stepY * 0.5, face.stepZ * 0.5), face, pos, false));
    }

    /** A right-click: each hand in turn until one acts. */
    public InteractionResult useOn(BlockHitResult hit) {
        for (InteractionHand hand : InteractionHand.values()) {
            InteractionResult result = useItemOn(hand, hit);
            if (result.consumesAction() || result == InteractionResult.FAIL) return result;
        }
        return InteractionResult.PASS;
    }

    /**
     * The block's use, then the held item's useOn when that passes. Sneaking with an item in hand skips the
     * block unless both held stacks let a sneak through.
     */
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        ServerLevel level = m_284548_();
        BlockPos pos = hit.m_82425_();
        BlockState state = level.m_8055_(pos);
        ItemStack stack = m_21120_(hand);
        boolean holding = !m_21205_().isEmpty() || !m_21206_().isEmpty();
        boolean bypass = m_21205_().doesSneakBypassUse(level, pos, this) && m_21206_().doesSneakBypassUse(level, pos, this);
        if (!(m_6144_() && holding && !bypass)) {
            InteractionResult result = state.m_60734_().m_6227_(state, level, pos, this, hand, hit);
            if (result.consumesAction()) return result;
        }
        if (stack.isEmpty()) return InteractionResult.PASS;
        return stack.m_41720_().m_6225_(new UseOnContext(level, this, hand, stack, hit));
    }

    /** Breaks a block as a player does: playerWillDestroy, removal, destroy, then drops unless creative. */
    public boolean breakBlock(BlockPos pos) {
        ServerLevel level = m_284548_();
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) return false;
        BlockEntity blockEntity = level.m_7702_(pos);
        state.m_60734_().m_5707_(level, pos, state, this);
        boolean removed = level.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
        if (removed) {
            state.m_60734_().m_6786_(level, pos, state);
            if (!m_7500_()) Block.dropResources(state, level, pos, blockEntity);
        }
        return removed;
    }
}
