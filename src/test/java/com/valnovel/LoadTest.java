/*
 * Load tests. They count each registry's entries in the mod's namespace and check the network
 * channel's version and packet types. They check that each listed block entity and both entities
 * have renderers, and that a security diver gets its own item model. They also check the creative
 * tab's name and its item order, which starts with a basic diver.
 */
package com.valnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.valnovel.content.PermissionLevel;
import com.valnovel.net.ModNetwork;
import com.valnovel.registry.ModBlockEntities;
import com.valnovel.registry.ModCreativeTabs;
import com.valnovel.registry.ModEntities;
import com.valnovel.registry.ModItems;

import java.util.List;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.Test;

class LoadTest extends GameTest {
    private static long count(ForgeRegistry<?> registry) {
        // Only keys in the valnovel namespace are counted, so vanilla entries are left out.
        return registry.getKeys().stream().filter(id -> id.namespace().equals("valnovel")).count();
    }

    @Test
    void forgeLoadsEveryRegistration() {
        // Twelve blocks, twenty items, ten block entity types, two entity types and one creative
        // tab.
        assertEquals(List.of(12L, 20L, 10L, 2L, 1L), List.of(count(ForgeRegistries.BLOCKS), count(ForgeRegistries.ITEMS),
                count(ForgeRegistries.BLOCK_ENTITY_TYPES), count(ForgeRegistries.ENTITY_TYPES), count(Registries.f_279569_)));
        assertEquals("1", ModNetwork.CHANNEL.version());
        // The channel must carry exactly these three packet types, in this order.
        assertEquals(List.of("HoldActionPacket", "OpenMailboxScreenPacket", "SaveMailboxPacket"),
                ModNetwork.CHANNEL.messages().values().stream().map(message -> message.type().getSimpleName()).toList());
        for (var type : List.of(ModBlockEntities.DATA_DIVER, ModBlockEntities.SECURITY_DOOR, ModBlockEntities.MAILBOX, ModBlockEntities.M2_BLOCK,
                ModBlockEntities.UNFINISHED_M2, ModBlockEntities.MANNEQUIN, ModBlockEntities.POWER_LEVER, ModBlockEntities.RED_BUTTON,
                ModBlockEntities.UPGRADE_STATION)) {
            // The type's id is the failure message, so a failure names the block entity that has
            // no renderer.
            assertNotNull(BlockEntityRenderers.get(type.get()), type.getId().toString());
        }
        assertNotNull(EntityRenderers.get(ModEntities.M2.get()));
        assertNotNull(EntityRenderers.get(ModEntities.DIGITYPER.get()));
        // A SECURITY diver resolves to its own item model path.
        assertEquals("item/data_diver_security", ItemProperties.modelFor(ModItems.dataDiver(PermissionLevel.SECURITY)).path());
    }

    @Test
    void creativeTabListsABasicDiverThenTheOtherItems() {
        var tab = ModCreativeTabs.MAIN.get();
        assertEquals("Valnovel", tab.getDisplayName().getString());
        List<ItemStack> items = tab.getDisplayItems();
        // The first entry is a diver stack whose permission reads BASIC.
        assertEquals(PermissionLevel.BASIC, ModItems.getPermission(items.get(0)));
        // Items are compared by registry path, ending with the two spawn eggs.
        assertEquals(List.of("data_diver", "bundle_of_wires", "security_door", "mailbox", "m2_block", "unfinished_m2", "mannequin",
                "power_lever", "red_button", "upgrade_station", "white_bricks", "metal_floor_tile", "m2_spawn_egg", "digityper_spawn_egg"),
                items.stream().map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).path()).toList());
    }
}
