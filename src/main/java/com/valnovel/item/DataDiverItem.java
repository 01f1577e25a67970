/*
 * Places a data-diver block and sets a permission level on its block entity, taken from the stack
 * or from a per-item fallback when the stack has none. Both placement hooks call applyPermission
 * after the superclass has run, so the block entity is already there when it is looked up. The
 * tooltip makes the same stack-or-fallback choice, so the level it shows matches the one stored on
 * placement.
 */
package com.valnovel.item;

import com.valnovel.blockentity.DataDiverBlockEntity;
import com.valnovel.content.PermissionLevel;
import com.valnovel.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DataDiverItem extends BlockItem {
    /**
     * Used whenever ModItems.getPermission returns null for the stack; the constructor without a
     * permission argument sets it to BASIC.
     */
    private final PermissionLevel fallbackPermission;

    public DataDiverItem(Block block, Item.Properties properties) {
        this(block, PermissionLevel.BASIC, properties);
    }

    public DataDiverItem(Block block, PermissionLevel fallbackPermission, Item.Properties properties) {
        super(block, properties);
        this.fallbackPermission = fallbackPermission;
    }

    @Override
    protected boolean m_7429_(BlockPlaceContext context, BlockState state) {
        boolean placed = super.m_7429_(context, state);
        // The permission is applied only when placement succeeded, because on failure no block
        // entity of this kind stands at the position.
        if (placed) {
            applyPermission(context.m_43725_(), context.m_8083_(), context.m_43722_());
        }
        return placed;
    }

    @Override
    protected boolean m_7274_(BlockPos pos, Level level, Player player, ItemStack stack, BlockState state) {
        // Here the permission is applied whatever the superclass returns; applyPermission skips
        // the position unless a DataDiverBlockEntity is found there.
        boolean result = super.m_7274_(pos, level, player, stack, state);
        applyPermission(level, pos, stack);
        return result;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
        PermissionLevel permission = ModItems.getPermission(stack);
        tooltipComponents.add(Component.m_237110_("tooltip.valnovel.permission",
                permission == null ? fallbackPermission.label() : permission.label()));
    }

    /**
     * Looks up the block entity at pos and leaves any other kind of entity, or none, untouched.
     */
    private void applyPermission(Level level, BlockPos pos, ItemStack stack) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof DataDiverBlockEntity dataDiver) {
            PermissionLevel permission = ModItems.getPermission(stack);
            dataDiver.setPermission(permission == null ? fallbackPermission : permission);
        }
    }
}
