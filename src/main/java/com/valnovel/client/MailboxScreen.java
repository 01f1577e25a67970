/*
 * Lets the player rename a mailbox at a given position and send messages to a recipient, and shows
 * the last five entries of the message list. Each button that saves sends a SaveMailboxPacket with
 * the position and the current name. Done sends blank recipient and message fields and closes the
 * screen; Send keeps it open and clears only the message box. Widgets are placed from panelX and
 * panelY, so they line up with the labels drawn in m_88315_.
 */
package com.valnovel.client;

import com.valnovel.net.ModNetwork;
import com.valnovel.net.SaveMailboxPacket;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class MailboxScreen extends Screen {
    private static final int PANEL_WIDTH = 300;
    private static final int PANEL_HEIGHT = 210;

    private final BlockPos pos;
    private final String currentName;
    /**
     * Supplied by the packet and only read here; m_88315_ shows its last five entries.
     */
    private final List<String> messages;
    private EditBox nameBox;
    private EditBox recipientBox;
    private EditBox messageBox;

    public MailboxScreen(BlockPos pos, String currentName, List<String> messages) {
        super(Component.m_237115_("screen.valnovel.mailbox"));
        this.pos = pos;
        this.currentName = currentName;
        this.messages = messages;
    }

    /**
     * Each call creates fresh boxes: the name is refilled from currentName, and the recipient and
     * message boxes start empty.
     */
    @Override
    protected void m_7856_() {
        int x = panelX() + 14;
        int y = panelY() + 34;
        nameBox = new EditBox(f_96547_, x, y, 272, 20, Component.m_237115_("screen.valnovel.mailbox_name"));
        nameBox.m_94199_(32);
        nameBox.m_94144_(currentName);
        m_142416_(nameBox);

        recipientBox = new EditBox(f_96547_, x, y + 112, 104, 20, Component.m_237115_("screen.valnovel.recipient"));
        recipientBox.m_94199_(32);
        m_142416_(recipientBox);

        messageBox = new EditBox(f_96547_, x + 112, y + 112, 160, 20, Component.m_237115_("screen.valnovel.message"));
        messageBox.m_94199_(100);
        m_142416_(messageBox);

        m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), button -> {
            // Empty recipient and message strings are sent with the name, so Done saves the name
            // alone.
            ModNetwork.CHANNEL.sendToServer(new SaveMailboxPacket(pos, nameBox.m_94155_(), "", ""));
            this.m_7379_();
        }).m_252987_(x, y + 148, 86, 20).m_253136_());

        m_142416_(Button.m_253074_(Component.m_237115_("screen.valnovel.send"), button -> {
            // Also carries the current name, so a rename typed before sending is saved too; the
            // recipient stays filled for further messages.
            ModNetwork.CHANNEL.sendToServer(new SaveMailboxPacket(pos, nameBox.m_94155_(), recipientBox.m_94155_(), messageBox.m_94155_()));
            messageBox.m_94144_("");
        }).m_252987_(x + 94, y + 148, 78, 20).m_253136_());

        m_142416_(Button.m_253074_(Component.m_237115_("gui.cancel"), button -> this.m_7379_())
            .m_252987_(x + 180, y + 148, 92, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        int x = panelX();
        int y = panelY();
        graphics.m_280509_(x, y, x + PANEL_WIDTH, y + PANEL_HEIGHT, 0xEE151515);
        graphics.m_280509_(x, y, x + PANEL_WIDTH, y + 24, 0xEE242424);
        graphics.m_280614_(f_96547_, f_96539_, x + 12, y + 8, 0xF0F0F0, false);
        graphics.m_280614_(f_96547_, Component.m_237115_("screen.valnovel.mailbox_name"), x + 14, y + 26, 0xD8D8D8, false);
        graphics.m_280614_(f_96547_, Component.m_237115_("screen.valnovel.messages"), x + 14, y + 60, 0xD8D8D8, false);
        graphics.m_280614_(f_96547_, Component.m_237115_("screen.valnovel.recipient"), x + 14, y + 138, 0xD8D8D8, false);
        graphics.m_280614_(f_96547_, Component.m_237115_("screen.valnovel.message"), x + 126, y + 138, 0xD8D8D8, false);

        graphics.m_280509_(x + 12, y + 72, x + PANEL_WIDTH - 12, y + 132, 0xAA0B0B0B);
        int lineY = y + 78;
        // Shows at most the last five messages, 10 pixels apart; for example, with 8 messages
        // start is 3 and entries 3 to 7 are drawn. An empty list draws only the dark box.
        int start = Math.max(0, messages.size() - 5);
        for (int i = start; i < messages.size(); i++) {
            graphics.m_280056_(f_96547_, trim(messages.get(i), 48), x + 18, lineY, 0xE5E5E5, false);
            lineY += 10;
        }
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * Cuts long text to max - 3 characters plus "...", so a 60-character message with max 48
     * becomes 45 characters and the dots, 48 in all; max must be at least 3.
     */
    private String trim(String value, int max) {
        return value.length() <= max ? value : value.substring(0, max - 3) + "...";
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    private int panelX() {
        return (f_96543_ - PANEL_WIDTH) / 2;
    }

    private int panelY() {
        // Keeps the panel at least 16 pixels from the top; for example, a height of 200 gives (200
        // - 210) / 2 = -5, which is raised to 16.
        return Math.max(16, (f_96544_ - PANEL_HEIGHT) / 2);
    }
}
