// Stand-in for LambDynLights' DynamicLightHandlers: keeps one handler per entity type and asks it for an entity's light.
package dev.lambdaurora.lambdynlights.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class DynamicLightHandlers {
    private static final Map<EntityType<?>, DynamicLightHandler<?>> HANDLERS = new HashMap<>();

    public static <T extends Entity> void registerDynamicLightHandler(EntityType<T> type, DynamicLightHandler<T> handler) {
        // Replaces; LambDynLights merges handlers, taking the max.
        HANDLERS.put(type, handler);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> int getLuminance(T entity) {
        var handler = (DynamicLightHandler<T>) HANDLERS.get(entity.m_6095_());
        return handler == null ? 0 : handler.getLuminance(entity);
    }
}
