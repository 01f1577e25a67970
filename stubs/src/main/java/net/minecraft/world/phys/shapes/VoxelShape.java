// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape: a list of boxes in block space.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public final class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public List<AABB> m_83299_() {
        return boxes;
    }

    /** The boxes stay as they are: a list of boxes needs no merging to be used. */
    public VoxelShape m_83296_() {
        return this;
    }

    public boolean isEmpty() {
        return boxes.isEmpty();
    }
}
