/*
 * Carries a mailbox edit from the client: a new name and, optionally, a message for another
 * mailbox named as recipient. handle runs on the server thread and checks that the sender is
 * within range of the position and that a MailboxBlockEntity stands there. It then renames the
 * mailbox and hands the message to MailboxDirectory.
 */
package com.valnovel.net;

import com.valnovel.blockentity.MailboxBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public record SaveMailboxPacket(BlockPos pos, String name, String recipient, String message) {
    /**
     * The write order here must match the order of decode's constructor arguments: pos, name,
     * recipient, message.
     */
    public static void encode(SaveMailboxPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
        buf.m_130070_(packet.name);
        buf.m_130070_(packet.recipient);
        buf.m_130070_(packet.message);
    }

    public static SaveMailboxPacket decode(FriendlyByteBuf buf) {
        return new SaveMailboxPacket(buf.m_130135_(), buf.m_130277_(), buf.m_130277_(), buf.m_130277_());
    }

    public static void handle(SaveMailboxPacket packet, Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // The 0.5 offsets measure to the block centre. Anything above 64.0 is rejected before
            // the level is asked for pos, so a far position loads no chunk.
            if (player == null || player.m_20275_(packet.pos.m_123341_() + 0.5D, packet.pos.m_123342_() + 0.5D, packet.pos.m_123343_() + 0.5D) > 64.0D) {
                return;
            }
            // Packets with no mailbox at pos are dropped.
            BlockEntity blockEntity = player.m_9236_().m_7702_(packet.pos);
            if (blockEntity instanceof MailboxBlockEntity mailbox) {
                // A blank name keeps the current name, so a message can be sent without renaming.
                if (!packet.name.isBlank()) {
                    mailbox.configureName(packet.name);
                }
                // Delivery needs both a recipient and a message; if either is blank, nothing is
                // sent.
                if (!packet.recipient.isBlank() && !packet.message.isBlank()) {
                    // The sender's name is read after any rename, so a mailbox named "lab" sending
                    // "hi" delivers "[lab] hi". The boolean from send is ignored, so an unknown
                    // recipient gets no reply.
                    MailboxDirectory.send(player.m_284548_(), packet.recipient, "[" + mailbox.mailboxName() + "] " + packet.message);
                }
            }
        });
        ctx.setPacketHandled(true);
    }
}
