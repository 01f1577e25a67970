/*
 * Builds a MailboxScreen from the packet's position, mailbox name and message list, then passes it
 * to m_91152_ on the Minecraft instance.
 */
package com.valnovel.client;

import com.valnovel.net.OpenMailboxScreenPacket;

import net.minecraft.client.Minecraft;

public final class ClientMailboxScreenOpener {
    private ClientMailboxScreenOpener() {
    }

    public static void open(OpenMailboxScreenPacket packet) {
        Minecraft.m_91087_().m_91152_(new MailboxScreen(packet.pos(), packet.name(), packet.messages()));
    }
}
