/*
 * Mod entry point: on construction it hands the mod event bus to the block, item, block entity,
 * entity and creative tab registries, then sets up the network channel.
 */
package com.valnovel;

import com.valnovel.net.ModNetwork;
import com.valnovel.registry.ModBlockEntities;
import com.valnovel.registry.ModBlocks;
import com.valnovel.registry.ModCreativeTabs;
import com.valnovel.registry.ModEntities;
import com.valnovel.registry.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("valnovel")
public final class ValnovelMod {
    public ValnovelMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(bus);
        ModItems.register(bus);
        ModBlockEntities.register(bus);
        ModEntities.register(bus);
        ModCreativeTabs.register(bus);
        // The network channel takes no bus and is set up directly.
        ModNetwork.register();
    }
}
