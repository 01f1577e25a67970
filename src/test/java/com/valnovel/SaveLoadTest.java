/*
 * Checks that the mod's block entities keep their state across a save and reload of the world.
 * Permission levels, the mailbox's name and messages, a running statue animation and the lever's
 * wiring to an iron door are all checked after loading. The door's break countdown is started
 * before the save and must resume where it stopped. A second test removes the door's
 * PermissionConfigured tag from the saved data and loads it into a new level, expecting BASIC.
 */
package com.valnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnovel.block.SecurityDoorBlock;
import com.valnovel.blockentity.DataDiverBlockEntity;
import com.valnovel.blockentity.MailboxBlockEntity;
import com.valnovel.blockentity.SecurityDoorBlockEntity;
import com.valnovel.blockentity.UpgradeStationBlockEntity;
import com.valnovel.content.PermissionLevel;
import com.valnovel.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;

import org.junit.jupiter.api.Test;

class SaveLoadTest extends GameTest {
    private final BlockPos door = new BlockPos(0, 0, 3);
    private final BlockPos station = new BlockPos(6, 0, 3);
    private final BlockPos diver = new BlockPos(-3, 0, 3);
    private final BlockPos mailbox = new BlockPos(-6, 0, 3);
    private final BlockPos lever = new BlockPos(10, 0, 3);
    private final BlockPos ironDoor = new BlockPos(12, 0, 3);
    private final BlockPos statue = new BlockPos(14, 0, 3);

    @Test
    void everyBlockEntityComesBackAfterTheWorldIsLoadedAgain() {
        place(ModItems.SECURITY_DOOR, door);
        place(ModItems.UPGRADE_STATION, station);
        // Placing this item gives a data diver block entity at CREATOR, the level checked after
        // the reload.
        place(ModItems.DATA_DIVER_CREATOR, diver);
        place(ModItems.MAILBOX, mailbox);
        place(ModItems.POWER_LEVER, lever);
        place(ModItems.UNFINISHED_M2, statue);
        // The vanilla door is set straight into the level, not placed from an item.
        level().m_7731_(ironDoor, Blocks.f_50166_.m_49966_(), 3);
        this.<SecurityDoorBlockEntity>server(door).setPermission(PermissionLevel.SECURITY);
        this.<SecurityDoorBlockEntity>server(door).startBreakingDoor();
        // Stepping with true goes the way a shifted wire click does, so the station's starting
        // SECURITY becomes EXECUTIVE.
        this.<UpgradeStationBlockEntity>server(station).cyclePermission(true);
        this.<MailboxBlockEntity>server(mailbox).configureName("Lab");
        this.<MailboxBlockEntity>server(mailbox).addMessage("[Home] hi");
        hold(ModItems.BUNDLE_OF_WIRES);
        // Wire clicks on the lever and then the iron door link the two; the link is proved after
        // loading, when the lever opens the door.
        click(lever);
        click(ironDoor);
        click(statue);
        // Together with the three clicks above, this makes the 13 countdown ticks before the save.
        mc.tick(10);

        // The reload builds a new server level from the saved data and a fresh client level, so
        // block entities are fetched again through server(...) afterwards.
        mc.saveAndReload();
        assertEquals(PermissionLevel.SECURITY, this.<SecurityDoorBlockEntity>server(door).permission());
        assertEquals(PermissionLevel.EXECUTIVE, this.<UpgradeStationBlockEntity>server(station).permission());
        assertEquals(PermissionLevel.CREATOR, this.<DataDiverBlockEntity>server(diver).permission());
        assertEquals("Lab", this.<MailboxBlockEntity>server(mailbox).mailboxName());
        assertEquals(List.of("[Home] hi"), this.<MailboxBlockEntity>server(mailbox).messages());
        assertEquals("animation.block.unfinished_m2.activate", playing(mc, client(statue)));
        hold(ModItems.BUNDLE_OF_WIRES);
        click(door.m_7918_(1, 1, 1));
        // A wire click on a door part now shows Repair, the step after SECURITY, so the loaded
        // level is in effect.
        assertEquals("Repair", actionBar());
        hold(ItemStack.EMPTY);
        click(lever);
        assertTrue(level().m_8055_(ironDoor).m_61143_(DoorBlock.f_52727_));
        // 13 of the countdown's 32 ticks ran before the save and 2 since, in the clicks.
        mc.tick(16);
        assertEquals(false, level().m_8055_(door).m_61143_(SecurityDoorBlock.BROKEN));
        // 13 + 2 + 16 = 31 ticks leave the door whole; this 32nd tick ends the countdown.
        mc.tick();
        assertTrue(level().m_8055_(door).m_61143_(SecurityDoorBlock.BROKEN));
    }

    @Test
    void aSecurityLevelThatWasNeverChosenLoadsAsBasic() {
        place(ModItems.SECURITY_DOOR, door);
        this.<SecurityDoorBlockEntity>server(door).setPermission(PermissionLevel.SECURITY);
        ServerLevel.Saved saved = level().save();
        // Only security door tags are matched by id, so the other saved block entities load
        // unchanged.
        saved.blockEntities().stream().filter(tag -> tag.m_128461_("id").equals("valnovel:security_door"))
                .forEach(tag -> tag.m_128473_("PermissionConfigured"));
        ServerLevel loaded = new ServerLevel();
        loaded.load(saved);
        // Without PermissionConfigured, the stored SECURITY is not used and the door comes back as
        // BASIC.
        assertEquals(PermissionLevel.BASIC, ((SecurityDoorBlockEntity) loaded.m_7702_(door)).permission());
    }
}
