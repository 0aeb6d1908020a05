// Stand-in for Lucent's ItemLighting: the light that stacks of one item give off.
package com.legacy.lucent.api.data.objects;

import java.util.function.ToIntFunction;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemLighting {
    public final Item item;
    public final ToIntFunction<ItemStack> light;

    private ItemLighting(Item item, ToIntFunction<ItemStack> light) {
        this.item = item;
        this.light = light;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Item item;
        private ToIntFunction<ItemStack> light;

        public Builder item(Item item) {
            this.item = item;
            return this;
        }

        public Builder light(ToIntFunction<ItemStack> light) {
            this.light = light;
            return this;
        }

        public ItemLighting build() {
            return new ItemLighting(item, light);
        }
    }
}
