/*
 * Game tests for mailboxes. Holding use with a diver opens a screen whose three boxes take the
 * mailbox name, a recipient and a message. Send delivers to the mailbox with that name, Done saves
 * the name, and Cancel changes nothing. The tests cover delivery and refused sends, the list of
 * the last five messages, the diver requirement, names kept after a reload, and save packets from
 * a player too far away.
 */
package com.valnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnovel.blockentity.MailboxBlockEntity;
import com.valnovel.client.MailboxScreen;
import com.valnovel.content.PermissionLevel;
import com.valnovel.net.HoldActionPacket;
import com.valnovel.net.ModNetwork;
import com.valnovel.net.SaveMailboxPacket;
import com.valnovel.registry.ModItems;

import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class MailboxTest extends GameTest {
    private final BlockPos lab = new BlockPos(0, 0, 3);
    private final BlockPos home = new BlockPos(-2, 0, 3);

    /** Opens the mailbox's screen, fills its name, recipient and message boxes, and presses a button. */
    private void use(BlockPos mailbox, String name, String recipient, String message, String button) {
        // Twenty held ticks and a release open the screen.
        holdUse(mailbox, 20);
        List<AbstractWidget> widgets = mc.f_91080_.widgets();
        List<String> values = List.of(name, recipient, message);
        for (int i = 0; i < 3; i++) {
            ((EditBox) widgets.get(i)).m_94144_("");
            ((EditBox) widgets.get(i)).insertText(values.get(i));
        }
        // Clicks the button whose label matches, and orElseThrow fails the test if there is none.
        // The tick after it lets the packet reach the server.
        widgets.stream().filter(widget -> widget.getMessage().getString().equals(button)).findFirst().orElseThrow().onClick(0, 0);
        mc.tick();
    }

    private List<String> messages(BlockPos pos) {
        return this.<MailboxBlockEntity>server(pos).messages();
    }

    @Test
    void holdingADiverOpensTheScreenThatNamesAndSends() {
        place(ModItems.MAILBOX, lab);
        place(ModItems.MAILBOX, home);
        holdDiver(PermissionLevel.BASIC);
        holdUse(lab, 20);
        assertTrue(mc.f_91080_ instanceof MailboxScreen);
        assertEquals("animation.block.mailbox.open_mail_box", playing(mc, client(lab)));
        use(lab, "Lab", "", "", "Done");
        assertNull(mc.f_91080_);
        // The recipient " LAB " still reaches the mailbox named "Lab", and the message is stored
        // with the sender's name in brackets.
        use(home, "Home", " LAB ", "hello", "Send");
        assertEquals(List.of("[Home] hello"), messages(lab));
        // The lab, which now holds a message, uses the plain texture, while home has none and
        // shows the empty one.
        assertEquals("mailbox", texture(lab));
        assertEquals("mailbox_empty", texture(home));

        // None of the next sends reach the lab: an unknown recipient, a blank message, a cancel,
        // and a send to "lab" after the lab was renamed Attic.
        use(home, "", "nobody", "lost", "Send");
        use(home, "", "lab", " ", "Send");
        use(home, "", "", "", "Cancel");
        use(lab, "Attic", "", "", "Done");
        use(home, "", "lab", "stale", "Send");
        assertEquals(List.of("[Home] hello"), messages(lab));
        assertEquals("Attic", this.<MailboxBlockEntity>server(lab).mailboxName());
    }

    @Test
    void theScreenListsTheLastFiveMessagesCut() {
        place(ModItems.MAILBOX, lab);
        holdDiver(PermissionLevel.BASIC);
        use(lab, "Lab", "", "", "Done");
        // Six sends, each a digit and 60 x's, so only messages 2 to 6 should be listed.
        for (int i = 1; i <= 6; i++) use(lab, "", "lab", i + "x".repeat(60), "Send");
        use(lab, "", "", "", "Cancel");
        holdUse(lab, 20);
        List<String> lines = mc.render().texts().stream().filter(text -> text.startsWith("[Lab]")).toList();
        assertEquals(5, lines.size());
        // Each listed message is cut to 39 characters, the digit and 38 x's, and then "..." is
        // added.
        assertEquals("[Lab] 2" + "x".repeat(38) + "...", lines.get(0));
    }

    @Test
    void noDiverNoScreen() {
        place(ModItems.MAILBOX, lab);
        hold(ItemStack.EMPTY);
        // The hold packet goes straight to the server with an empty hand, so the server's diver
        // check is the one that refuses.
        ModNetwork.CHANNEL.sendToServer(new HoldActionPacket(lab));
        assertNull(mc.f_91080_);
        assertEquals("A data diver is required", actionBar());
    }

    @Test
    void namesStillDeliverAfterTheWorldIsLoadedAgain() {
        place(ModItems.MAILBOX, lab);
        place(ModItems.MAILBOX, home);
        holdDiver(PermissionLevel.BASIC);
        use(lab, "Lab", "", "", "Done");
        use(home, "Home", "", "", "Done");
        // The names must outlast a save and reload for delivery by name to keep working.
        mc.saveAndReload();
        use(home, "", "lab", "still here", "Send");
        assertEquals(List.of("[Home] still here"), messages(lab));
    }

    @Test
    void farAwayEditsAreIgnored() {
        place(ModItems.MAILBOX, lab);
        // From 20 blocks away the save packet is ignored and the name stays empty.
        player.setPos(0, 0, 20);
        ModNetwork.CHANNEL.sendToServer(new SaveMailboxPacket(lab, "Far", "", ""));
        assertEquals("", this.<MailboxBlockEntity>server(lab).mailboxName());
    }
}
