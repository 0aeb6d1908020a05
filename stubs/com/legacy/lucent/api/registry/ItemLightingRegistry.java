// Stand-in for Lucent's ItemLightingRegistry: keeps the item lightings so that Lucent can ask a stack's light.
package com.legacy.lucent.api.registry;

import java.util.ArrayList;
import java.util.List;

import com.legacy.lucent.api.data.objects.ItemLighting;

import net.minecraft.world.item.ItemStack;

public class ItemLightingRegistry {
    private final List<ItemLighting> lightings = new ArrayList<>();

    public void register(ItemLighting lighting) {
        lightings.add(lighting);
    }

    public int getLight(ItemStack stack) {
        for (ItemLighting lighting : lightings) {
            if (lighting.item == stack.m_41720_()) return lighting.light.applyAsInt(stack);
        }
        return 0;
    }
}
