/*
 * A concrete block entity with no behaviour of its own, so any registered type and GeoBlockKind
 * can reuse BaseGeoBlockEntity unchanged.
 */
package com.valnovel.blockentity;

import com.valnovel.content.GeoBlockKind;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SimpleGeoBlockEntity extends BaseGeoBlockEntity {
    public SimpleGeoBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, GeoBlockKind kind) {
        super(type, pos, state, kind);
    }
}
