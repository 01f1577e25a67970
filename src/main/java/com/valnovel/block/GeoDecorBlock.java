/*
 * One block class serves several decorative kinds. The kind given at construction picks both the
 * block entity type and the base shape.
 */
package com.valnovel.block;

import com.valnovel.content.GeoBlockKind;
import com.valnovel.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class GeoDecorBlock extends AbstractGeoEntityBlock {
    /**
     * Fixed for each block instance; both overrides switch on it.
     */
    private final GeoBlockKind kind;

    public GeoDecorBlock(BlockBehaviour.Properties properties, GeoBlockKind kind) {
        super(properties);
        this.kind = kind;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Only M2_BLOCK and MANNEQUIN get a block entity. Any other kind yields null, so that
        // block has no block entity.
        return switch (kind) {
            case M2_BLOCK -> ModBlockEntities.M2_BLOCK.get().m_155264_(pos, state);
            case MANNEQUIN -> ModBlockEntities.MANNEQUIN.get().m_155264_(pos, state);
            default -> null;
        };
    }

    @Override
    protected VoxelShape baseShape(BlockState state) {
        // Both named kinds share the same box, four times taller than it is wide. Other kinds fall
        // back to the parent's shape.
        return switch (kind) {
            case MANNEQUIN -> m_49796_(4.0, 0.0, 4.0, 12.0, 32.0, 12.0);
            case M2_BLOCK -> m_49796_(4.0, 0.0, 4.0, 12.0, 32.0, 12.0);
            default -> super.baseShape(state);
        };
    }
}
