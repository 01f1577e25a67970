/*
 * Game tests for the hold-to-use HUD. Holding use on an upgrade station with a diver fills a bar
 * and shows a prompt. Letting go, looking away or opening a screen clears the prompt. One long
 * hold upgrades the diver exactly once and leaves the HUD empty.
 */
package com.valnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnovel.client.MailboxScreen;
import com.valnovel.content.PermissionLevel;
import com.valnovel.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class HoldProgressTest extends GameTest {
    private final BlockPos station = new BlockPos(0, 0, 3);
    private final BlockPos door = new BlockPos(-3, 0, 3);

    /** Fill colour of the bar at that share of its 120 px, at the bar's row. */
    private int barAt(double share) {
        // The bar starts at x 180 and is 120 px wide, and its row is 270 - 62 + 2 = 210. For a
        // share of 0.45 the x is 180 + 54 = 234.
        return mc.render().pixel(180 + (int) (120 * share), 270 - 62 + 2);
    }

    @Test
    void theBarFillsWithTheHeldTicksAndResets() {
        place(ModItems.UPGRADE_STATION, station);
        place(ModItems.SECURITY_DOOR, door);
        holdDiver(PermissionLevel.BASIC);
        press(station, 50);
        // After 50 held ticks the fill has passed 45% but not 55%.
        assertEquals(0xFFE2C45C, barAt(0.45));
        assertTrue(barAt(0.55) != 0xFFE2C45C);
        assertEquals(List.of("Hold to use"), mc.render().texts());

        mc.f_91066_.f_92095_.setDown(false);
        mc.tick();
        // Releasing use for one tick clears the prompt.
        assertEquals(List.of(), mc.render().texts());
        press(station, 10);
        press(door, 1);
        // The security door also takes a hold, so the prompt shows while looking at it.
        assertEquals(List.of("Hold to use"), mc.render().texts());
        assertTrue(barAt(0.3) != 0xFFE2C45C);
        player.lookAt(new Vec3(0, 5, -5));
        mc.tick();
        // Looking up and away from any block clears the prompt.
        assertEquals(List.of(), mc.render().texts());
        press(station, 10);
        mc.m_91152_(new MailboxScreen(station, "", List.of()));
        mc.tick();
        mc.m_91152_(null);
        // A screen opened during a hold clears the prompt, which stays gone after the screen
        // closes.
        assertEquals(List.of(), mc.render().texts());
    }

    @Test
    void oneHoldActsOnce() {
        place(ModItems.UPGRADE_STATION, station);
        holdDiver(PermissionLevel.BASIC);
        // Held well past a second action's time: the new Security diver would be refused if asked again.
        press(station, 250);
        // One 250-tick hold turns BASIC into SECURITY and then clears the HUD.
        assertEquals(PermissionLevel.SECURITY, ModItems.getPermission(player.m_21205_()));
        assertEquals("Data diver upgraded to Security", actionBar());
        assertEquals(List.of(), mc.render().texts());
    }
}
