/*
 * Client-side mod-bus hooks. One registers renderers for the mod's block entities and entities;
 * the other adds a permission item property to the data diver item. Every listed block entity type
 * uses GenericBlockEntityRenderer, while the M2 and DigiTyper entities have their own renderer
 * classes.
 */
package com.valnovel.client;

import com.valnovel.client.renderer.DigiTyperRenderer;
import com.valnovel.client.renderer.GenericBlockEntityRenderer;
import com.valnovel.client.renderer.M2Renderer;
import com.valnovel.registry.ModBlockEntities;
import com.valnovel.registry.ModEntities;
import com.valnovel.registry.ModItems;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Bound to the mod bus and only to the client dist, so these handlers are registered only on the
 * client.
 */
@Mod.EventBusSubscriber(modid = "valnovel", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientEvents {
    private ClientEvents() {
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The context argument is ignored; each of these block entity types gets its own
        // GenericBlockEntityRenderer instance.
        event.registerBlockEntityRenderer(ModBlockEntities.DATA_DIVER.get(), context -> new GenericBlockEntityRenderer<>());
        event.registerBlockEntityRenderer(ModBlockEntities.SECURITY_DOOR.get(), context -> new GenericBlockEntityRenderer<>());
        event.registerBlockEntityRenderer(ModBlockEntities.MAILBOX.get(), context -> new GenericBlockEntityRenderer<>());
        event.registerBlockEntityRenderer(ModBlockEntities.M2_BLOCK.get(), context -> new GenericBlockEntityRenderer<>());
        event.registerBlockEntityRenderer(ModBlockEntities.UNFINISHED_M2.get(), context -> new GenericBlockEntityRenderer<>());
        event.registerBlockEntityRenderer(ModBlockEntities.MANNEQUIN.get(), context -> new GenericBlockEntityRenderer<>());
        event.registerBlockEntityRenderer(ModBlockEntities.POWER_LEVER.get(), context -> new GenericBlockEntityRenderer<>());
        event.registerBlockEntityRenderer(ModBlockEntities.RED_BUTTON.get(), context -> new GenericBlockEntityRenderer<>());
        event.registerBlockEntityRenderer(ModBlockEntities.UPGRADE_STATION.get(), context -> new GenericBlockEntityRenderer<>());
        // Entity renderers are built through constructor references, so they do receive the
        // renderer context.
        event.registerEntityRenderer(ModEntities.M2.get(), M2Renderer::new);
        event.registerEntityRenderer(ModEntities.DIGITYPER.get(), DigiTyperRenderer::new);
    }

    /**
     * For example, a stack whose permission has ordinal 3 reports 0.3 under valnovel:permission,
     * so an override with a predicate of 0.3 selects that model.
     */
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // Runs through enqueueWork, so registration happens on the main thread after parallel
        // setup. The property returns the permission ordinal in tenths, since property values are
        // clamped to 0..1, so item model overrides match on ordinal / 10, and reordering
        // PermissionLevel changes which model each level shows.
        event.enqueueWork(() -> ItemProperties.register(ModItems.DATA_DIVER.get(),
            new ResourceLocation("valnovel", "permission"),
            (stack, level, entity, seed) -> ModItems.getPermission(stack).ordinal() / 10.0F));
    }
}
