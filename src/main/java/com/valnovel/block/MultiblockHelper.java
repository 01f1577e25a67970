/*
 * Manages invisible part blocks that fill the cells around a master block that its shape covers.
 * placeParts clears the master's old parts through removeParts, then fills each covered cell that
 * is empty or already a part. Each part records the master position, which masterPos and
 * resolveMaster read back. Placement and removal run only on the server.
 */
package com.valnovel.block;

import com.valnovel.blockentity.MultiblockPartBlockEntity;
import com.valnovel.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public final class MultiblockHelper {
    /**
     * Each box is pulled in slightly before rounding, so an edge lying exactly on a cell boundary
     * doesn't claim the neighbouring cell.
     */
    private static final double EPSILON = 1.0E-5;

    private MultiblockHelper() {
    }

    public static void placeParts(Level level, BlockPos masterPos, VoxelShape shape) {
        if (level.f_46443_) {
            return;
        }

        removeParts(level, masterPos);

        for (AABB box : shape.m_83299_()) {
            int minX = (int) Math.floor(box.f_82288_ + EPSILON);
            int minY = (int) Math.floor(box.f_82289_ + EPSILON);
            int minZ = (int) Math.floor(box.f_82290_ + EPSILON);
            // For a box from 0 to 2 on an axis, the minimum is floor(0.00001) = 0 and the maximum
            // is ceil(1.99999) - 1 = 1, which covers cells 0 and 1.
            int maxX = (int) Math.ceil(box.f_82291_ - EPSILON) - 1;
            int maxY = (int) Math.ceil(box.f_82292_ - EPSILON) - 1;
            int maxZ = (int) Math.ceil(box.f_82293_ - EPSILON) - 1;
            for (int x = minX; x <= maxX; x++) {
                for (int y = minY; y <= maxY; y++) {
                    for (int z = minZ; z <= maxZ; z++) {
                        BlockPos partPos = masterPos.m_7918_(x, y, z);
                        if (partPos.equals(masterPos)) {
                            continue;
                        }
                        placePart(level, masterPos, partPos);
                    }
                }
            }
        }
    }

    public static BlockPos resolveMaster(BlockGetter level, BlockPos pos) {
        BlockPos master = masterPos(level, pos);
        // Falls back to the given position, so callers get the master for a part and the position
        // itself for anything else.
        return master == null ? pos : master;
    }

    @Nullable
    public static BlockPos masterPos(BlockGetter level, BlockPos pos) {
        BlockEntity blockEntity = level.m_7702_(pos);
        return blockEntity instanceof MultiblockPartBlockEntity part ? part.masterPos() : null;
    }

    public static void removeParts(Level level, BlockPos masterPos) {
        if (level.f_46443_) {
            return;
        }

        // Scans a fixed area from 4 cells out on each horizontal side and from 1 below to 5 above,
        // so parts outside it are never removed here.
        for (BlockPos pos : BlockPos.m_121940_(masterPos.m_7918_(-4, -1, -4), masterPos.m_7918_(4, 5, 4))) {
            if (!level.m_8055_(pos).m_60713_(ModBlocks.MULTIBLOCK_PART.get())) {
                continue;
            }
            // Only parts linked to this master are removed, so parts of a neighbouring multiblock
            // stay in place.
            if (level.m_7702_(pos) instanceof MultiblockPartBlockEntity part
                    && part.masterPos().equals(masterPos)) {
                level.m_7471_(pos, false);
            }
        }
    }

    private static void placePart(Level level, BlockPos masterPos, BlockPos partPos) {
        // A cell holding any other block is skipped, so placing parts never overwrites it.
        if (!level.m_8055_(partPos).m_60795_() && !level.m_8055_(partPos).m_60713_(ModBlocks.MULTIBLOCK_PART.get())) {
            return;
        }

        level.m_7731_(partPos, ModBlocks.MULTIBLOCK_PART.get().m_49966_(), 3);
        if (level.m_7702_(partPos) instanceof MultiblockPartBlockEntity part) {
            part.setMasterPos(masterPos);
        }
    }
}
