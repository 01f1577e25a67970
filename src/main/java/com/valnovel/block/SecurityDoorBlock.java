/*
 * Defines a block with three boolean state flags, OPEN, BROKEN and BREAKING, which start false,
 * and whose block entity is a SecurityDoorBlockEntity that is ticked through its static tick
 * method. Its m_5939_ shape switches to Shapes.m_83040_() while OPEN or BROKEN is set and
 * otherwise reuses m_5940_. Using the block while holding a bundle of wires cycles the door
 * entity's permission and passes the new permission's label to player.m_5661_. Any other use
 * returns SUCCESS with no effect.
 */
package com.valnovel.block;

import com.valnovel.blockentity.SecurityDoorBlockEntity;
import com.valnovel.registry.ModBlockEntities;
import com.valnovel.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class SecurityDoorBlock extends AbstractGeoEntityBlock {
    /**
     * The three flags are registered in m_7926_ below. The constructor sets each of them to false
     * on the default state, so a newly placed block is not open, not broken and not breaking.
     */
    public static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");
    public static final BooleanProperty BROKEN = BooleanProperty.m_61465_("broken");
    public static final BooleanProperty BREAKING = BooleanProperty.m_61465_("breaking");

    public SecurityDoorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_()
            .m_61124_(OPEN, false)
            .m_61124_(BROKEN, false)
            .m_61124_(BREAKING, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Calling super first keeps whatever properties AbstractGeoEntityBlock registers, and the
        // three flags are added on top of them.
        super.m_7926_(builder);
        builder.m_61104_(OPEN, BROKEN, BREAKING);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return ModBlockEntities.SECURITY_DOOR.get().m_155264_(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        if (type == ModBlockEntities.SECURITY_DOOR.get()) {
            // The type check above means the entity handed in here is a SecurityDoorBlockEntity,
            // so the cast gives the static tick its concrete class. Any other type falls through
            // to the parent's ticker.
            return (tickLevel, tickPos, tickState, blockEntity) -> SecurityDoorBlockEntity.tick(tickLevel, tickPos, tickState, (SecurityDoorBlockEntity) blockEntity);
        }
        return super.m_142354_(level, state, type);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // OPEN or BROKEN alone is enough to switch to Shapes.m_83040_(), while BREAKING has no
        // effect on this shape.
        return state.m_61143_(OPEN) || state.m_61143_(BROKEN) ? Shapes.m_83040_() : m_5940_(state, level, pos, context);
    }

    @Override
    protected VoxelShape baseShape(BlockState state) {
        // The box runs from 0 to 32 in x, 0 to 48 in y and -4 to 23 in z. multiblockShape below
        // returns the identical box, so a change here has to be made in both.
        return Block.m_49796_(0.0, 0.0, -4.0, 32.0, 48.0, 23.0);
    }

    @Override
    protected VoxelShape multiblockShape(BlockState state) {
        return Block.m_49796_(0.0, 0.0, -4.0, 32.0, 48.0, 23.0);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (player.m_21120_(hand).m_150930_(ModItems.BUNDLE_OF_WIRES.get())) {
            // The permission is cycled only when f_46443_ is false and the entity at pos is a
            // SecurityDoorBlockEntity. The value of player.m_6144_() is passed as
            // cyclePermission's flag.
            if (!level.f_46443_ && level.m_7702_(pos) instanceof SecurityDoorBlockEntity door) {
                door.cyclePermission(player.m_6144_());
                player.m_5661_(door.permission().label(), true);
                return InteractionResult.CONSUME;
            }
            // SUCCESS is returned on the wires path without a matching entity or with f_46443_
            // set, and on the plain-use path. Only an actual permission change returns CONSUME.
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.SUCCESS;
    }
}
