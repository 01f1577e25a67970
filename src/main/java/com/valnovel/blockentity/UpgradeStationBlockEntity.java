/*
 * Holds an upgrade station's permission level, kept to levels for which isUpgradePermission()
 * holds, and chooses the station's texture from it. cyclePermission wraps between SECURITY and
 * EXECUTIVE, and load replaces any stored level outside that set with SECURITY. playActivation
 * plays the activation animation once, passing 90 to playOnce. Changes made by cycling are
 * followed by sync().
 */
package com.valnovel.blockentity;

import com.valnovel.content.GeoBlockKind;
import com.valnovel.content.PermissionLevel;
import com.valnovel.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class UpgradeStationBlockEntity extends BaseGeoBlockEntity {
    private PermissionLevel permission = PermissionLevel.SECURITY;

    public UpgradeStationBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.UPGRADE_STATION.get(), pos, state, GeoBlockKind.UPGRADE_STATION);
    }

    public PermissionLevel permission() {
        return permission;
    }

    /**
     * Wraps at SECURITY and EXECUTIVE instead of at the ends of the whole enum. If the
     * neighbouring level is not an upgrade level, the value snaps to the far end for that
     * direction; for example, a backward step onto such a level gives EXECUTIVE.
     */
    public void cyclePermission(boolean backwards) {
        if (backwards) {
            permission = permission == PermissionLevel.SECURITY ? PermissionLevel.EXECUTIVE : permission.previous();
        } else {
            permission = permission == PermissionLevel.EXECUTIVE ? PermissionLevel.SECURITY : permission.next();
        }
        if (!permission.isUpgradePermission()) {
            permission = backwards ? PermissionLevel.EXECUTIVE : PermissionLevel.SECURITY;
        }
        sync();
    }

    public void playActivation() {
        playOnce("animation.block.upgrade_station.activation", 90);
    }

    @Override
    public String textureName() {
        // The plain texture is only a fallback, because cycling and loading both keep permission
        // inside the upgrade set.
        return permission.isUpgradePermission() ? "upgrade_station_" + permission.id() + "_permission" : "upgrade_station";
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("Permission", permission.ordinal());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Any stored ordinal that maps to a level outside the upgrade set is replaced by SECURITY,
        // the field's default.
        permission = PermissionLevel.byOrdinal(tag.m_128451_("Permission"));
        if (!permission.isUpgradePermission()) {
            permission = PermissionLevel.SECURITY;
        }
    }
}
