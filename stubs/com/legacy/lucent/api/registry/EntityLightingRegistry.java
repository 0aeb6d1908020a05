// Stand-in for Lucent's EntityLightingRegistry: keeps the entity lightings so that Lucent can ask an entity's light.
package com.legacy.lucent.api.registry;

import java.util.ArrayList;
import java.util.List;

import com.legacy.lucent.api.data.objects.EntityLighting;

import net.minecraft.world.entity.Entity;

public class EntityLightingRegistry {
    private final List<EntityLighting> lightings = new ArrayList<>();

    public void register(EntityLighting lighting) {
        lightings.add(lighting);
    }

    public int getLight(Entity entity) {
        for (EntityLighting lighting : lightings) {
            if (lighting.entity == entity.m_6095_()) return lighting.light.applyAsInt(entity);
        }
        return 0;
    }
}
