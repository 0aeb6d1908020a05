/*
 * Checks the flashlight's energy through the stack's Forge capability and its "energy" tag.
 * Precharged stacks start at the full 10000, and plain ones at 0. Transfers keep to a charge rate
 * of 128, a drain rate of 1 and the capacity, and simulated ones leave the store as it is. The
 * tooltip and bar follow the stored energy, and both go away when the drain rate is configured to
 * 0.
 */
package com.gitlab.rentevan.powered_flashlight;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import org.junit.jupiter.api.Test;

class EnergyCapabilityTest extends ModTest {
    /**
     * Writes the tag directly, before any capability is read, so the storage starts from that
     * value.
     */
    private static ItemStack withEnergy(int energy) {
        ItemStack stack = new ItemStack(flashlight());
        stack.m_41784_().m_128405_("energy", energy);
        return stack;
    }

    @Test
    void prechargedStackStartsFullAndPlainStackEmpty() {
        ItemStack precharged = flashlight().createPrecharged();
        assertEquals(10000, flashlight().getEnergy(precharged));
        // The tag's "precharged" entry reads false once the stack has been created precharged.
        assertFalse(precharged.m_41783_().m_128471_("precharged"));
        assertEquals(10000, flashlight().getCapacity(precharged));
        assertEquals(0, flashlight().getEnergy(new ItemStack(flashlight())));
    }

    @Test
    void chargingAndDrainingKeepToTheirRatesAndBoundsAndToTheTag() {
        ItemStack stack = new ItemStack(flashlight());
        IEnergyStorage storage = stack.getCapability(ForgeCapabilities.ENERGY).orElse(null);
        // An empty store gives nothing out.
        assertEquals(0, storage.extractEnergy(1, false));
        // 500 is asked for but only 128 comes in, the charge rate; the next drain takes only 1,
        // leaving 127 in the tag.
        assertEquals(128, storage.receiveEnergy(500, false));
        assertEquals(1, storage.extractEnergy(500, false));
        assertEquals(127, stack.m_41783_().m_128451_("energy"));
        // A new stack written with 127 reads back 127 through the item.
        assertEquals(127, flashlight().getEnergy(withEnergy(127)));

        ItemStack nearlyFull = withEnergy(9900);
        IEnergyStorage charger = nearlyFull.getCapability(ForgeCapabilities.ENERGY).orElse(null);
        // A simulated charge reports the 100 of room left and leaves 9900 stored.
        assertEquals(100, charger.receiveEnergy(500, true));
        assertEquals(9900, charger.getEnergyStored());
        assertEquals(100, charger.receiveEnergy(500, false));
        // Once full, further charges receive 0.
        assertEquals(0, charger.receiveEnergy(500, false));
        assertEquals(10000, nearlyFull.m_41783_().m_128451_("energy"));
    }

    @Test
    void tooltipAndBarFollowTheEnergyUnlessNoneIsDrained() throws IOException {
        ItemStack half = withEnergy(5000);
        List<Component> tooltip = new ArrayList<>();
        flashlight().m_7373_(half, null, tooltip, null);
        assertEquals("tooltip.powered_flashlight.energy", tooltip.get(0).key);
        assertArrayEquals(new Object[] {5000, 10000}, tooltip.get(0).args);
        assertTrue(flashlight().m_142522_(half));
        // Half the energy gives 6 from m_142158_ and yellow 0xFFFF00 from m_142159_.
        assertEquals(6, flashlight().m_142158_(half));
        assertEquals(0xFFFF00, flashlight().m_142159_(half));
        // A full precharged stack answers false to m_142522_.
        assertFalse(flashlight().m_142522_(flashlight().createPrecharged()));

        // With no drain, the same half-charged stack shows no tooltip line and answers false to
        // m_142522_.
        withConfig("common", "[Energy]\nenergy_drain_per_tick = 0\n", () -> {
            List<Component> none = new ArrayList<>();
            flashlight().m_7373_(half, null, none, null);
            assertTrue(none.isEmpty());
            assertFalse(flashlight().m_142522_(half));
        });
    }
}
