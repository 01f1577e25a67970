/*
 * Declares the mod's blocks through a deferred register, most of them built with one shared metal
 * property set. Each supplier builds its block only when registration fires. ModBlockEntities then
 * reads these entries with get to bind block entity types to them.
 */
package com.valnovel.registry;

import com.valnovel.block.DataDiverBlock;
import com.valnovel.block.GeoDecorBlock;
import com.valnovel.block.MailboxBlock;
import com.valnovel.block.MultiblockPartBlock;
import com.valnovel.block.PowerLeverBlock;
import com.valnovel.block.RedButtonBlock;
import com.valnovel.block.SecurityDoorBlock;
import com.valnovel.block.UnfinishedM2Block;
import com.valnovel.block.UpgradeStationBlock;
import com.valnovel.content.GeoBlockKind;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    /**
     * One property set reused by most blocks in this class, including the plain metal floor tile;
     * the multiblock part repeats the same 3.5 and 8.0 values in its own set.
     */
    private static final BlockBehaviour.Properties METAL = BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283906_)
            .m_60913_(3.5f, 8.0f)
            .m_60918_(SoundType.f_56743_)
            .m_60955_();

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "valnovel");

    public static final RegistryObject<Block> DATA_DIVER = BLOCKS.register("data_diver", () -> new DataDiverBlock(METAL));
    public static final RegistryObject<Block> SECURITY_DOOR = BLOCKS.register("security_door", () -> new SecurityDoorBlock(METAL));
    public static final RegistryObject<Block> MAILBOX = BLOCKS.register("mailbox", () -> new MailboxBlock(METAL));
    public static final RegistryObject<Block> M2_BLOCK = BLOCKS.register("m2_block", () -> new GeoDecorBlock(METAL, GeoBlockKind.M2_BLOCK));
    public static final RegistryObject<Block> UNFINISHED_M2 = BLOCKS.register("unfinished_m2", () -> new UnfinishedM2Block(METAL));
    public static final RegistryObject<Block> MANNEQUIN = BLOCKS.register("mannequin", () -> new GeoDecorBlock(METAL, GeoBlockKind.MANNEQUIN));
    public static final RegistryObject<Block> POWER_LEVER = BLOCKS.register("power_lever", () -> new PowerLeverBlock(METAL));
    public static final RegistryObject<Block> RED_BUTTON = BLOCKS.register("red_button", () -> new RedButtonBlock(METAL));
    public static final RegistryObject<Block> UPGRADE_STATION = BLOCKS.register("upgrade_station", () -> new UpgradeStationBlock(METAL));
    /**
     * The multiblock part builds its own property set instead of METAL; both lambdas return false
     * for every state, level and position.
     */
    public static final RegistryObject<Block> MULTIBLOCK_PART = BLOCKS.register("multiblock_part", () -> new MultiblockPartBlock(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283808_)
                    .m_60913_(3.5f, 8.0f)
                    .m_60955_()
                    .m_222994_()
                    .m_60960_((state, level, pos) -> false)
                    .m_60971_((state, level, pos) -> false)
    ));
    /**
     * White bricks use one strength value and their own sound, separate from METAL.
     */
    public static final RegistryObject<Block> WHITE_BRICKS = BLOCKS.register("white_bricks", () -> new Block(
            BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283942_).m_60978_(1.8f).m_60918_(SoundType.f_56742_)
    ));
    /**
     * A plain Block with the METAL properties; unlike the custom block classes above, it has no
     * block entity.
     */
    public static final RegistryObject<Block> METAL_FLOOR_TILE = BLOCKS.register("metal_floor_tile", () -> new Block(METAL));

    private ModBlocks() {
    }

    /**
     * Hands the deferred register to the bus; until that registration fires, get on any entry here
     * fails.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}
