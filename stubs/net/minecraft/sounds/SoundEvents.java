// Stand-in for Minecraft 1.20.1's SoundEvents: the comparator click.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /** COMPARATOR_CLICK */
    public static final SoundEvent f_11762_ = SoundEvent.m_262824_(new ResourceLocation("block.comparator.click"));
}
