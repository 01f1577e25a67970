/*
 * Drives the security door through the client. Wire clicks step its permission level, with the
 * texture and action bar following. A held use with a data diver opens the door only with a high
 * enough diver and only after the full hold, and the door closes once the player walks away. Hold
 * packets are also sent directly, to check that an empty hand is denied and a packet from a player
 * far away does nothing.
 */
package com.valnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnovel.block.SecurityDoorBlock;
import com.valnovel.blockentity.SecurityDoorBlockEntity;
import com.valnovel.content.PermissionLevel;
import com.valnovel.net.HoldActionPacket;
import com.valnovel.net.ModNetwork;
import com.valnovel.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class SecurityDoorTest extends GameTest {
    private final BlockPos door = new BlockPos(0, 0, 3);

    /**
     * Reads OPEN from the master's server state, so a part's state never decides the result.
     */
    private boolean open() {
        return level().m_8055_(door).m_61143_(SecurityDoorBlock.OPEN);
    }

    @Test
    void wiresCycleTheLevelAndTheTextureFollows() {
        place(ModItems.SECURITY_DOOR, door);
        assertEquals("blast_door_basic", texture(door));
        hold(ModItems.BUNDLE_OF_WIRES);
        click(door);
        assertEquals("Security", actionBar());
        assertEquals("blast_door_security", texture(door));
        // With shift held, clicks step back: from SECURITY one step gives BASIC, and the next
        // wraps round to EXECUTIVE.
        player.setShiftKeyDown(true);
        click(door);
        click(door);
        assertEquals("Executive", actionBar());
        assertEquals(PermissionLevel.EXECUTIVE, this.<SecurityDoorBlockEntity>server(door).permission());
        assertEquals("blast_door_executive", texture(door));
    }

    @Test
    void holdingADiverOfTheLevelOpensTheDoorUntilNobodyIsNear() {
        place(ModItems.SECURITY_DOOR, door);
        hold(ModItems.BUNDLE_OF_WIRES);
        click(door);
        // Two clicks move the door from BASIC past SECURITY to the next level.
        click(door);
        holdDiver(PermissionLevel.SECURITY);
        // A SECURITY diver held for the full 20 ticks is still refused at this door's level.
        holdUse(door.m_7918_(1, 1, 0), 20);
        assertFalse(open());
        assertEquals("Permission denied", actionBar());

        holdDiver(PermissionLevel.ADMIN);
        // 19 ticks of holding an ADMIN diver is one short; the full 20 below opens the door.
        holdUse(door.m_7918_(1, 1, 0), 19);
        assertFalse(open());
        holdUse(door.m_7918_(1, 1, 0), 20);
        assertTrue(open());
        assertEquals("animation.block.security_door.door_open", playing(mc, client(door)));
        // The door stays open for these 5 ticks because the player is still near it.
        mc.tick(5);
        assertTrue(open());

        // Six blocks back from the door is far enough that one tick closes it and plays the close
        // animation.
        player.setPos(0, 0, -3);
        mc.tick();
        assertFalse(open());
        assertEquals("animation.block.security_door.door_close", playing(mc, client(door)));
    }

    @Test
    void aHoldWithNoDiverIsDeniedAndOneFromAfarIgnored() {
        place(ModItems.SECURITY_DOOR, door);
        hold(ItemStack.EMPTY);
        // The packet names a part cell and the player holds nothing; the master still answers with
        // a denial.
        ModNetwork.CHANNEL.sendToServer(new HoldActionPacket(door.m_7918_(1, 2, 1)));
        assertFalse(open());
        assertEquals("Permission denied", actionBar());
        holdDiver(PermissionLevel.ADMIN);
        // Seven blocks from the door, even an ADMIN diver's hold packet leaves the door shut.
        player.setPos(0, 0, -4);
        ModNetwork.CHANNEL.sendToServer(new HoldActionPacket(door));
        assertFalse(open());
    }
}
