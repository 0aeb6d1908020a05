/*
 * Tests the light blocks that a lit flashlight held in the dark room places. litRoom builds the
 * room turned by sign, switches the held stack on and runs one tick. The tests check the levels
 * near the eyes and along the rays, and that the mirrored room gives the mirrored map. They also
 * check how long lights outlive the switch-off, and that a flashlight that runs empty or has fluid
 * at eye level turns off with one off sound and no lights.
 */
package com.gitlab.rentevan.powered_flashlight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gitlab.rentevan.powered_flashlight.forge.ModRegistries;

import example.Example;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class LightBlocksTest extends ModTest {
    /** The dark room turned by sign, after one tick of a lit flashlight held in it. */
    private static Level litRoom(int sign, ItemStack stack) {
        Level level = new Level(false);
        Example.darkRoom(level, sign, stack);
        // The stack is switched on after darkRoom has put it in the slot; it is the same object,
        // so the player holds a lit flashlight.
        flashlight().setActive(stack, true);
        level.tick();
        return level;
    }

    @Test
    void heldFlashlightLightsTheRoomUpToTheWall() {
        ItemStack stack = flashlight().createPrecharged();
        Map<BlockPos, Integer> lights = Example.lights(litRoom(1, stack));

        // Around the eyes (0.3, 65.62, 0.3): the middle of levels 6 to 15.
        assertEquals(10, lights.get(new BlockPos(0, 65, 0)));
        assertEquals(10, lights.get(new BlockPos(0, 64, -1)));
        // Along the rays, dimmer further on; the wall stands at x = 6.
        assertEquals(13, lights.get(new BlockPos(1, 65, 0)));
        assertEquals(7, lights.get(new BlockPos(3, 66, 0)));
        // Nothing is lit at or past the wall at x = 6.
        assertTrue(lights.keySet().stream().allMatch(pos -> pos.getX() < 6));
        assertTrue(lights.values().stream().allMatch(level -> level >= 6 && level <= 15));
        // One tick costs 1 of the 10000.
        assertEquals(9999, flashlight().getEnergy(stack));

        Map<BlockPos, Integer> turned = new HashMap<>();
        // Each expected position is mirrored through turn, and the turned room must give exactly
        // those positions and levels.
        lights.forEach((pos, level) -> turned.put(Example.turn(pos, -1), level));
        assertEquals(turned, new HashMap<>(Example.lights(litRoom(-1, flashlight().createPrecharged()))));
    }

    @Test
    void lightsStayWhilePlacedAgainAndGoOutAfterTheirTimeToLive() throws IOException {
        withConfig("common", "[Light]\nlight_time_to_live = 4\n", () -> {
            ItemStack stack = flashlight().createPrecharged();
            Level level = litRoom(1, stack);
            Map<BlockPos, Integer> lit = Example.lights(level);
            // Five ticks is longer than the time to live of 4, yet the set is unchanged, because
            // while the flashlight is on each light is written again and its count starts over.
            Example.tick(level, 5);
            assertEquals(lit, Example.lights(level));

            flashlight().setActive(stack, false);
            Example.tick(level, 2);
            // After the switch-off the lights stand for two more ticks and are gone after a third.
            assertEquals(lit, Example.lights(level));
            level.tick();
            assertTrue(Example.lights(level).isEmpty());
        });
    }

    @Test
    void flashlightThatRunsEmptyOrIsUnderWaterSwitchesOff() {
        ItemStack stack = new ItemStack(flashlight());
        // The tick inside litRoom spends the single unit; the next tick switches the flashlight
        // off and removes its lights.
        stack.m_41784_().m_128405_("energy", 1);
        Level level = litRoom(1, stack);
        level.tick();
        assertFalse(flashlight().isActive(stack));
        assertEquals(List.of(ModRegistries.Sounds.FLASHLIGHT_TOGGLE_OFF.get()), level.sounds);
        assertTrue(Example.lights(level).isEmpty());

        Level flooded = new Level(false);
        // Fluid at the block holding the eyes at (0.3, 65.62, 0.3).
        flooded.fluids.put(new BlockPos(0, 65, 0), FluidTags.f_13131_);
        ItemStack charged = flashlight().createPrecharged();
        Example.darkRoom(flooded, 1, charged);
        flashlight().setActive(charged, true);
        flooded.tick();
        // A fully charged flashlight still turns off in its first tick, plays one off sound and
        // leaves no light.
        assertFalse(flashlight().isActive(charged));
        assertEquals(List.of(ModRegistries.Sounds.FLASHLIGHT_TOGGLE_OFF.get()), flooded.sounds);
        assertTrue(Example.lights(flooded).isEmpty());
    }
}
