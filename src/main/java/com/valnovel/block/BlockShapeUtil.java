/*
 * Rotates a shape drawn for a north-facing block to another horizontal facing. rotateHorizontal
 * splits the shape into its boxes, rotateBox turns each box about the cell centre, and the turned
 * boxes are joined back into one shape.
 */
package com.valnovel.block;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class BlockShapeUtil {
    private BlockShapeUtil() {
    }

    public static VoxelShape rotateHorizontal(VoxelShape shape, Direction facing) {
        // North is the reference facing, so the shape comes back unchanged and nothing is rebuilt.
        if (facing == Direction.NORTH) {
            return shape;
        }

        VoxelShape rotated = Shapes.m_83040_();
        for (AABB box : shape.m_83299_()) {
            rotated = Shapes.m_83110_(rotated, rotateBox(box, facing));
        }
        return rotated;
    }

    private static VoxelShape rotateBox(AABB box, Direction facing) {
        // SOUTH reflects both horizontal axes through the cell centre, a half turn. EAST and WEST
        // swap the horizontal axes with one reflection, which gives quarter turns in opposite
        // senses. Boxes that reach past the cell are handled the same way, so 1.5 becomes -0.5.
        return switch (facing) {
            case SOUTH -> Shapes.m_83048_(
                    1.0 - box.f_82291_, box.f_82289_, 1.0 - box.f_82293_,
                    1.0 - box.f_82288_, box.f_82292_, 1.0 - box.f_82290_);
            case EAST -> Shapes.m_83048_(
                    1.0 - box.f_82293_, box.f_82289_, box.f_82288_,
                    1.0 - box.f_82290_, box.f_82292_, box.f_82291_);
            case WEST -> Shapes.m_83048_(
                    box.f_82290_, box.f_82289_, 1.0 - box.f_82291_,
                    box.f_82293_, box.f_82292_, 1.0 - box.f_82288_);
            default -> Shapes.m_83064_(box);
        };
    }
}
