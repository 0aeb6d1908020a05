/*
 * Supplies the mod's creative tab named powered_flashlight; get() creates it on first call and
 * returns that same object afterwards.
 */
package com.gitlab.rentevan.powered_flashlight.forge;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ModCreativeTab extends CreativeModeTab {
    private static ModCreativeTab instance = null;

    public ModCreativeTab() {  
        super(CreativeModeTab.f_40748_.length, "powered_flashlight");
    }

    @Override
    public ItemStack m_6976_() {
        // Builds a new precharged stack from the registered flashlight item on every call.
        return ModRegistries.Items.FLASHLIGHT.get().createPrecharged(); // tab icon
    }

    public static ModCreativeTab get() {
        return instance == null 
            ? (instance = new ModCreativeTab())
            : instance;
    }
}
