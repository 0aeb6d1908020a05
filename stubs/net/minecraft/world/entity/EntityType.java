// Stand-in for Minecraft 1.20.1's EntityType: a kind of entity with its size.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /** ITEM */
    public static final EntityType<ItemEntity> f_20461_ = new EntityType<>(0.25f, 0.25f);
    /** PLAYER */
    public static final EntityType<Player> f_20532_ = new EntityType<>(0.6f, 1.8f);

    public final float width;
    public final float height;

    private EntityType(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private float width = 0.6f;
        private float height = 1.8f;

        /** of: this stand-in makes no entity from the type, so it keeps neither the factory nor the category */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>();
        }

        /** sized */
        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** build */
        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(width, height);
        }
    }
}
