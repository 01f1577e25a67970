package com.valnovel.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client game events on the Forge bus: the hold tracker ticks with the client and draws on the HUD.
 */
@Mod.EventBusSubscriber(modid = "valnovel", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ClientForgeEvents {
    private ClientForgeEvents() {
    }

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            HoldProgressClient.tick();
        }
    }

    @SubscribeEvent
    public static void renderHud(RenderGuiEvent.Post event) {
        HoldProgressClient.render(event.getGuiGraphics());
    }
}
