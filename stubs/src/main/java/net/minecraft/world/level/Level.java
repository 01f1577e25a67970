// Stand-in for Minecraft's net.minecraft.world.level.Level: blocks, block entities and entities in memory.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public Collection<BlockEntity> blockEntities() {
        return List.copyOf(blockEntities.values());
    }

    /**
     * Flag 2 sends the change to clients. On the server the old block's onRemove runs on every change;
     * on a client a changed block only drops its block entity.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        if (!f_46443_) {
            old.m_60734_().m_6810_(old, this, pos, state, false);
        } else if (!old.m_60713_(state.m_60734_())) {
            removeBlockEntity(pos);
        }
        if (state.m_60734_() instanceof EntityBlock entityBlock && m_8055_(pos).equals(state)) {
            BlockEntity existing = blockEntities.get(pos);
            if (existing != null && existing.getType().isValid(state)) {
                existing.setBlockState(state);
            } else {
                BlockEntity created = entityBlock.m_142194_(pos, state);
                if (created != null) addBlockEntity(created);
            }
        }
        // Only flag 2 is read: unlike Minecraft, flag 1 triggers no neighbour updates and the new
        // block's onPlace never runs.
        if ((flags & 2) != 0) blockChanged(pos);
        return true;
    }

    @Override
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    /**
     * Ignores the breaker and sends no break effects, unlike Minecraft.
     */
    public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop) Block.dropResources(state, this, pos, m_7702_(pos));
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    /** A client level's scheduled ticks go nowhere; the server level runs them. */
    public void m_186460_(BlockPos pos, Block block, int delay) {
    }

    /** Neighbour updates drive redstone, which the stand-in does not simulate. */
    public void m_46672_(BlockPos pos, Block block) {
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        blockChanged(pos);
    }

    protected void blockChanged(BlockPos pos) {
    }

    public void addBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
        blockEntity.onLoad();
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }

    public void addFreshEntity(Entity entity) {
        entity.setLevel(this);
        entities.add(entity);
    }

    public List<Entity> entities() {
        return List.copyOf(entities);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.m_20191_().intersects(area) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    protected void tickBlockEntities() {
        for (BlockEntity blockEntity : blockEntities()) {
            BlockState state = m_8055_(blockEntity.getBlockPos());
            if (blockEntities.get(blockEntity.getBlockPos()) == blockEntity && state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntityTicker<BlockEntity> ticker = entityBlock.m_142354_(this, state, (BlockEntityType<BlockEntity>) blockEntity.getType());
                if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
            }
        }
    }

    /** True when no block's collision shape overlaps the box. */
    public boolean noCollision(AABB box) {
        // Only block shapes count; Minecraft also counts solid entities such as boats.
        for (BlockPos pos : BlockPos.m_121940_(BlockPos.m_274561_(box.f_82288_ - 1, box.f_82289_ - 1, box.f_82290_ - 1),
                BlockPos.m_274561_(box.f_82291_ + 1, box.f_82292_ + 1, box.f_82293_ + 1))) {
            for (AABB part : m_8055_(pos).getCollisionShape(this, pos).m_83299_()) {
                if (part.m_82338_(pos).intersects(box)) return false;
            }
        }
        return true;
    }

    /** Walks the segment in small steps and returns the first block whose shape it enters, or null. */
    @Nullable
    public BlockHitResult clip(Vec3 from, Vec3 to, boolean outline) {
        // Samples 32 points per block of distance, so a 2-block ray takes 64 steps and parts
        // thinner than 1/32 can be missed; Minecraft traces exactly and returns a miss result, not
        // null.
        int steps = (int) Math.ceil(from.distanceTo(to) * 32);
        Vec3 previous = from;
        for (int i = 1; i <= steps; i++) {
            Vec3 point = from.add((to.x() - from.x()) * i / steps, (to.y() - from.y()) * i / steps, (to.z() - from.z()) * i / steps);
            BlockPos pos = BlockPos.m_274561_(point.x(), point.y(), point.z());
            BlockState state = m_8055_(pos);
            VoxelShape shape = outline ? state.m_60808_(this, pos) : state.getCollisionShape(this, pos);
            for (AABB box : shape.m_83299_()) {
                AABB world = box.m_82338_(pos);
                if (world.contains(point)) return new BlockHitResult(point, face(world, previous), pos, false);
            }
            previous = point;
        }
        return null;
    }

    private static Direction face(AABB box, Vec3 outside) {
        if (outside.y() >= box.f_82292_) return Direction.UP;
        if (outside.y() < box.f_82289_) return Direction.DOWN;
        if (outside.x() < box.f_82288_) return Direction.WEST;
        if (outside.x() >= box.f_82291_) return Direction.EAST;
        return outside.z() < box.f_82290_ ? Direction.NORTH : Direction.SOUTH;
    }
}
