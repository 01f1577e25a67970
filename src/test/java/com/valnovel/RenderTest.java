/*
 * Renders every listed block and both spawned mobs, then checks the texture name each renderer
 * picks. The data diver and security door are checked at every permission level, the upgrade
 * station through five cycles, and the mailbox after it gets a message. The test ends by resolving
 * the item model of every item in the mod's namespace.
 */
package com.valnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valnovel.blockentity.DataDiverBlockEntity;
import com.valnovel.blockentity.MailboxBlockEntity;
import com.valnovel.blockentity.SecurityDoorBlockEntity;
import com.valnovel.blockentity.UpgradeStationBlockEntity;
import com.valnovel.content.PermissionLevel;
import com.valnovel.registry.ModItems;

import java.util.List;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class RenderTest extends GameTest {
    @Test
    void everyGeoBlockAndMobRendersInEachTexturedState() {
        List<RegistryObject<Item>> blocks = List.of(ModItems.DATA_DIVER, ModItems.SECURITY_DOOR, ModItems.MAILBOX, ModItems.M2_BLOCK,
                ModItems.UNFINISHED_M2, ModItems.MANNEQUIN, ModItems.POWER_LEVER, ModItems.RED_BUTTON, ModItems.UPGRADE_STATION);
        // Blocks stand 4 apart along x at z 6, so index i sits at x = 4i: data diver at 0,
        // security door at 4, mailbox at 8, upgrade station (index 8) at 32.
        for (int i = 0; i < blocks.size(); i++) place(blocks.get(i), new BlockPos(i * 4, 0, 6));
        for (RegistryObject<Item> egg : List.of(ModItems.M2_SPAWN_EGG, ModItems.DIGITYPER_SPAWN_EGG)) {
            hold(egg);
            // Each egg is used on the top face of a block far from the row, so the mobs spawn
            // clear of it.
            player.useOn(new BlockPos(0, -1, -20), Direction.UP);
        }
        for (PermissionLevel permission : PermissionLevel.values()) {
            this.<DataDiverBlockEntity>server(new BlockPos(0, 0, 6)).setPermission(permission);
            this.<SecurityDoorBlockEntity>server(new BlockPos(4, 0, 6)).setPermission(permission);
            // A tick runs the server, sends its changes, then ticks the client, so the new level
            // is visible before the texture is read.
            mc.tick();
            assertEquals("data_diver_" + permission.id(), texture(new BlockPos(0, 0, 6)));
            assertEquals("blast_door_" + permission.id(), texture(new BlockPos(4, 0, 6)));
            // BASIC keeps the plain model; any other level appends its id, for example
            // "item/data_diver_security".
            assertEquals(permission == PermissionLevel.BASIC ? "item/data_diver" : "item/data_diver_" + permission.id(),
                    ItemProperties.modelFor(ModItems.dataDiver(permission)).path());
        }
        for (int i = 0; i < 5; i++) {
            // The expected name is read from the station's own level before each step, so the
            // check holds whatever order cyclePermission(false) walks.
            assertEquals("upgrade_station_" + this.<UpgradeStationBlockEntity>server(new BlockPos(32, 0, 6)).permission().id() + "_permission",
                    texture(new BlockPos(32, 0, 6)));
            this.<UpgradeStationBlockEntity>server(new BlockPos(32, 0, 6)).cyclePermission(false);
            mc.tick();
        }
        this.<MailboxBlockEntity>server(new BlockPos(8, 0, 6)).addMessage("hi");
        mc.tick();
        assertEquals("mailbox", texture(new BlockPos(8, 0, 6)));
        // The model looked up is discarded, so this loop fails the test only if a lookup throws.
        for (var item : ForgeRegistries.ITEMS.getKeys()) {
            if (item.namespace().equals("valnovel")) ItemProperties.modelFor(new ItemStack(ForgeRegistries.ITEMS.getValue(item)));
        }
    }
}
