/*
 * Implements the invisible filler block of a multiblock. Its outline and collision shapes are the
 * slice of the master's rotated shape that falls inside its own cell. Using or breaking a part is
 * passed on to the master, and the part drops nothing itself. The link to the master always comes
 * from the part's block entity through MultiblockHelper.masterPos.
 */
package com.valnovel.block;

import com.valnovel.registry.ModBlockEntities;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class MultiblockPartBlock extends BaseEntityBlock {
    public MultiblockPartBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // The part draws nothing; it is felt only through its shapes.
        return RenderShape.INVISIBLE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.MULTIBLOCK_PART.get().m_155264_(pos, state);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return partShape(level, pos);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return partShape(level, pos);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        BlockPos master = MultiblockHelper.masterPos(level, pos);
        // An unlinked part, or one that points at itself, does nothing, which also keeps the
        // forwarding below from calling itself.
        if (master == null || master.equals(pos)) {
            return InteractionResult.PASS;
        }

        BlockState masterState = level.m_8055_(master);
        // Keeps the hit location, face and inside flag but swaps in the master's position, so the
        // master handles the use as a click on itself.
        BlockHitResult redirected = new BlockHitResult(hit.m_82450_(), hit.m_82434_(), master, hit.m_82436_());
        return masterState.m_60734_().m_6227_(masterState, level, master, player, hand, redirected);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // Server side: breaking a part breaks the master as that player, with drops unless the
        // player is in creative. This happens only if the master is still a geo block.
        if (!level.f_46443_) {
            BlockPos master = MultiblockHelper.masterPos(level, pos);
            if (master != null && !master.equals(pos) && level.m_8055_(master).m_60734_() instanceof AbstractGeoEntityBlock) {
                level.m_46953_(master, !player.m_7500_(), player);
            }
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Always empty, so breaking a part yields no items of its own.
        return Collections.emptyList();
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        // A linked part can't be replaced by placing a block into it, but an unlinked one can.
        return MultiblockHelper.masterPos(context.m_43725_(), context.m_8083_()) == null;
    }

    @Override
    public void m_6786_(LevelAccessor level, BlockPos pos, BlockState state) {
        level.m_7471_(pos, false);
    }

    private static VoxelShape partShape(BlockGetter level, BlockPos pos) {
        BlockPos master = MultiblockHelper.masterPos(level, pos);
        if (master == null) {
            // A part without a master has no shape, so it can't be hit or collided with.
            return Shapes.m_83040_();
        }

        BlockState masterState = level.m_8055_(master);
        if (!(masterState.m_60734_() instanceof AbstractGeoEntityBlock masterBlock)) {
            // The same holds once the master cell no longer holds a geo block.
            return Shapes.m_83040_();
        }

        // The parts of an open or broken security door become passable.
        if (masterState.m_60734_() instanceof SecurityDoorBlock
                && (masterState.m_61143_(SecurityDoorBlock.OPEN) || masterState.m_61143_(SecurityDoorBlock.BROKEN))) {
            return Shapes.m_83040_();
        }

        VoxelShape masterShape = BlockShapeUtil.rotateHorizontal(masterBlock.multiblockShape(masterState),
                masterState.m_61143_(AbstractGeoEntityBlock.FACING));
        // These offsets place this part's cell in the master's frame, where the cell spans offset
        // to offset + 1 on each axis.
        int offsetX = pos.m_123341_() - master.m_123341_();
        int offsetY = pos.m_123342_() - master.m_123342_();
        int offsetZ = pos.m_123343_() - master.m_123343_();
        VoxelShape localShape = Shapes.m_83040_();
        for (AABB box : masterShape.m_83299_()) {
            // Each box is clipped to the cell. For example, with offsetY = 1, a box spanning 0 to
            // 2 in Y clips to 1 to 2 and shifts back to 0 to 1 in the part's own frame.
            double minX = Math.max(box.f_82288_, offsetX);
            double minY = Math.max(box.f_82289_, offsetY);
            double minZ = Math.max(box.f_82290_, offsetZ);
            double maxX = Math.min(box.f_82291_, offsetX + 1.0);
            double maxY = Math.min(box.f_82292_, offsetY + 1.0);
            double maxZ = Math.min(box.f_82293_, offsetZ + 1.0);
            // Boxes that miss the cell or only touch one of its faces are skipped.
            if (minX >= maxX || minY >= maxY || minZ >= maxZ) {
                continue;
            }
            localShape = Shapes.m_83110_(localShape, Shapes.m_83064_(new AABB(minX - offsetX, minY - offsetY, minZ - offsetZ,
                    maxX - offsetX, maxY - offsetY, maxZ - offsetZ)));
        }
        return localShape.m_83296_();
    }

}
