// Stand-in for Minecraft 1.20.1's ItemEntity: a stack lying in the world; each tick hands it to its item.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack stack;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.f_20461_, level);
        this.stack = stack;
        m_6034_(x, y, z);
    }

    /** getItem */
    public ItemStack m_32055_() {
        return stack;
    }

    @Override
    public void m_8119_() {
        // The result is ignored; in Forge, false lets the item go on to move, merge and despawn.
        stack.m_41720_().onEntityItemUpdate(stack, this);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
