/*
 * Times how long the player keeps the f_92095_ key down while aiming at a block. Once the hold
 * lasts long enough, it sends a single HoldActionPacket to the server. The needed length depends
 * on the block entity and on a data diver being held. Each tick() call advances static counters
 * that render() reads to draw a progress bar until the packet is sent. Any break in the conditions
 * resets everything, so progress never carries over: an open screen, a released key, aim off a
 * block, or a target that needs no hold.
 */
package com.valnovel.client;

import com.valnovel.block.MultiblockHelper;
import com.valnovel.blockentity.MailboxBlockEntity;
import com.valnovel.blockentity.SecurityDoorBlockEntity;
import com.valnovel.blockentity.UpgradeStationBlockEntity;
import com.valnovel.net.HoldActionPacket;
import com.valnovel.net.ModNetwork;
import com.valnovel.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public final class HoldProgressClient {
    private static BlockPos targetPos;
    private static int heldTicks;
    private static int requiredTicks;
    /**
     * Set once the packet goes out for the current target, so holding longer does not resend; only
     * a target change or reset clears it.
     */
    private static boolean sent;

    private HoldProgressClient() {
    }

    public static void tick() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null || mc.f_91080_ != null || !mc.f_91066_.f_92095_.m_90857_()) {
            reset();
            return;
        }
        if (!(mc.f_91077_ instanceof BlockHitResult hit) || hit.m_6662_() != HitResult.Type.BLOCK) {
            reset();
            return;
        }
        // Progress is keyed by the position resolveMaster returns, so aiming at any block that
        // resolves to the same position keeps counting.
        BlockPos pos = MultiblockHelper.resolveMaster(mc.f_91073_, hit.m_82425_());
        int duration = durationFor(mc, pos);
        if (duration <= 0) {
            reset();
            return;
        }
        // A new target restarts the count from zero.
        if (!pos.equals(targetPos)) {
            targetPos = pos;
            heldTicks = 0;
            requiredTicks = duration;
            sent = false;
        }
        heldTicks++;
        // Refreshed every tick, so the bar follows the current duration even while the target
        // position stays the same.
        requiredTicks = duration;
        // With a door (20), heldTicks reaches 20 on the 20th tick of holding, equals
        // requiredTicks, and the packet goes out then.
        if (!sent && heldTicks >= requiredTicks) {
            ModNetwork.CHANNEL.sendToServer(new HoldActionPacket(pos));
            sent = true;
        }
    }

    /**
     * Gives the hold length in ticks: 20 for a security door or mailbox and 100 for an upgrade
     * station. This applies only when either of the two checked player stacks is a data diver;
     * anything else gives 0, which tick treats as no hold action.
     */
    private static int durationFor(Minecraft mc, BlockPos pos) {
        BlockEntity blockEntity = mc.f_91073_.m_7702_(pos);
        if (blockEntity instanceof SecurityDoorBlockEntity && (ModItems.isDataDiver(mc.f_91074_.m_21205_()) || ModItems.isDataDiver(mc.f_91074_.m_21206_()))) {
            return 20;
        }
        if (blockEntity instanceof UpgradeStationBlockEntity && (ModItems.isDataDiver(mc.f_91074_.m_21205_()) || ModItems.isDataDiver(mc.f_91074_.m_21206_()))) {
            return 100;
        }
        if (blockEntity instanceof MailboxBlockEntity && (ModItems.isDataDiver(mc.f_91074_.m_21205_()) || ModItems.isDataDiver(mc.f_91074_.m_21206_()))) {
            return 20;
        }
        return 0;
    }

    /**
     * Draws nothing before a target exists or after the packet is sent, so the bar vanishes as
     * soon as the action fires. Progress is capped at 1; for example, 10 of 20 ticks fills 60 of
     * the 120 pixels.
     */
    public static void render(GuiGraphics graphics) {
        if (targetPos == null || requiredTicks <= 0 || sent) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        int width = 120;
        int height = 6;
        int x = (mc.m_91268_().m_85445_() - width) / 2;
        int y = mc.m_91268_().m_85446_() - 62;
        float progress = Math.min(1.0F, (float) heldTicks / requiredTicks);
        Component label = Component.m_237115_("screen.valnovel.hold_progress");
        graphics.m_280653_(mc.f_91062_, label, mc.m_91268_().m_85445_() / 2, y - 12, 0xEDEDED);
        graphics.m_280509_(x - 1, y - 1, x + width + 1, y + height + 1, 0xAA101010);
        graphics.m_280509_(x, y, x + width, y + height, 0xAA303030);
        graphics.m_280509_(x, y, x + Math.round(width * progress), y + height, 0xFFE2C45C);
    }

    private static void reset() {
        targetPos = null;
        heldTicks = 0;
        requiredTicks = 0;
        sent = false;
    }
}
