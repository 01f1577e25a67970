/*
 * Declares the mod's block entity types and ties each one to its block from ModBlocks. Nothing is
 * built when the class loads: each supplier runs when the deferred register fires, so the
 * ModBlocks entries can be read with get at that point. register must be given an event bus before
 * any of these types exist.
 */
package com.valnovel.registry;

import com.valnovel.blockentity.DataDiverBlockEntity;
import com.valnovel.blockentity.LinkedControlBlockEntity;
import com.valnovel.blockentity.MailboxBlockEntity;
import com.valnovel.blockentity.MultiblockPartBlockEntity;
import com.valnovel.blockentity.SecurityDoorBlockEntity;
import com.valnovel.blockentity.SimpleGeoBlockEntity;
import com.valnovel.blockentity.UpgradeStationBlockEntity;
import com.valnovel.content.GeoBlockKind;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {
    /**
     * Every type is registered under the valnovel namespace, so each name here becomes
     * valnovel:<name>.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "valnovel");

    public static final RegistryObject<BlockEntityType<DataDiverBlockEntity>> DATA_DIVER = BLOCK_ENTITIES.register(
            "data_diver",
            () -> BlockEntityType.Builder.m_155273_(DataDiverBlockEntity::new, ModBlocks.DATA_DIVER.get()).m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<SecurityDoorBlockEntity>> SECURITY_DOOR = BLOCK_ENTITIES.register(
            "security_door",
            () -> BlockEntityType.Builder.m_155273_(SecurityDoorBlockEntity::new, ModBlocks.SECURITY_DOOR.get()).m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<MailboxBlockEntity>> MAILBOX = BLOCK_ENTITIES.register(
            "mailbox",
            () -> BlockEntityType.Builder.m_155273_(MailboxBlockEntity::new, ModBlocks.MAILBOX.get()).m_58966_(null)
    );
    /**
     * SimpleGeoBlockEntity is shared by several types and is given its type explicitly. The
     * factory reads M2_BLOCK.get() from inside the lambda, which runs only when a block entity is
     * created, after this entry has been filled.
     */
    public static final RegistryObject<BlockEntityType<SimpleGeoBlockEntity>> M2_BLOCK = BLOCK_ENTITIES.register(
            "m2_block",
            () -> BlockEntityType.Builder.m_155273_(
                    (pos, state) -> new SimpleGeoBlockEntity(ModBlockEntities.M2_BLOCK.get(), pos, state, GeoBlockKind.M2_BLOCK),
                    ModBlocks.M2_BLOCK.get()
            ).m_58966_(null)
    );
    /**
     * Same pattern as M2_BLOCK; the GeoBlockKind argument is the only thing that sets the shared
     * class apart for each type.
     */
    public static final RegistryObject<BlockEntityType<SimpleGeoBlockEntity>> UNFINISHED_M2 = BLOCK_ENTITIES.register(
            "unfinished_m2",
            () -> BlockEntityType.Builder.m_155273_(
                    (pos, state) -> new SimpleGeoBlockEntity(ModBlockEntities.UNFINISHED_M2.get(), pos, state, GeoBlockKind.UNFINISHED_M2),
                    ModBlocks.UNFINISHED_M2.get()
            ).m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<SimpleGeoBlockEntity>> MANNEQUIN = BLOCK_ENTITIES.register(
            "mannequin",
            () -> BlockEntityType.Builder.m_155273_(
                    (pos, state) -> new SimpleGeoBlockEntity(ModBlockEntities.MANNEQUIN.get(), pos, state, GeoBlockKind.MANNEQUIN),
                    ModBlocks.MANNEQUIN.get()
            ).m_58966_(null)
    );
    /**
     * POWER_LEVER and RED_BUTTON both create LinkedControlBlockEntity, the class BundleOfWiresItem
     * looks for when taking a wire source, so either block can serve as a source.
     */
    public static final RegistryObject<BlockEntityType<LinkedControlBlockEntity>> POWER_LEVER = BLOCK_ENTITIES.register(
            "power_lever",
            () -> BlockEntityType.Builder.m_155273_(
                    (pos, state) -> new LinkedControlBlockEntity(ModBlockEntities.POWER_LEVER.get(), pos, state, GeoBlockKind.POWER_LEVER),
                    ModBlocks.POWER_LEVER.get()
            ).m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<LinkedControlBlockEntity>> RED_BUTTON = BLOCK_ENTITIES.register(
            "red_button",
            () -> BlockEntityType.Builder.m_155273_(
                    (pos, state) -> new LinkedControlBlockEntity(ModBlockEntities.RED_BUTTON.get(), pos, state, GeoBlockKind.RED_BUTTON),
                    ModBlocks.RED_BUTTON.get()
            ).m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<UpgradeStationBlockEntity>> UPGRADE_STATION = BLOCK_ENTITIES.register(
            "upgrade_station",
            () -> BlockEntityType.Builder.m_155273_(UpgradeStationBlockEntity::new, ModBlocks.UPGRADE_STATION.get()).m_58966_(null)
    );
    public static final RegistryObject<BlockEntityType<MultiblockPartBlockEntity>> MULTIBLOCK_PART = BLOCK_ENTITIES.register(
            "multiblock_part",
            () -> BlockEntityType.Builder.m_155273_(MultiblockPartBlockEntity::new, ModBlocks.MULTIBLOCK_PART.get()).m_58966_(null)
    );

    private ModBlockEntities() {
    }

    /**
     * Hands the deferred register to the bus; until that registration fires, get on any entry here
     * fails.
     */
    public static void register(IEventBus bus) {
        BLOCK_ENTITIES.register(bus);
    }
}
