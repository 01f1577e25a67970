/*
 * Registers one creative tab that lists the mod's items, with a BASIC data diver as both its icon
 * and its first entry. The icon and contents are lambdas, so ModItems entries are read with get
 * only when the tab is built, not when this class loads.
 */
package com.valnovel.registry;

import com.valnovel.content.PermissionLevel;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "valnovel");

    public static final RegistryObject<CreativeModeTab> MAIN = TABS.register("main", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.valnovel.main"))
            .m_257737_(() -> ModItems.dataDiver(PermissionLevel.BASIC))
            .m_257501_((params, output) -> {
                // The data diver is added as a ready-made stack, while every other entry is added
                // as the registered item itself. Entries appear in the tab in the order they are
                // added here.
                output.m_246342_(ModItems.dataDiver(PermissionLevel.BASIC));
                output.m_246326_(ModItems.BUNDLE_OF_WIRES.get());
                output.m_246326_(ModItems.SECURITY_DOOR.get());
                output.m_246326_(ModItems.MAILBOX.get());
                output.m_246326_(ModItems.M2_BLOCK.get());
                output.m_246326_(ModItems.UNFINISHED_M2.get());
                output.m_246326_(ModItems.MANNEQUIN.get());
                output.m_246326_(ModItems.POWER_LEVER.get());
                output.m_246326_(ModItems.RED_BUTTON.get());
                output.m_246326_(ModItems.UPGRADE_STATION.get());
                output.m_246326_(ModItems.WHITE_BRICKS.get());
                output.m_246326_(ModItems.METAL_FLOOR_TILE.get());
                output.m_246326_(ModItems.M2_SPAWN_EGG.get());
                output.m_246326_(ModItems.DIGITYPER_SPAWN_EGG.get());
            })
            .m_257652_());

    private ModCreativeTabs() {
    }

    /**
     * Hands the deferred register to the bus; until that registration fires, MAIN holds no tab.
     */
    public static void register(IEventBus bus) {
        TABS.register(bus);
    }
}
