// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    private final boolean replaceClicked;

    /** Places into the clicked block when it can be replaced, else beside the clicked face. */
    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.getHand(), context.m_43722_(), context.hit());
        relativePos = context.m_8083_().relative(context.getClickedFace());
        BlockState clicked = m_43725_().m_8055_(context.m_8083_());
        replaceClicked = clicked.m_60734_().m_6864_(clicked, this);
    }

    @Override
    public BlockPos m_8083_() {
        return replaceClicked ? super.m_8083_() : relativePos;
    }

    public boolean canPlace() {
        BlockState state = m_43725_().m_8055_(m_8083_());
        return replaceClicked || state.m_60734_().m_6864_(state, this);
    }

    public Direction m_8125_() {
        return m_43723_() == null ? Direction.NORTH : Direction.fromYRot(m_43723_().yRot);
    }
}
