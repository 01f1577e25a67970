// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelAccessor extends LevelReader {
    boolean m_7471_(BlockPos pos, boolean isMoving);
}
