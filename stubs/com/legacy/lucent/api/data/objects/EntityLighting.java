// Stand-in for Lucent's EntityLighting: the light that entities of one type give off.
package com.legacy.lucent.api.data.objects;

import java.util.function.ToIntFunction;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityLighting {
    public final EntityType<?> entity;
    public final ToIntFunction<Entity> light;

    private EntityLighting(EntityType<?> entity, ToIntFunction<Entity> light) {
        this.entity = entity;
        this.light = light;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private EntityType<?> entity;
        private ToIntFunction<Entity> light;

        public Builder entity(EntityType<?> entity) {
            this.entity = entity;
            return this;
        }

        public Builder light(ToIntFunction<Entity> light) {
            this.light = light;
            return this;
        }

        public EntityLighting build() {
            return new EntityLighting(entity, light);
        }
    }
}
