// Stand-in for Minecraft 1.20.1's Player: two hands, an inventory that ticks its items, and dropping.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();

    public Player(Level level) {
        super(EntityType.f_20532_, level);
    }

    @Override
    public float getEyeHeight() {
        return 1.62f;
    }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_();
    }

    /** getMainHandItem */
    public ItemStack m_21205_() {
        return inventory.items[inventory.selected];
    }

    /** getOffhandItem */
    public ItemStack m_21206_() {
        return inventory.offhand;
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    @Override
    public Iterable<ItemStack> m_6167_() {
        return List.of(m_21205_(), m_21206_());
    }

    /** drop: the stack lies in the world just below the eyes */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        // An empty stack still makes an item entity here, where Minecraft returns null, and the
        // item gets neither throw motion nor a pickup delay.
        Vec3 eye = m_146892_();
        ItemEntity item = new ItemEntity(f_19853_, eye.f_82479_, eye.f_82480_ - 0.3, eye.f_82481_, stack);
        f_19853_.m_7967_(item);
        return item;
    }

    @Override
    public void m_8119_() {
        inventory.tick(this);
    }
}
