/*
 * Game tests for the data diver. A placed admin diver faces north, keeps its permission in its
 * block entity and picks its own texture. Clicking it gives it back to the hand with its
 * permission and tooltip, a full inventory drops it at the player instead, and the permission tag
 * is read either as an ordinal or as an id.
 */
package com.valnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnovel.block.AbstractGeoEntityBlock;
import com.valnovel.blockentity.DataDiverBlockEntity;
import com.valnovel.content.PermissionLevel;
import com.valnovel.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class DataDiverTest extends GameTest {
    private final BlockPos pos = new BlockPos(0, 0, 2);

    @Test
    void placedDiverKeepsItsLevelAndGivesItBack() {
        place(ModItems.DATA_DIVER_ADMIN, pos);
        // The player faces south, and the block faces the player who places it, so it faces north.
        assertEquals(Direction.NORTH, level().m_8055_(pos).m_61143_(AbstractGeoEntityBlock.FACING));
        assertEquals(PermissionLevel.ADMIN, this.<DataDiverBlockEntity>server(pos).permission());
        assertEquals("data_diver_admin", texture(pos));

        click(pos);
        // Picking the diver up leaves the cell empty.
        assertTrue(level().m_8055_(pos).m_60795_());
        ItemStack back = player.m_21205_();
        assertEquals(ModItems.DATA_DIVER.get(), back.m_41720_());
        // The permission survives the trip from item to block entity and back into the main hand.
        assertEquals(PermissionLevel.ADMIN, ModItems.getPermission(back));
        assertEquals(List.of("Data Diver", "Permission: Admin"),
                back.getTooltipLines(player, TooltipFlag.NORMAL).stream().map(line -> line.getString()).toList());
    }

    @Test
    void aFullInventoryDropsTheDiverAtThePlayer() {
        // The diver is placed with REPAIR permission, and then all 36 inventory slots are filled
        // so the picked-up diver has no room.
        hold(ModItems.dataDiver(PermissionLevel.REPAIR));
        player.useOn(pos, Direction.UP);
        for (int i = 0; i < 36; i++) player.m_36356_(new ItemStack(ModItems.BUNDLE_OF_WIRES.get()));
        click(pos);
        List<ItemEntity> dropped = level().m_6443_(ItemEntity.class, new AABB(-2, 0, -2, 2, 3, 2), item -> true);
        // Exactly one item entity lies in the box around the player, and it is the diver, still
        // tagged REPAIR.
        assertEquals(1, dropped.size());
        assertEquals(PermissionLevel.REPAIR, ModItems.getPermission(dropped.get(0).getItem()));
    }

    @Test
    void permissionTagReadsAsAnOrdinalOrAnId() {
        ItemStack ordinal = new ItemStack(ModItems.DATA_DIVER.get());
        // An int tag of 4 is read as an ordinal and gives ADMIN.
        ordinal.m_41784_().m_128405_(ModItems.DATA_DIVER_PERMISSION_TAG, 4);
        assertEquals(PermissionLevel.ADMIN, ModItems.getPermission(ordinal));
        assertEquals(PermissionLevel.CREATOR, ModItems.getPermission(ModItems.dataDiver(PermissionLevel.CREATOR)));
        // A diver with no tag reads as BASIC, while an item that is not a diver gives null.
        assertEquals(PermissionLevel.BASIC, ModItems.getPermission(new ItemStack(ModItems.DATA_DIVER.get())));
        assertEquals(null, ModItems.getPermission(new ItemStack(ModItems.BUNDLE_OF_WIRES.get())));
    }
}
