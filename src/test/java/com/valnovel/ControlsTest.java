/*
 * Game tests for wired controls. A lever or a red button is linked to an iron door with a bundle
 * of wires and then clicked. The tests check both door halves, the control's upward redstone
 * signal and its animation, and that a wire click on a door with no source chosen prints nothing.
 */
package com.valnovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.valnovel.block.RedButtonBlock;
import com.valnovel.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class ControlsTest extends GameTest {
    private final BlockPos control = new BlockPos(0, 0, 2);
    private final BlockPos door = new BlockPos(3, 0, 3);

    /** Places the control and an iron door, and wires the control to the door's upper half. */
    private void wire(RegistryObject<Item> item) {
        place(item, control);
        BlockState lower = Blocks.f_50166_.m_49966_();
        // Flag 3 updates neighbours and sends the change to clients.
        level().m_7731_(door, lower, 3);
        // Both halves are set by hand, and the wire is linked to the upper one.
        level().m_7731_(door.m_7494_(), lower.m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER), 3);
        hold(ModItems.BUNDLE_OF_WIRES);
        click(control);
        assertEquals("Wire source set", actionBar());
        // Linking through the upper half must still drive both halves, which doorOpen reads.
        click(door.m_7494_());
        assertEquals("Door linked", actionBar());
        // Emptying the hand makes later clicks use the control instead of wiring it again.
        hold(ItemStack.EMPTY);
    }

    private List<Boolean> doorOpen() {
        return List.of(level().m_8055_(door).m_61143_(DoorBlock.f_52727_), level().m_8055_(door.m_7494_()).m_61143_(DoorBlock.f_52727_));
    }

    private int signal() {
        BlockState state = level().m_8055_(control);
        // Asks the block for the signal it sends upward: 15 is full power and 0 is off.
        return state.m_60734_().m_6378_(state, level(), control, Direction.UP);
    }

    @Test
    void leverTogglesItsSignalAndDoors() {
        wire(ModItems.POWER_LEVER);
        click(control);
        // One click on the lever opens both halves and turns full power on.
        assertEquals(List.of(true, true), doorOpen());
        assertEquals(15, signal());
        assertEquals("animation.block.power_lever.activate", playing(mc, client(control)));
        click(control);
        // A second click closes both halves and turns the power off.
        assertEquals(List.of(false, false), doorOpen());
        assertEquals(0, signal());
        assertEquals("animation.block.power_lever.deactivate", playing(mc, client(control)));
    }

    @Test
    void buttonHoldsTheDoorsOpenForTwentyTicks() {
        wire(ModItems.RED_BUTTON);
        click(control);
        assertEquals(List.of(true, true), doorOpen());
        assertEquals("animation.block.red_button.button_push", playing(mc, client(control)));
        mc.tick(10);
        click(control);
        // The press's own tick, 10, the second press's tick and 7 more: 19 ticks.
        mc.tick(7);
        // Nineteen ticks after the first press the signal is still on.
        assertEquals(15, signal());
        mc.tick();
        // It goes off on the 20th tick from the first press, so the press at tick 12 did not
        // lengthen the hold.
        assertEquals(0, signal());
        assertEquals(List.of(false, false), doorOpen());
        assertEquals(false, level().m_8055_(control).m_61143_(RedButtonBlock.POWERED));
    }

    @Test
    void aDoorClickWithNothingRememberedDoesNothing() {
        level().m_7731_(door, Blocks.f_50166_.m_49966_(), 3);
        hold(ModItems.BUNDLE_OF_WIRES);
        // No source was set beforehand, so the wire click on the door leaves the action bar empty.
        click(door);
        assertNull(player.actionBar());
    }
}
