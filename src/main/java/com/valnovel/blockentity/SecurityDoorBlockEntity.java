/*
 * Holds a security door's permission level, which picks its texture, and a countdown that takes
 * the door from BREAKING to BROKEN. toggleDoor and startBreakingDoor only move the door into OPEN
 * or BREAKING. The static tick runs the countdown and closes an open, unbroken door once
 * hasNearbyPlayer finds nobody near it. Each setter and each tick transition calls sync(). The
 * level, its configured flag and the remaining ticks are saved and loaded, so a half-finished
 * break resumes after a reload.
 */
package com.valnovel.blockentity;

import com.valnovel.block.SecurityDoorBlock;
import com.valnovel.content.GeoBlockKind;
import com.valnovel.content.PermissionLevel;
import com.valnovel.registry.ModBlockEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class SecurityDoorBlockEntity extends BaseGeoBlockEntity {
    /**
     * Length of the break countdown: startBreakingDoor sets breakingTicks to 32 and each server
     * tick subtracts one, so the door turns BROKEN on the 32nd tick of breaking.
     */
    private static final int BREAK_TICKS = 32;

    private PermissionLevel permission = PermissionLevel.BASIC;
    /**
     * Set only through setPermission and persisted, so load can tell a SECURITY level that was
     * chosen from one that was never set.
     */
    private boolean permissionConfigured;
    private int breakingTicks;

    public SecurityDoorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SECURITY_DOOR.get(), pos, state, GeoBlockKind.SECURITY_DOOR);
    }

    public PermissionLevel permission() {
        return permission;
    }

    public void setPermission(PermissionLevel permission) {
        this.permission = permission;
        this.permissionConfigured = true;
        sync();
    }

    /**
     * Going through setPermission marks the level as configured, so a SECURITY level reached by
     * cycling survives a reload.
     */
    public void cyclePermission(boolean backwards) {
        setPermission(backwards ? permission.previousCyclic() : permission.nextCyclic());
    }

    /**
     * Only ever opens the door; an open or broken door, or one with no level, is left as it is,
     * and closing is left to tick. Opening clears BREAKING, which abandons a break in progress;
     * breakingTicks keeps its value until the next startBreakingDoor resets it.
     */
    public void toggleDoor() {
        if (f_58857_ == null || m_58900_().m_61143_(SecurityDoorBlock.BROKEN)) {
            return;
        }
        if (m_58900_().m_61143_(SecurityDoorBlock.OPEN)) {
            return;
        }
        f_58857_.m_7731_(f_58858_, m_58900_().m_61124_(SecurityDoorBlock.OPEN, true).m_61124_(SecurityDoorBlock.BREAKING, false), 3);
        sync();
    }

    /**
     * Starts the countdown only when the door is neither broken nor already breaking, so a
     * repeated call does not restart the 32-tick timer; the door is forced shut while it breaks.
     */
    public void startBreakingDoor() {
        if (f_58857_ == null || m_58900_().m_61143_(SecurityDoorBlock.BROKEN)) {
            return;
        }
        if (m_58900_().m_61143_(SecurityDoorBlock.BREAKING)) {
            return;
        }
        breakingTicks = BREAK_TICKS;
        f_58857_.m_7731_(f_58858_, m_58900_().m_61124_(SecurityDoorBlock.OPEN, false).m_61124_(SecurityDoorBlock.BREAKING, true), 3);
        sync();
    }

    /**
     * The breaking branch returns early, so a breaking door is never auto-closed. When the
     * countdown ends, the door is left OPEN and BROKEN, and the later check skips it from then on.
     * When level.f_46443_ is set, only the shared base tick runs.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, SecurityDoorBlockEntity entity) {
        BaseGeoBlockEntity.tick(entity);
        if (!level.f_46443_ && state.m_61143_(SecurityDoorBlock.BREAKING)) {
            entity.breakingTicks--;
            // Using <= means a door loaded with BREAKING but 0 saved ticks drops to -1 and breaks
            // on its first tick instead of counting down forever.
            if (entity.breakingTicks <= 0) {
                level.m_7731_(pos, state.m_61124_(SecurityDoorBlock.OPEN, true).m_61124_(SecurityDoorBlock.BROKEN, true).m_61124_(SecurityDoorBlock.BREAKING, false), 3);
                entity.sync();
            }
            return;
        }
        if (level.f_46443_ || !state.m_61143_(SecurityDoorBlock.OPEN) || state.m_61143_(SecurityDoorBlock.BROKEN)) {
            return;
        }
        // An open door closes again once no player is near it
        if (!hasNearbyPlayer(level, pos, state)) {
            level.m_7731_(pos, state.m_61124_(SecurityDoorBlock.OPEN, false), 3);
            entity.sync();
        }
    }

    /**
     * Each box the state reports is moved to pos and widened by 2.5, then searched for players
     * that pass the filter. The search stops at the first match; with no boxes the result is
     * false, which lets the door close.
     */
    private static boolean hasNearbyPlayer(Level level, BlockPos pos, BlockState state) {
        for (AABB box : state.m_60808_(level, pos).m_83299_()) {
            AABB worldBox = box.m_82338_(pos).m_82400_(2.5D);
            List<Player> nearby = level.m_6443_(Player.class, worldBox, player -> !player.m_5833_());
            if (!nearby.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String textureName() {
        return "blast_door_" + permission.id();
    }

    @Override
    protected String currentAnimation() {
        // A broken door is also OPEN, so BROKEN and BREAKING are checked first to keep showing the
        // break animation.
        if (m_58900_().m_61143_(SecurityDoorBlock.BROKEN) || m_58900_().m_61143_(SecurityDoorBlock.BREAKING)) {
            return "animation.block.security_door.door_break";
        }
        return m_58900_().m_61143_(SecurityDoorBlock.OPEN)
            ? "animation.block.security_door.door_open"
            : "animation.block.security_door.door_close";
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Stored by ordinal, so reordering PermissionLevel changes which level a saved door loads
        // with.
        tag.m_128405_("Permission", permission.ordinal());
        tag.m_128379_("PermissionConfigured", permissionConfigured);
        tag.m_128405_("BreakingTicks", breakingTicks);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        permissionConfigured = tag.m_128471_("PermissionConfigured");
        // A stored SECURITY level that was never configured falls back to BASIC
        if (!tag.m_128441_("Permission") || (!permissionConfigured && tag.m_128451_("Permission") == PermissionLevel.SECURITY.ordinal())) {
            permission = PermissionLevel.BASIC;
        } else {
            permission = PermissionLevel.byOrdinal(tag.m_128451_("Permission"));
        }
        // Restoring the remaining ticks lets a saved break continue where it stopped instead of
        // restarting at 32.
        breakingTicks = tag.m_128451_("BreakingTicks");
    }
}
