/*
 * Keeps a per-level index from mailbox name to position so a message can be delivered by name.
 * register stores a trimmed, lower-cased name, and send looks the recipient up the same way and
 * then checks the block entity at that position before passing the message on. The outer map holds
 * levels as weak keys, so a level's index can be dropped once nothing else refers to that level.
 */
package com.valnovel.net;

import com.valnovel.blockentity.MailboxBlockEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class MailboxDirectory {
    private static final Map<ServerLevel, Map<String, BlockPos>> MAILBOXES = new WeakHashMap<>();

    private MailboxDirectory() {
    }

    public static void register(ServerLevel level, String name, BlockPos pos) {
        // Null or blank names are not indexed, so a mailbox with such a name cannot be found by
        // send.
        if (name == null || name.isBlank()) {
            return;
        }
        // Matching ignores case and outer spaces: " Lab " and "lab" share the key "lab", and a
        // later registration under that key replaces the earlier position.
        MAILBOXES.computeIfAbsent(level, ignored -> new HashMap<>())
            .put(name.trim().toLowerCase(), pos.m_7949_());
    }

    public static boolean send(ServerLevel level, String recipient, String message) {
        String target = recipient.trim();
        // computeIfAbsent gives a level seen for the first time an empty map, so the lookup misses
        // and send returns false.
        BlockPos pos = MAILBOXES.computeIfAbsent(level, ignored -> new HashMap<>())
            .get(target.toLowerCase());
        if (pos == null) {
            return false;
        }
        // The registered entry may be stale, so check the mailbox still carries that name
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof MailboxBlockEntity mailbox && mailbox.mailboxName().equalsIgnoreCase(target)) {
            mailbox.addMessage(message);
            return true;
        }
        return false;
    }
}
