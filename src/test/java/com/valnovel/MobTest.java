/*
 * Game tests for the two mobs. The M2 idles, starts running and hits a survival player with its
 * jumpscare clip, leaves a creative player alone, and punches a security door it runs past until
 * the door breaks open. The DigiTyper stays in place playing its typing clip.
 */
package com.valnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnovel.block.SecurityDoorBlock;
import com.valnovel.entity.DigiTyperEntity;
import com.valnovel.entity.M2Entity;
import com.valnovel.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class MobTest extends GameTest {
    /** Uses the spawn egg on the ground below the cell and gives the mob that came out. */
    private <T extends Entity> T spawn(RegistryObject<Item> egg, Class<T> type, BlockPos pos) {
        hold(egg);
        // The egg is used on the top face of the cell below, so the mob appears in the given cell.
        player.useOn(pos.m_7495_(), Direction.UP);
        // Returns the first entity of that class, and the test fails if none spawned.
        return level().entities().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    @Test
    void m2ChasesAndHitsASurvivalPlayer() {
        M2Entity m2 = spawn(ModItems.M2_SPAWN_EGG, M2Entity.class, new BlockPos(0, 0, 12));
        assertEquals("animation.entity.m2.mimic_idle", playing(mc, m2));
        mc.tick(3);
        // Three ticks after spawning, the M2 is running.
        assertTrue(m2.isRunning());
        assertEquals("animation.entity.m2.mimic_run", playing(mc, m2));
        int ticks = 0;
        // Ticks until the first hit lands or 60 ticks pass, starting from full health of 20.
        for (; player.getHealth() == 20.0F && ticks < 60; ticks++) mc.tick();
        assertEquals(14.0F, player.getHealth());
        assertEquals("animation.entity.m2.mimic_jumpscare", playing(mc, m2));
        for (ticks = 0; player.getHealth() == 14.0F && ticks < 60; ticks++) mc.tick();
        // The second hit also takes 6, so 20 becomes 14 and then 8. It lands 35 ticks after the
        // first.
        assertEquals(8.0F, player.getHealth());
        assertEquals(35, ticks);
    }

    @Test
    void m2LeavesCreativePlayersAlone() {
        player.setGameMode(Player.GameType.CREATIVE);
        M2Entity m2 = spawn(ModItems.M2_SPAWN_EGG, M2Entity.class, new BlockPos(0, 0, 5));
        // Forty ticks in creative mode leave full health, and the M2 is not running and has not
        // come close.
        mc.tick(40);
        assertEquals(20.0F, player.getHealth());
        assertTrue(!m2.isRunning() && m2.m_20280_(player) > 4.0);
    }

    @Test
    void m2PunchesThroughADoorItRunsPast() {
        BlockPos door = place(ModItems.SECURITY_DOOR, new BlockPos(0, 0, 0));
        player.setPos(3.2, 0, 9);
        M2Entity m2 = spawn(ModItems.M2_SPAWN_EGG, M2Entity.class, new BlockPos(3, 0, -9));
        // The M2 is set on the far side of the door from the player, so its chase takes it past
        // the door.
        m2.setPos(3.2, 0, -8.5);
        // Ticks until the door enters its breaking state, for at most 40 ticks.
        for (int i = 0; i < 40 && !level().m_8055_(door).m_61143_(SecurityDoorBlock.BREAKING); i++) mc.tick();
        assertEquals("animation.entity.m2.mimic_door_punch", playing(mc, m2));
        // 32 ticks from the punch's own tick.
        mc.tick(30);
        BlockState state = level().m_8055_(door);
        // The punch tick and 30 more make 31 ticks, so the door is not broken yet. The 32nd tick
        // breaks it and opens it.
        assertEquals(false, state.m_61143_(SecurityDoorBlock.BROKEN));
        mc.tick();
        state = level().m_8055_(door);
        assertTrue(state.m_61143_(SecurityDoorBlock.BROKEN) && state.m_61143_(SecurityDoorBlock.OPEN));
        player.setPos(3.2, 0, 40);
        mc.tick(5);
        // Once the player is far away, the broken door still stays open and plays its break clip.
        assertTrue(level().m_8055_(door).m_61143_(SecurityDoorBlock.OPEN));
        assertEquals("animation.block.security_door.door_break", playing(mc, client(door)));
    }

    @Test
    void digiTyperStaysPutTyping() {
        DigiTyperEntity typer = spawn(ModItems.DIGITYPER_SPAWN_EGG, DigiTyperEntity.class, new BlockPos(0, 0, 4));
        Vec3 start = typer.position();
        mc.tick(200);
        // After 200 ticks the position is exactly the same as at spawn.
        assertEquals(start, typer.position());
        assertEquals("animation.entity.digityper.typing", playing(mc, typer));
    }
}
