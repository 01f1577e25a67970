/*
 * Carries a mailbox's position, name and stored messages to the client and opens the mailbox
 * screen there. encode writes the position, the name, a message count and then each message, and
 * decode reads them back in that same order. handle moves the screen opening onto the main thread
 * and runs it only in the client distribution.
 */
package com.valnovel.net;

import com.valnovel.client.ClientMailboxScreenOpener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record OpenMailboxScreenPacket(BlockPos pos, String name, List<String> messages) {
    public static void encode(OpenMailboxScreenPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
        buf.m_130070_(packet.name);
        // The count is written before the strings so decode knows how many to read; two messages
        // give count 2 followed by two strings.
        buf.m_130130_(packet.messages.size());
        for (String message : packet.messages) {
            buf.m_130070_(message);
        }
    }

    public static OpenMailboxScreenPacket decode(FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        String name = buf.m_130277_();
        int count = buf.m_130242_();
        // Reading must mirror encode field for field, so a change to either method needs the same
        // change to the other.
        List<String> messages = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            messages.add(buf.m_130277_());
        }
        return new OpenMailboxScreenPacket(pos, name, messages);
    }

    public static void handle(OpenMailboxScreenPacket packet, Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        // DistExecutor keeps ClientMailboxScreenOpener from being called on a dedicated server,
        // where client-only classes are not available.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientMailboxScreenOpener.open(packet)));
        ctx.setPacketHandled(true);
    }
}
