/*
 * Queues the mod's items in a deferred register under "valnovel": a main data diver, one data
 * diver per permission level, a wire bundle, block items and two spawn eggs. The main data diver
 * keeps its permission in the stack's tag. Each per-level item has its permission fixed at
 * construction and is recorded in LEGACY_DATA_DIVERS. The static helpers read a stack's permission
 * from whichever form it has, and they build new main-item stacks. Nothing is registered until
 * register(bus) runs.
 */
package com.valnovel.registry;

import com.valnovel.content.PermissionLevel;
import com.valnovel.item.BundleOfWiresItem;
import com.valnovel.item.DataDiverItem;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "valnovel");
    public static final String DATA_DIVER_PERMISSION_TAG = "Permission";

    /**
     * This map must be declared above the fields that call registerLegacyDataDiver. Static
     * initializers run in textual order, so the map would still be null when those calls run and
     * put would throw. Because it is an EnumMap, iteration follows the enum's declaration order.
     */
    private static final Map<PermissionLevel, RegistryObject<Item>> LEGACY_DATA_DIVERS =
            new EnumMap<>(PermissionLevel.class);

    public static final RegistryObject<Item> DATA_DIVER = ITEMS.register("data_diver",
            () -> new DataDiverItem(ModBlocks.DATA_DIVER.get(), new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> DATA_DIVER_BASIC = registerLegacyDataDiver(PermissionLevel.BASIC);
    public static final RegistryObject<Item> DATA_DIVER_SECURITY = registerLegacyDataDiver(PermissionLevel.SECURITY);
    public static final RegistryObject<Item> DATA_DIVER_REPAIR = registerLegacyDataDiver(PermissionLevel.REPAIR);
    public static final RegistryObject<Item> DATA_DIVER_CREATOR = registerLegacyDataDiver(PermissionLevel.CREATOR);
    public static final RegistryObject<Item> DATA_DIVER_ADMIN = registerLegacyDataDiver(PermissionLevel.ADMIN);
    public static final RegistryObject<Item> DATA_DIVER_EXECUTIVE = registerLegacyDataDiver(PermissionLevel.EXECUTIVE);
    public static final RegistryObject<Item> BUNDLE_OF_WIRES = ITEMS.register("bundle_of_wires",
            () -> new BundleOfWiresItem(new Item.Properties()));

    public static final RegistryObject<Item> SECURITY_DOOR = block("security_door", ModBlocks.SECURITY_DOOR);
    public static final RegistryObject<Item> MAILBOX = block("mailbox", ModBlocks.MAILBOX);
    public static final RegistryObject<Item> M2_BLOCK = block("m2_block", ModBlocks.M2_BLOCK);
    public static final RegistryObject<Item> UNFINISHED_M2 = block("unfinished_m2", ModBlocks.UNFINISHED_M2);
    public static final RegistryObject<Item> MANNEQUIN = block("mannequin", ModBlocks.MANNEQUIN);
    public static final RegistryObject<Item> POWER_LEVER = block("power_lever", ModBlocks.POWER_LEVER);
    public static final RegistryObject<Item> RED_BUTTON = block("red_button", ModBlocks.RED_BUTTON);
    public static final RegistryObject<Item> UPGRADE_STATION = block("upgrade_station", ModBlocks.UPGRADE_STATION);
    public static final RegistryObject<Item> WHITE_BRICKS = block("white_bricks", ModBlocks.WHITE_BRICKS);
    public static final RegistryObject<Item> METAL_FLOOR_TILE = block("metal_floor_tile", ModBlocks.METAL_FLOOR_TILE);

    public static final RegistryObject<Item> M2_SPAWN_EGG = ITEMS.register("m2_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.M2, 0x252525, 0xF0D36B, new Item.Properties()));
    public static final RegistryObject<Item> DIGITYPER_SPAWN_EGG = ITEMS.register("digityper_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.DIGITYPER, 0x3C3447, 0xFFF0BB, new Item.Properties()));

    private ModItems() {
    }

    /**
     * The registry name is "data_diver_" followed by the level's id. The item is built later by
     * the supplier, but the map entry is stored at once, during class initialization.
     */
    private static RegistryObject<Item> registerLegacyDataDiver(PermissionLevel permission) {
        RegistryObject<Item> item = ITEMS.register(
                "data_diver_" + permission.id(),
                () -> new DataDiverItem(ModBlocks.DATA_DIVER.get(), permission, new Item.Properties().m_41487_(1))
        );
        LEGACY_DATA_DIVERS.put(permission, item);
        return item;
    }

    /**
     * The block is read lazily inside the supplier, so ModBlocks entries only need to be
     * registered by the time items are created.
     */
    private static RegistryObject<Item> block(String name, RegistryObject<Block> block) {
        return ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }

    /**
     * Returns true for the main item and for every item recorded in LEGACY_DATA_DIVERS, and false
     * for every other item.
     */
    public static boolean isDataDiver(ItemStack stack) {
        return stack.m_150930_(DATA_DIVER.get()) || legacyPermission(stack.m_41720_()) != null;
    }

    /**
     * For the main item, a missing tag means BASIC. If the key holds a value of type 8, it is read
     * through byId; otherwise it is read as a number through byOrdinal. If the key is absent, the
     * number read is whatever m_128451_ returns for it. Every other item goes to the map lookup,
     * which returns null when the item is not a data diver.
     */
    public static PermissionLevel getPermission(ItemStack stack) {
        if (stack.m_150930_(DATA_DIVER.get())) {
            CompoundTag tag = stack.m_41783_();
            if (tag == null) return PermissionLevel.BASIC;
            return tag.m_128425_(DATA_DIVER_PERMISSION_TAG, 8)
                    ? PermissionLevel.byId(tag.m_128461_(DATA_DIVER_PERMISSION_TAG))
                    : PermissionLevel.byOrdinal(tag.m_128451_(DATA_DIVER_PERMISSION_TAG));
        }
        return legacyPermission(stack.m_41720_());
    }

    /**
     * A linear scan over at most one entry per level. The isPresent check skips entries not yet
     * filled by registration, so get() is never called on an empty RegistryObject.
     */
    private static PermissionLevel legacyPermission(Item item) {
        for (Map.Entry<PermissionLevel, RegistryObject<Item>> entry : LEGACY_DATA_DIVERS.entrySet()) {
            if (entry.getValue().isPresent() && item == entry.getValue().get()) return entry.getKey();
        }
        return null;
    }

    /**
     * Any stack other than the main item is left unchanged, so per-level items keep their built-in
     * permission. The id written here is read back through the byId branch of getPermission.
     */
    public static void setDataDiverPermission(ItemStack stack, PermissionLevel permission) {
        if (!stack.m_150930_(DATA_DIVER.get())) return;
        stack.m_41784_().m_128359_(DATA_DIVER_PERMISSION_TAG, permission.id());
    }

    /**
     * Always builds the main item, never a per-level item, so upgrading a per-level item produces
     * a main item.
     */
    public static ItemStack dataDiver(PermissionLevel permission) {
        ItemStack stack = new ItemStack(DATA_DIVER.get());
        setDataDiverPermission(stack, permission);
        return stack;
    }
}
