/*
 * Keeps one light source per entity, keyed by UUID in a shared static map, and turns ray hits into
 * LightEntity instances that follow them. updateRay hands each Rays.LightPoint produced by
 * Rays.cast to updateLights. The first time a point is seen, updateLights spawns an entity for it.
 * On later calls it moves that entity and steps its light level one unit toward a level that falls
 * with distance. toggle(false) kills and forgets every spawned entity, while updateStatic places
 * light blocks instead, trying up to three heights until one placement succeeds.
 */
package com.gitlab.rentevan.powered_flashlight.api;

import com.gitlab.rentevan.powered_flashlight.ModCommon;
import com.gitlab.rentevan.powered_flashlight.blocks.AbstractLightBlock;
import com.gitlab.rentevan.powered_flashlight.entities.LightEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityLightSource implements ILightSource {
    /**
     * Shared across all instances and never pruned here, so an entity's source and its lights map
     * survive repeated toggling.
     */
    private static final Map<UUID, ILightSource> LIGHT_SOURCES = new HashMap<>();
    /**
     * Keyed by LightPoint, so an existing entity is reused only when a later cast yields an equal
     * LightPoint.
     */
    private Map<Rays.LightPoint, LightEntity> lights = new HashMap<>();
    private final EntityType<LightEntity> entityType = LightEntity.INSTANCE.get();

    /**
     * putIfAbsent makes the first instance stored for a UUID win; later calls discard their fresh
     * instance and return the stored one.
     */
    public static ILightSource get(Entity entity) {
        var lsNew = new EntityLightSource();
        var lsOld = LIGHT_SOURCES.putIfAbsent(entity.m_20148_(), lsNew);
        return lsOld == null ? lsNew : lsOld;
    }

    private EntityLightSource() {
    }

    @Override
    public void toggle(Level level, boolean state) {
        // Only switching off acts here; switching on waits for the next updateRay to spawn lights
        // again.
        if (!state) killLights();
    }

    @Override
    public void updateRay(Level level, Entity entity) {
        Rays.cast(entity, this::updateLights);
    }

    @Override
    public void updateStatic(Level level, BlockPos blockPos) {
        if (level.f_46443_ && ModCommon.usesLightBlocks()) {
            var pos = blockPos.m_7494_();
            var ll = ModCommon.serverConfig.maxLightLevel();

            // Tries pos, then pos.m_7494_(), then pos.m_7495_(); short-circuiting stops at the
            // first height where any placement succeeds.
            if (!placeLightAround(level, pos, ll) &&
                !placeLightAround(level, pos.m_7494_(), ll))
                placeLightAround(level, pos.m_7495_(), ll);
        }
    }

    private void updateLights(Rays.LightPoint lightPoint) {
        var light = this.lights.get(lightPoint);

        if (light == null) {
            // A new entity keeps its default light level until the next update for the same point
            // adjusts it.
            light = new LightEntity(entityType, lightPoint.level);
            light.m_146884_(lightPoint.pos);
            lightPoint.level.m_7967_(light);
            this.lights.put(lightPoint, light);
        } else {
            final int maxLightDistance = ModCommon.serverConfig.maxLightDistance();
            final int maxLightLevel = ModCommon.serverConfig.maxLightLevel();
            final int minLightLevel = ModCommon.serverConfig.minLightLevel();
            final int lightDiff = maxLightLevel - minLightLevel;
            // Linear falloff from maxLightLevel at distance 0 to minLightLevel at
            // maxLightDistance, truncated by the int cast; e.g. max 15, min 5, limit 20 and
            // distance 10 give 15 - 100/20 = 10.
            final int targetLL = (int) (maxLightLevel - (float) (lightDiff * lightPoint.distance) / maxLightDistance);
            final int selfLL = light.getLightLevel();
            // Moves only one level per update toward the target, so brightness changes gradually;
            // e.g. current 12 with target 10 becomes 11, and the next update brings it to 10.
            light.setLightLevel(selfLL < targetLL
                    ? Math.min(targetLL, selfLL + 1)
                    : Math.max(targetLL, selfLL - 1));
            light.m_146884_(lightPoint.pos);
        }
    }

    private void killLights() {
        for (var light : this.lights.values()) light.m_6074_();
        // Clearing after the loop makes the next updateRay spawn fresh entities instead of reusing
        // killed ones.
        this.lights.clear();
    }

    private boolean placeLightAround(Level level, BlockPos pos, int lightLevel) {
        // Returns true at the first position where AbstractLightBlock.place succeeds, trying pos
        // and then four positions derived from it.
        return AbstractLightBlock.place(level, pos, lightLevel)
                || AbstractLightBlock.place(level, pos.m_122029_(), lightLevel)
                || AbstractLightBlock.place(level, pos.m_122012_(), lightLevel)
                || AbstractLightBlock.place(level, pos.m_122019_(), lightLevel)
                || AbstractLightBlock.place(level, pos.m_122024_(), lightLevel);
    }
}
