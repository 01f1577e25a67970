/*
 * Block entity for the data diver that adds a PermissionLevel, starting at BASIC, on top of the
 * base animation state. The texture name is built from the permission's id. The level is saved by
 * ordinal and read back through PermissionLevel.byOrdinal.
 */
package com.valnovel.blockentity;

import com.valnovel.content.GeoBlockKind;
import com.valnovel.content.PermissionLevel;
import com.valnovel.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class DataDiverBlockEntity extends BaseGeoBlockEntity {
    private PermissionLevel permission = PermissionLevel.BASIC;

    public DataDiverBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.DATA_DIVER.get(), pos, state, GeoBlockKind.DATA_DIVER);
    }

    public PermissionLevel permission() {
        return permission;
    }

    public void setPermission(PermissionLevel permission) {
        // Calls sync() so the change is marked and, where f_46443_ is false, a block update is
        // sent.
        this.permission = permission;
        sync();
    }

    @Override
    public String textureName() {
        return "data_diver_" + permission.id();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The level is stored as an ordinal, so reordering the PermissionLevel constants changes
        // what saved worlds load as.
        tag.m_128405_("Permission", permission.ordinal());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        permission = PermissionLevel.byOrdinal(tag.m_128451_("Permission"));
    }
}
