/*
 * Lets a player wire a linked control block to a chosen block in two clicks. The first click on a
 * block whose entity is a LinkedControlBlockEntity stores that position in the held stack's tag. A
 * later click on the checked block type reads the position back and calls addDoor on the source.
 * The stored coordinates are the only state kept between the two clicks, and they are removed once
 * a link succeeds, so each link needs a fresh source click.
 */
package com.valnovel.item;

import com.valnovel.blockentity.LinkedControlBlockEntity;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BundleOfWiresItem extends Item {
    /**
     * The three keys hold the source's x, y and z as separate ints in the stack's tag; only
     * SOURCE_X is tested to decide whether a source is stored.
     */
    private static final String SOURCE_X = "SourceX";
    private static final String SOURCE_Y = "SourceY";
    private static final String SOURCE_Z = "SourceZ";

    public BundleOfWiresItem(Properties properties) {
        super(properties);
    }

    /**
     * A sneaking click still reaches the block, so doors and stations cycle their level backwards.
     */
    @Override
    public boolean doesSneakBypassUse(ItemStack stack, LevelReader level, BlockPos pos, Player player) {
        return true;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // When this flag on the level is set, the method returns SUCCESS before reading or writing
        // the tag, so the stored source only changes on the other side.
        if (context.m_43725_().f_46443_) {
            return InteractionResult.SUCCESS;
        }
        BlockPos pos = context.m_8083_();
        BlockState state = context.m_43725_().m_8055_(pos);
        CompoundTag tag = context.m_43722_().m_41784_();

        // First click on a control block remembers it as the wire source
        if (context.m_43725_().m_7702_(pos) instanceof LinkedControlBlockEntity) {
            // A click on another control block overwrites these keys, so the newest source
            // replaces any earlier one.
            tag.m_128405_(SOURCE_X, pos.m_123341_());
            tag.m_128405_(SOURCE_Y, pos.m_123342_());
            tag.m_128405_(SOURCE_Z, pos.m_123343_());
            if (context.m_43723_() != null) {
                context.m_43723_().m_5661_(Component.m_237115_("message.valnovel.wire_source").m_130940_(ChatFormatting.YELLOW), true);
            }
            return InteractionResult.CONSUME;
        }

        // Second click on a door links it to the remembered source
        if (state.m_60713_(Blocks.f_50166_) && tag.m_128441_(SOURCE_X)) {
            // The source is rebuilt from the tag on every click; for example, stored values 10, 64
            // and -3 give BlockPos(10, 64, -3).
            BlockPos source = new BlockPos(tag.m_128451_(SOURCE_X), tag.m_128451_(SOURCE_Y), tag.m_128451_(SOURCE_Z));
            // If the stored position no longer holds a LinkedControlBlockEntity, the keys stay in
            // the tag and control falls through to PASS, so the player can retry after a control
            // block is placed there.
            if (context.m_43725_().m_7702_(source) instanceof LinkedControlBlockEntity linked) {
                linked.addDoor(pos);
                // The keys are cleared only after addDoor has run, so a failed link keeps the
                // source for another try.
                tag.m_128473_(SOURCE_X);
                tag.m_128473_(SOURCE_Y);
                tag.m_128473_(SOURCE_Z);
                if (context.m_43723_() != null) {
                    context.m_43723_().m_5661_(Component.m_237115_("message.valnovel.wire_linked").m_130940_(ChatFormatting.GREEN), true);
                }
                return InteractionResult.CONSUME;
            }
        }
        // PASS covers every block that is neither a control block nor the checked type, and clicks
        // on that type made with no stored source.
        return InteractionResult.PASS;
    }
}
