/*
 * Block entity for a named mailbox that stores a list of text messages. The name is trimmed and
 * registered with MailboxDirectory at this position when it is configured on a ServerLevel, and
 * again in onLoad. Messages are appended through addMessage and handed out only as a copy. The
 * texture switches between an empty and a filled variant depending on whether any message is held,
 * and both the name and the messages are saved and restored.
 */
package com.valnovel.blockentity;

import com.valnovel.content.GeoBlockKind;
import com.valnovel.net.MailboxDirectory;
import com.valnovel.registry.ModBlockEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public class MailboxBlockEntity extends BaseGeoBlockEntity {
    private String mailboxName = "";
    private final List<String> messages = new ArrayList<>();

    public MailboxBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MAILBOX.get(), pos, state, GeoBlockKind.MAILBOX);
    }

    public String mailboxName() {
        return mailboxName;
    }

    public List<String> messages() {
        // List.copyOf gives an unmodifiable snapshot, so callers cannot add messages past
        // addMessage's blank check or its sync.
        return List.copyOf(messages);
    }

    public void configureName(String name) {
        // Null becomes an empty name, and surrounding whitespace is removed before registering, so
        // "  Box " registers as "Box".
        this.mailboxName = name == null ? "" : name.trim();
        if (f_58857_ instanceof ServerLevel serverLevel) {
            MailboxDirectory.register(serverLevel, mailboxName, f_58858_);
        }
        sync();
    }

    /**
     * A mailbox loaded from a saved world gets its name back before it has a level, so the name is
     * registered once it has joined its server level.
     */
    @Override
    public void onLoad() {
        super.onLoad();
        if (f_58857_ instanceof ServerLevel serverLevel) {
            MailboxDirectory.register(serverLevel, mailboxName, f_58858_);
        }
    }

    public void addMessage(String message) {
        // Null, empty and whitespace-only messages are dropped without a sync.
        if (message == null || message.isBlank()) return;
        messages.add(message);
        sync();
    }

    @Override
    public String textureName() {
        return messages.isEmpty() ? "mailbox_empty" : "mailbox";
    }

    @Override
    protected String currentAnimation() {
        // Unlike the base class, the forced clip shows only while its countdown is positive. For
        // example, a clip played with 0 ticks is never shown.
        return forcedAnimationTicks > 0 ? forcedAnimation : "";
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128359_("MailboxName", mailboxName);
        ListTag list = new ListTag();
        for (String message : messages) list.add(StringTag.m_129297_(message));
        tag.m_128365_("Messages", list);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        mailboxName = tag.m_128461_("MailboxName");
        messages.clear();
        // Type 8 is the string tag id, so only a list of strings is read. The list is cleared
        // first so a reload does not duplicate messages.
        ListTag list = tag.m_128437_("Messages", 8);
        for (int i = 0; i < list.size(); i++) messages.add(list.m_128778_(i));
    }
}
