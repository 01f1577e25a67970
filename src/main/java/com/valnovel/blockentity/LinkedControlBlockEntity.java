/*
 * Block entity for control blocks that keeps a list of linked door positions and, on applyLinks,
 * sets the door property on both halves of each Blocks.f_50166_ door found there. Links are added
 * through addDoor, saved as X/Y/Z compounds and restored on load. Its animation comes from the
 * block state: a forced clip wins, then a power lever's POWERED flag picks activate or deactivate,
 * and a powered red button plays its push clip.
 */
package com.valnovel.blockentity;

import com.valnovel.block.PowerLeverBlock;
import com.valnovel.block.RedButtonBlock;
import com.valnovel.content.GeoBlockKind;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class LinkedControlBlockEntity extends BaseGeoBlockEntity {
    private final List<BlockPos> linkedDoors = new ArrayList<>();

    public LinkedControlBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, GeoBlockKind kind) {
        super(type, pos, state, kind);
    }

    public void addDoor(BlockPos pos) {
        // Duplicates are skipped by BlockPos equality, and only a new link triggers sync().
        if (!linkedDoors.contains(pos)) {
            linkedDoors.add(pos.m_7949_());
            sync();
        }
    }

    public boolean hasLinks() {
        return !linkedDoors.isEmpty();
    }

    public void applyLinks(boolean open) {
        // Does nothing without a level or when f_46443_ is set.
        if (f_58857_ == null || f_58857_.f_46443_) return;
        for (BlockPos pos : linkedDoors) {
            setIronDoorOpen(pos, open);
        }
    }

    private void setIronDoorOpen(BlockPos pos, boolean open) {
        BlockState state = f_58857_.m_8055_(pos);
        // A position holding any other block is skipped, and its link stays in the list.
        if (!state.m_60713_(Blocks.f_50166_)) return;
        // The lower half is found first, so linking either half gives the same result. For
        // example, a link at y=65 on an UPPER half updates y=64 and y=65, while a link at y=64 on
        // a lower half updates the same two positions.
        BlockPos lowerPos = state.m_61138_(DoorBlock.f_52730_) && state.m_61143_(DoorBlock.f_52730_) == DoubleBlockHalf.UPPER
            ? pos.m_7495_() : pos;
        updateDoorHalf(lowerPos, open);
        updateDoorHalf(lowerPos.m_7494_(), open);
    }

    private void updateDoorHalf(BlockPos pos, boolean open) {
        BlockState state = f_58857_.m_8055_(pos);
        // Each half is checked again because the other half may be missing or a different block.
        // The door property is set with flag 3, and then m_46672_ is called for the block.
        if (!state.m_60713_(Blocks.f_50166_) || !state.m_61138_(DoorBlock.f_52727_)) return;
        f_58857_.m_7731_(pos, state.m_61124_(DoorBlock.f_52727_, open), 3);
        f_58857_.m_46672_(pos, state.m_60734_());
    }

    @Override
    protected String currentAnimation() {
        // The forced clip takes priority over the state-driven ones. An unpowered red button, or
        // any other kind, returns an empty string, which stops the controller.
        if (!forcedAnimation.isEmpty()) return forcedAnimation;
        if (kind() == GeoBlockKind.POWER_LEVER) {
            return m_58900_().m_61143_(PowerLeverBlock.POWERED)
                ? "animation.block.power_lever.activate" : "animation.block.power_lever.deactivate";
        }
        if (kind() == GeoBlockKind.RED_BUTTON && m_58900_().m_61143_(RedButtonBlock.POWERED)) {
            return "animation.block.red_button.button_push";
        }
        return "";
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ListTag list = new ListTag();
        for (BlockPos pos : linkedDoors) {
            CompoundTag entry = new CompoundTag();
            entry.m_128405_("X", pos.m_123341_());
            entry.m_128405_("Y", pos.m_123342_());
            entry.m_128405_("Z", pos.m_123343_());
            list.add(entry);
        }
        tag.m_128365_("LinkedDoors", list);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        linkedDoors.clear();
        // Type 10 is the compound tag id, so only a list of compounds is read. A missing key
        // leaves no links.
        ListTag list = tag.m_128437_("LinkedDoors", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            linkedDoors.add(new BlockPos(entry.m_128451_("X"), entry.m_128451_("Y"), entry.m_128451_("Z")));
        }
    }
}
