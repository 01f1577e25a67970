/*
 * Tests the upgrade station. Wire clicks step its level forward from SECURITY to REPAIR, back with
 * shift, and wrap from EXECUTIVE to SECURITY. A BASIC data diver held on the station for 100 ticks
 * becomes SECURITY, with a message and the activation animation. A diver of another level, or an
 * empty hand sent as a hold packet, is refused with a message.
 */
package com.valnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valnovel.blockentity.UpgradeStationBlockEntity;
import com.valnovel.content.PermissionLevel;
import com.valnovel.net.HoldActionPacket;
import com.valnovel.net.ModNetwork;
import com.valnovel.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class UpgradeStationTest extends GameTest {
    private final BlockPos station = new BlockPos(0, 0, 3);

    @Test
    void wiresCycleFromSecurityToExecutiveAndBack() {
        place(ModItems.UPGRADE_STATION, station);
        assertEquals("upgrade_station_security_permission", texture(station));
        hold(ModItems.BUNDLE_OF_WIRES);
        click(station);
        assertEquals("Repair", actionBar());
        assertEquals("upgrade_station_repair_permission", texture(station));
        // Shifted clicks step back: REPAIR to SECURITY, then SECURITY round to EXECUTIVE.
        player.setShiftKeyDown(true);
        click(station);
        click(station);
        assertEquals(PermissionLevel.EXECUTIVE, this.<UpgradeStationBlockEntity>server(station).permission());
        player.setShiftKeyDown(false);
        // An unshifted click from EXECUTIVE wraps forward to SECURITY.
        click(station);
        assertEquals("Security", actionBar());
    }

    @Test
    void holdingADiverOneLevelBelowUpgradesIt() {
        place(ModItems.UPGRADE_STATION, station);
        holdDiver(PermissionLevel.BASIC);
        // 99 ticks of holding leave the diver BASIC; the upgrade needs the full 100.
        holdUse(station, 99);
        assertEquals(PermissionLevel.BASIC, ModItems.getPermission(player.m_21205_()));
        holdUse(station, 100);
        assertEquals(PermissionLevel.SECURITY, ModItems.getPermission(player.m_21205_()));
        assertEquals("Data diver upgraded to Security", actionBar());
        assertEquals("animation.block.upgrade_station.activation", playing(mc, client(station)));
    }

    @Test
    void otherLevelsAndEmptyHandsAreTurnedAway() {
        place(ModItems.UPGRADE_STATION, station);
        holdDiver(PermissionLevel.REPAIR);
        // A REPAIR diver held the full 100 ticks is refused and keeps its level; the message names
        // the one level the station takes.
        holdUse(station, 100);
        assertEquals("Needs a Basic data diver", actionBar());
        assertEquals(PermissionLevel.REPAIR, ModItems.getPermission(player.m_21205_()));
        hold(ItemStack.EMPTY);
        // The hold packet is sent straight to the server with an empty hand, skipping the client's
        // use path.
        ModNetwork.CHANNEL.sendToServer(new HoldActionPacket(station));
        assertEquals("A data diver is required", actionBar());
    }
}
