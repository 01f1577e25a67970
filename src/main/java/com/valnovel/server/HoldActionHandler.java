/*
 * Server-side handling of a hold action on a block. It first resolves the master block of a
 * multiblock, ignores requests that are too far away, and then dispatches on the block entity
 * type. A security door toggles only if the held data diver's level is at least the door's level.
 * An upgrade station swaps the held data diver for the next level, but only if the station's level
 * is exactly that next level. A mailbox needs any data diver; it then plays an animation and sends
 * its name and messages to the requesting player. Each failure sends the player a red message.
 */
package com.valnovel.server;

import com.valnovel.block.MultiblockHelper;
import com.valnovel.blockentity.MailboxBlockEntity;
import com.valnovel.blockentity.SecurityDoorBlockEntity;
import com.valnovel.blockentity.UpgradeStationBlockEntity;
import com.valnovel.content.PermissionLevel;
import com.valnovel.net.ModNetwork;
import com.valnovel.net.OpenMailboxScreenPacket;
import com.valnovel.registry.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.PacketDistributor;

public final class HoldActionHandler {
    private HoldActionHandler() {
    }

    public static void perform(ServerPlayer player, BlockPos pos) {
        // The position is resolved before the distance check and the block entity lookup, so
        // holding any part of a multiblock acts on its master and distance is measured to that
        // master.
        pos = MultiblockHelper.resolveMaster(player.m_9236_(), pos);
        // Ignore requests from more than 6 blocks away (squared distance)
        if (player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) > 36.0D) {
            return;
        }

        // Any other block entity, or none at all, leads to no action and no message.
        BlockEntity blockEntity = player.m_9236_().m_7702_(pos);
        if (blockEntity instanceof SecurityDoorBlockEntity door) {
            openDoor(player, door);
        } else if (blockEntity instanceof UpgradeStationBlockEntity station) {
            upgradeDataDiver(player, station);
        } else if (blockEntity instanceof MailboxBlockEntity mailbox) {
            // Only the presence of a data diver is checked here; its permission level does not
            // matter for mailboxes.
            if (heldDataDiver(player) == null) {
                player.m_5661_(
                        Component.m_237115_("message.valnovel.data_diver_required").m_130940_(ChatFormatting.RED),
                        true
                );
                return;
            }
            mailbox.playOnce("animation.block.mailbox.open_mail_box", 90);
            // The packet goes only to the requesting player, not to others nearby.
            ModNetwork.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new OpenMailboxScreenPacket(pos, mailbox.mailboxName(), mailbox.messages())
            );
        }
    }

    private static void openDoor(ServerPlayer player, SecurityDoorBlockEntity door) {
        PermissionLevel held = heldDataDiver(player);
        // Denies the request both when no data diver is held and when the held level is lower than
        // the door's.
        if (held == null || !held.atLeast(door.permission())) {
            player.m_5661_(
                    Component.m_237115_("message.valnovel.permission_denied").m_130940_(ChatFormatting.RED),
                    true
            );
            return;
        }
        door.toggleDoor();
    }

    private static void upgradeDataDiver(ServerPlayer player, UpgradeStationBlockEntity station) {
        // Hands are checked in InteractionHand.values() order, and the first hand with a data
        // diver decides the outcome. The return at the end of the loop body means the other hand
        // is never tried, even after a wrong-order failure.
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.m_21120_(hand);
            PermissionLevel current = ModItems.getPermission(stack);
            if (current == null) continue;

            PermissionLevel target = station.permission();
            // Only a single-step upgrade is allowed. A diver whose next() equals the station's
            // level is upgraded. A diver already at the station's level, or any other level, gets
            // the wrong-order message naming target.previous().
            if (current.next() == target) {
                // Replaces the whole stack in that hand with a new main-item stack, whatever the
                // old item type was.
                player.m_21008_(hand, ModItems.dataDiver(target));
                station.playActivation();
                player.m_5661_(
                        Component.m_237110_("message.valnovel.upgraded", target.label())
                                .m_130940_(ChatFormatting.GREEN),
                        true
                );
            } else {
                player.m_5661_(
                        Component.m_237110_("message.valnovel.upgrade_wrong_order", target.previous().label())
                                .m_130940_(ChatFormatting.RED),
                        true
                );
            }
            return;
        }
        // Reached only when neither hand holds a data diver.
        player.m_5661_(
                Component.m_237115_("message.valnovel.data_diver_required").m_130940_(ChatFormatting.RED),
                true
        );
    }

    /**
     * Checks the m_21205_ stack first and falls back to the m_21206_ stack only when the first
     * yields null, so the first stack wins when both hold a data diver.
     */
    private static PermissionLevel heldDataDiver(ServerPlayer player) {
        PermissionLevel held = ModItems.getPermission(player.m_21205_());
        if (held == null) held = ModItems.getPermission(player.m_21206_());
        return held;
    }
}
