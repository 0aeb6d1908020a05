/*
 * Tests the flashlight's use, which toggles it with an on, off or fail sound. It also tests what
 * load handed to the host and the plugins: a creative tab with a plain and a precharged
 * flashlight, the "active" model property, one JEI plugin giving precharged stacks a subtype of
 * their own, and dynamic-lights and Lucent luminance for light entities, dropped flashlights and
 * their holders.
 */
package com.gitlab.rentevan.powered_flashlight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gitlab.rentevan.powered_flashlight.entities.LightEntity;
import com.gitlab.rentevan.powered_flashlight.forge.ModRegistries;

import dev.lambdaurora.lambdynlights.api.DynamicLightHandlers;
import example.Example;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

/** The flashlight's own use, and what the loader and the mods it plugs into get from it. */
class PluginsTest extends ModTest {
    /**
     * A LightEntity in a fresh server-side level whose set level the plugins are expected to read
     * back.
     */
    private static LightEntity lightOfLevel(int lightLevel) {
        LightEntity light = new LightEntity(ModRegistries.Entities.LIGHT.get(), new Level(false));
        light.setLightLevel(lightLevel);
        return light;
    }

    @Test
    void usingTheFlashlightSwitchesItOnAndOffOrFailsWhenEmpty() {
        Level level = new Level(false);
        ItemStack stack = flashlight().createPrecharged();
        Player player = Example.darkRoom(level, 1, stack);
        // The first use consumes and switches the precharged stack on; the second switches it off.
        assertEquals(InteractionResult.CONSUME, flashlight().m_7203_(level, player, InteractionHand.MAIN_HAND).result);
        assertTrue(flashlight().isActive(stack));
        flashlight().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertFalse(flashlight().isActive(stack));

        ItemStack empty = new ItemStack(flashlight());
        player.m_150109_().items[0] = empty;
        // An empty stack fails and stays off, so the sounds come out as on, off and fail, in that
        // order.
        assertEquals(InteractionResult.FAIL, flashlight().m_7203_(level, player, InteractionHand.MAIN_HAND).result);
        assertFalse(flashlight().isActive(empty));
        assertEquals(List.of(ModRegistries.Sounds.FLASHLIGHT_TOGGLE_ON.get(), ModRegistries.Sounds.FLASHLIGHT_TOGGLE_OFF.get(),
                ModRegistries.Sounds.FLASHLIGHT_TOGGLE_FAIL.get()), level.sounds);
    }

    @Test
    void creativeTabHoldsAPrechargedFlashlightOnlyWhileFlashlightsDrain() throws IOException {
        // The tab the mod registered into CREATIVE_TABS during load.
        CreativeModeTab tab = Example.CREATIVE_TABS.getValue(new ResourceLocation("powered_flashlight", "creative_tab"));
        List<ItemStack> items = tab.getDisplayItems();
        // Two entries: a plain flashlight with 0 energy, then a precharged one with 10000.
        assertEquals(2, items.size());
        assertSame(flashlight(), items.get(0).m_41720_());
        assertEquals(0, flashlight().getEnergy(items.get(0)));
        assertEquals(10000, flashlight().getEnergy(items.get(1)));
        // With a drain rate of 0 the tab lists one entry, and each getDisplayItems call reflects
        // the current config.
        withConfig("common", "[Energy]\nenergy_drain_per_tick = 0\n", () -> assertEquals(1, tab.getDisplayItems().size()));
    }

    @Test
    void activeModelPropertyReadsOneWhileTheFlashlightIsOn() {
        ClampedItemPropertyFunction active = ItemProperties.getProperty(flashlight(), new ResourceLocation("powered_flashlight", "active"));
        ItemStack stack = new ItemStack(flashlight());
        // The "active" property reads 0 while the stack is off and 1 once it is switched on.
        assertEquals(0f, active.call(stack, null, null, 0));
        flashlight().setActive(stack, true);
        assertEquals(1f, active.call(stack, null, null, 0));
    }

    @Test
    void jeiLoadsOnePluginUnderTheModsUidThatGivesPrechargedFlashlightsTheirOwnSubtype() {
        // Of the two plugin classes offered in load, exactly one is accepted, under this UID.
        assertEquals(List.of(new ResourceLocation("powered_flashlight", "jei_plugin")), Example.JEI_PLUGINS);
        // A precharged stack gets the "precharged" subtype, and a plain one does not, so JEI can
        // tell them apart.
        assertEquals("precharged", Example.JEI_SUBTYPES.getSubtype(flashlight().createPrecharged()));
        assertEquals("", Example.JEI_SUBTYPES.getSubtype(new ItemStack(flashlight())));
    }

    @Test
    void dynamicLightsLightEntitiesDroppedFlashlightsAndTheirHolders() {
        // Expected set after load, so usesLightBlocks is false.
        assertTrue(ModCommon.pluginEmbeddium);
        assertFalse(ModCommon.usesLightBlocks());
        // A light entity's luminance is the level it was given.
        assertEquals(11, DynamicLightHandlers.getLuminance(lightOfLevel(11)));

        Level level = new Level(false);
        ItemStack stack = new ItemStack(flashlight());
        ItemEntity dropped = new ItemEntity(level, 0, 64, 0, stack);
        Player player = new Player(level);
        player.m_150109_().offhand = stack;
        // While off, the dropped item and the player holding the stack in the off hand both give
        // 0.
        assertEquals(0, DynamicLightHandlers.getLuminance(dropped));
        assertEquals(0, DynamicLightHandlers.getLuminance(player));
        flashlight().setActive(stack, true);
        // Once the stack is on, both give 15.
        assertEquals(15, DynamicLightHandlers.getLuminance(dropped));
        assertEquals(15, DynamicLightHandlers.getLuminance(player));
        player.m_150109_().offhand = ItemStack.EMPTY;
        player.m_150109_().items[0] = stack;
        // Holding the stack in the first slot instead of the off hand still counts.
        assertEquals(15, DynamicLightHandlers.getLuminance(player));
    }

    @Test
    void lucentLightsLightEntitiesAndActiveFlashlights() {
        assertTrue(ModCommon.pluginLucent);
        // Lucent reads the same entity level, and gives items 15 only while the flashlight is on.
        assertEquals(11, Example.LUCENT_ENTITIES.getLight(lightOfLevel(11)));
        ItemStack stack = new ItemStack(flashlight());
        assertEquals(0, Example.LUCENT_ITEMS.getLight(stack));
        flashlight().setActive(stack, true);
        assertEquals(15, Example.LUCENT_ITEMS.getLight(stack));
    }
}
