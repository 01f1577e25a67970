/*
 * Game tests for placed blocks. The unfinished M2 starts its clip on a click, restarts it on a
 * second click and stops after its length. Two animated decor blocks and two plain blocks are then
 * checked for render shape, whether they have a block entity, and that breaking each leaves
 * exactly its own item.
 */
package com.valnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnovel.blockentity.SimpleGeoBlockEntity;
import com.valnovel.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class BlocksTest extends GameTest {
    private final BlockPos pos = new BlockPos(0, 0, 2);

    @Test
    void unfinishedM2PlaysItsClipFor130TicksAndRestartsOnAClick() {
        place(ModItems.UNFINISHED_M2, pos);
        // Nothing plays until the block is clicked.
        assertNull(playing(mc, client(pos)));
        click(pos);
        assertEquals("animation.block.unfinished_m2.activate", playing(mc, client(pos)));
        mc.tick(100);
        SimpleGeoBlockEntity clientEntity = client(pos);
        // Records how many times the controller has started a clip, so the second click can be
        // shown to start it again rather than keep the running one.
        int starts = clientEntity.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get("controller").starts();
        click(pos);
        playing(mc, clientEntity);
        assertEquals(starts + 1, clientEntity.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get("controller").starts());
        // The client counts down from the tick the clip reaches it, one tick after the server.
        mc.tick(127);
        // The second click's own tick plus 127 gives 128 client ticks, still inside the clip, and
        // the next tick ends it.
        assertEquals("animation.block.unfinished_m2.activate", playing(mc, clientEntity));
        mc.tick();
        assertNull(playing(mc, clientEntity));
    }

    @Test
    void decorAndPlainBlocksPlaceAndDropTheirOwnItem() {
        // The first two are drawn by GeckoLib and the last two are plain. Each pass breaks its
        // block and removes its drops, so the next pass starts clean.
        for (RegistryObject<Item> item : List.of(ModItems.M2_BLOCK, ModItems.MANNEQUIN, ModItems.WHITE_BRICKS, ModItems.METAL_FLOOR_TILE)) {
            place(item, pos);
            boolean geo = item == ModItems.M2_BLOCK || item == ModItems.MANNEQUIN;
            // Animated blocks render through their block entity, and plain ones use the baked
            // model.
            assertEquals(geo ? RenderShape.ENTITYBLOCK_ANIMATED : RenderShape.MODEL, level().m_8055_(pos).m_60734_().m_7514_(level().m_8055_(pos)));
            assertEquals(geo, level().m_7702_(pos) != null);
            player.breakBlock(pos);
            assertTrue(level().m_8055_(pos).m_60795_());
            // The box around the cell gathers the drops still in the world, which must be the
            // placed item once and nothing else.
            List<ItemEntity> drops = level().m_6443_(ItemEntity.class, new AABB(-1, -1, 0, 2, 2, 4), drop -> !drop.isRemoved());
            assertEquals(List.of(item.get()), drops.stream().map(drop -> drop.getItem().m_41720_()).toList());
            drops.forEach(ItemEntity::remove);
        }
    }
}
