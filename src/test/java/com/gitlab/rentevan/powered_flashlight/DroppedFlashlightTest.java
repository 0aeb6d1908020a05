/*
 * Tests a lit flashlight dropped in the dark room. drop makes the player drop the stack and
 * returns the resulting item entity. The tests then tick the server level and check the light
 * blocks around the item and the energy left. They also check that a stack running empty is
 * switched off, along with a client copy that shares the entity's id.
 */
package com.gitlab.rentevan.powered_flashlight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gitlab.rentevan.powered_flashlight.forge.ModRegistries;

import example.Example;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class DroppedFlashlightTest extends ModTest {
    /** The player in the dark room drops the lit stack, as Forge has it do. */
    private static ItemEntity drop(Level level, ItemStack stack) {
        Player player = Example.darkRoom(level, 1, stack);
        flashlight().setActive(stack, true);
        // The call answers false while the slot ends up empty, so the item itself spawned the
        // entity that the next line finds.
        assertFalse(flashlight().onDroppedByPlayer(stack, player));
        assertTrue(player.m_150109_().items[0].isEmpty());
        // Takes the first ItemEntity in the level, and orElseThrow fails the test if the drop made
        // none.
        return level.entities.values().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).findFirst().orElseThrow();
    }

    @Test
    void droppedFlashlightLightsAroundItselfWhileCharged() {
        Level level = new Level(false);
        ItemStack stack = flashlight().createPrecharged();
        ItemEntity dropped = drop(level, stack);
        // The entity carries the same stack object, so energy and active state read from stack are
        // those of the dropped item.
        assertSame(stack, dropped.m_32055_());

        level.tick();
        BlockPos at = dropped.m_20183_();
        Map<BlockPos, Integer> lights = Example.lights(level);
        // Ten light blocks after one tick: level 7 at the item's block and at one beside it, and 3
        // above it and at one next to that.
        assertEquals(10, lights.size());
        assertEquals(7, lights.get(at));
        assertEquals(7, lights.get(at.m_122024_()));
        assertEquals(3, lights.get(at.m_7494_()));
        assertEquals(3, lights.get(at.m_7494_().m_122019_()));
        assertEquals(9999, flashlight().getEnergy(stack));
    }

    @Test
    void droppedFlashlightThatRunsEmptyIsSwitchedOffOnTheClientToo() {
        Level level = new Level(false);
        ItemStack stack = new ItemStack(flashlight());
        // One unit of energy lasts exactly one tick of drain.
        stack.m_41784_().m_128405_("energy", 1);
        ItemEntity dropped = drop(level, stack);
        ClientLevel client = Minecraft.m_91087_().f_91073_;
        ItemStack clientStack = new ItemStack(flashlight());
        flashlight().setActive(clientStack, true);
        ItemEntity copy = new ItemEntity(client, 0.3, 65.32, 0.3, clientStack);
        // Sharing the server entity's id is what lets the switch-off reach this client copy.
        copy.setId(dropped.m_19879_());
        client.m_7967_(copy);

        level.tick();
        // After the first tick, which spends the single unit, both stacks are still on; the
        // switch-off comes on the second tick.
        assertTrue(flashlight().isActive(clientStack));
        level.tick();
        assertFalse(flashlight().isActive(stack));
        assertEquals(List.of(ModRegistries.Sounds.FLASHLIGHT_TOGGLE_OFF.get()), level.sounds);
        // The client copy is switched off in the same tick, with one off sound recorded on the
        // server level.
        assertFalse(flashlight().isActive(clientStack));
    }
}
