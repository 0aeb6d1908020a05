// Stand-in for Lucent's ILucentPlugin: what Lucent calls on each plug-in it finds.
package com.legacy.lucent.api.plugin;

import com.legacy.lucent.api.registry.EntityLightingRegistry;
import com.legacy.lucent.api.registry.ItemLightingRegistry;

public interface ILucentPlugin {
    String ownerModID();

    default void registerEntityLightings(EntityLightingRegistry registry) {
    }

    default void registerItemLightings(ItemLightingRegistry registry) {
    }
}
