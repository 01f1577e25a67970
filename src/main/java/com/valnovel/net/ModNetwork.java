/*
 * Creates the mod's one network channel and registers three packet types on it, each with its
 * encode, decode and handle methods. register must run before any packet is sent, because each
 * type's id comes from its place in the call order.
 */
package com.valnovel.net;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    /**
     * Both directions accept a peer only if its protocol string equals this value, so changing it
     * rejects any peer still reporting "1".
     */
    private static final String PROTOCOL = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("valnovel", "main"),
        () -> PROTOCOL,
        PROTOCOL::equals,
        PROTOCOL::equals
    );

    private ModNetwork() {
    }

    public static void register() {
        // Ids are given out as 0, 1 and 2 in call order; both sides must register in this same
        // order, or a packet would be decoded as the wrong type.
        int id = 0;
        CHANNEL.registerMessage(id++, HoldActionPacket.class, HoldActionPacket::encode, HoldActionPacket::decode, HoldActionPacket::handle);
        CHANNEL.registerMessage(id++, OpenMailboxScreenPacket.class, OpenMailboxScreenPacket::encode, OpenMailboxScreenPacket::decode, OpenMailboxScreenPacket::handle);
        CHANNEL.registerMessage(id++, SaveMailboxPacket.class, SaveMailboxPacket::encode, SaveMailboxPacket::decode, SaveMailboxPacket::handle);
    }
}
