// Stand-in for Minecraft's net.minecraft.world.item.BlockItem: places its block where it is used.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        if (!place.canPlace()) return InteractionResult.FAIL;
        BlockState state = block.m_5573_(place);
        if (state == null || !m_7429_(place, state)) return InteractionResult.FAIL;
        Level level = place.m_43725_();
        BlockPos pos = place.m_8083_();
        Player player = place.m_43723_();
        ItemStack stack = place.m_43722_();
        BlockState placed = level.m_8055_(pos);
        if (placed.m_60713_(block)) {
            m_7274_(pos, level, player, stack, placed);
            block.m_6402_(level, pos, placed, player, stack);
        }
        if (player == null || !player.m_7500_()) stack.shrink(1);
        return level.f_46443_ ? InteractionResult.SUCCESS : InteractionResult.CONSUME;
    }

    protected boolean m_7429_(BlockPlaceContext context, BlockState state) {
        return context.m_43725_().m_7731_(context.m_8083_(), state, 11);
    }

    /** Loads the stack's BlockEntityTag, if it has one, into the placed block entity. */
    protected boolean m_7274_(BlockPos pos, Level level, @Nullable Player player, ItemStack stack, BlockState state) {
        CompoundTag tag = stack.m_41783_();
        BlockEntity blockEntity = level.m_7702_(pos);
        if (level.f_46443_ || tag == null || blockEntity == null || !tag.m_128425_("BlockEntityTag", 10)) return false;
        // Loads the tag as given; the game merges it into the block entity's saved data, loads
        // only on a change, marks it changed, and refuses operator-only block entities to
        // non-operators.
        blockEntity.m_142466_(tag.getCompound("BlockEntityTag"));
        return true;
    }

    @Override
    public String getDescriptionId() {
        return block.getDescriptionId();
    }
}
