/*
 * Carries one block position from client to server. encode and decode write and read it as a
 * single BlockPos, and handle runs the server's hold action for the sending player.
 */
package com.valnovel.net;

import com.valnovel.server.HoldActionHandler;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent once a hold on a block completes on the client. The server runs the block's hold action.
 */
public record HoldActionPacket(BlockPos pos) {
    public static void encode(HoldActionPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
    }

    public static HoldActionPacket decode(FriendlyByteBuf buf) {
        return new HoldActionPacket(buf.m_130135_());
    }

    public static void handle(HoldActionPacket packet, Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        // enqueueWork moves the action onto the server thread, because the network thread must not
        // touch the world.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // With no sending player the packet is still marked handled, but nothing runs.
            if (player != null) {
                HoldActionHandler.perform(player, packet.pos);
            }
        });
        ctx.setPacketHandled(true);
    }
}
