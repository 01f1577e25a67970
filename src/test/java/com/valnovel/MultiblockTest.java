/*
 * Checks that placing a security door fills the cells of its shape with multiblock part blocks and
 * that those parts act for the door. Cells that already hold another block are left alone. On the
 * client each part takes the master's shape, cut to its own cell. A wire click on a part changes
 * the master's level. Breaking a part removes the door and every part and drops one door item. A
 * second test turns the player east first to check that the parts rotate with the door and go when
 * the master is broken.
 */
package com.valnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnovel.block.SecurityDoorBlock;
import com.valnovel.blockentity.SecurityDoorBlockEntity;
import com.valnovel.content.PermissionLevel;
import com.valnovel.registry.ModBlocks;
import com.valnovel.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class MultiblockTest extends GameTest {
    private final BlockPos door = new BlockPos(0, 0, 3);

    /**
     * Counts part blocks in the 9 by 7 by 9 cell box around the door, from one below its base to
     * five above and four out on each side, so a part placed outside this box would not be
     * counted.
     */
    private long parts() {
        return BlockPos.m_121990_(door.m_7918_(-4, -1, -4), door.m_7918_(4, 5, 4))
                .filter(pos -> level().m_8055_(pos).m_60713_(ModBlocks.MULTIBLOCK_PART.get())).count();
    }

    /**
     * Turns the block's shape at pos into its boxes in cell-local coordinates as strings, so tests
     * compare exact text; a cell with no shape gives an empty list.
     */
    private static List<String> boxes(Level level, BlockPos pos) {
        return level.m_8055_(pos).m_60808_(level, pos).m_83299_().stream().map(AABB::toString).toList();
    }

    @Test
    void doorFillsItsShapeWithPartsThatActForIt() {
        // The bricks go in before the door, so placing the door must skip this occupied cell
        // rather than replace it.
        level().m_7731_(door.m_7918_(1, 2, 0), ModBlocks.WHITE_BRICKS.get().m_49966_(), 3);
        place(ModItems.SECURITY_DOOR, door);
        // 2 wide, 3 tall and 3 deep facing north, less the master's cell and the bricks' cell.
        assertEquals(16, parts());
        assertTrue(level().m_8055_(door.m_7918_(1, 2, 0)).m_60713_(ModBlocks.WHITE_BRICKS.get()));
        // The client draws and clicks parts with the master's shape cut to their cell.
        assertEquals(List.of("AABB[0.0, 0.0, 0.0] -> [1.0, 1.0, 0.4375]"), boxes(mc.f_91073_, door.m_7918_(1, 2, 1)));
        assertEquals(List.of("AABB[0.0, 0.0, 0.75] -> [1.0, 1.0, 1.0]"), boxes(mc.f_91073_, door.m_7918_(0, 1, -1)));

        hold(ModItems.BUNDLE_OF_WIRES);
        // The click lands on a part cell, not the master, yet the master's level moves one step
        // from BASIC to SECURITY.
        click(door.m_7918_(1, 1, 1));
        assertEquals(PermissionLevel.SECURITY, this.<SecurityDoorBlockEntity>server(door).permission());

        // Opening is forced by setting OPEN on the master's state directly; the part then has no
        // box, but all 16 parts stay.
        level().m_7731_(door, level().m_8055_(door).m_61124_(SecurityDoorBlock.OPEN, true), 3);
        assertEquals(List.of(), boxes(level(), door.m_7918_(1, 2, 1)));
        assertEquals(16, parts());

        // Breaking one part clears the master and all parts, and the drop search box reaches z 8
        // to cover every cell of the door.
        player.breakBlock(door.m_7918_(1, 1, 1));
        assertTrue(level().m_8055_(door).m_60795_());
        assertEquals(0, parts());
        List<ItemEntity> drops = level().m_6443_(ItemEntity.class, new AABB(-5, -5, -5, 5, 5, 8), item -> true);
        assertEquals(List.of(ModItems.SECURITY_DOOR.get()), drops.stream().map(item -> item.getItem().m_41720_()).toList());
    }

    @Test
    void partsTurnWithThePlayerAndGoWithTheMaster() {
        // A yaw of 90 makes the door face east.
        player.yRot = 90.0F;
        place(ModItems.SECURITY_DOOR, door);
        // Facing east the door's depth runs along x and its width along z.
        assertTrue(level().m_8055_(door.m_7918_(-1, 2, 1)).m_60713_(ModBlocks.MULTIBLOCK_PART.get()));
        // Facing north, (0, 1, -1) was a part, but facing east nothing is placed on that side.
        assertTrue(level().m_8055_(door.m_7918_(0, 0, -1)).m_60795_());
        // With no bricks in the way, this is 2 × 3 × 3 = 18 cells less the master's.
        assertEquals(17, parts());
        player.breakBlock(door);
        assertEquals(0, parts());
    }
}
