// Stand-in for Minecraft 1.20.1's Inventory: 36 slots, the selected one, and the off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public ItemStack offhand = ItemStack.EMPTY;
    public int selected;

    public Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    /** removeItem: empties the slot that holds this very stack */
    public void m_36057_(ItemStack stack) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == stack) items[i] = ItemStack.EMPTY;
        }
        if (offhand == stack) offhand = ItemStack.EMPTY;
    }

    void tick(Player player) {
        for (int i = 0; i < items.length; i++) {
            ItemStack stack = items[i];
            if (!stack.isEmpty()) stack.m_41720_().m_6883_(stack, player.f_19853_, player, i, i == selected);
        }
        // Always false here; Minecraft passes whether hotbar slot 0 is selected.
        if (!offhand.isEmpty()) offhand.m_41720_().m_6883_(offhand, player.f_19853_, player, 0, false);
    }
}
