/*
 * Gives JEI a subtype interpreter for the flashlight item, so precharged flashlights can be listed
 * apart from others. The interpreter returns "precharged" only when energyDrainPerTick is above
 * zero and the stack's tag has the precharged flag set. In every other case it returns "".
 */
package com.gitlab.rentevan.powered_flashlight.forge.client.plugins;

import com.gitlab.rentevan.powered_flashlight.ModCommon;
import com.gitlab.rentevan.powered_flashlight.forge.ModRegistries;
import com.gitlab.rentevan.powered_flashlight.items.AbstractFlashlightItem;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.ingredients.subtypes.IIngredientSubtypeInterpreter;
import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
@JeiPlugin
public class ModJeiPugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        // Fixed id under the mod's namespace that identifies this plugin to JEI.
        return new ResourceLocation("powered_flashlight", "jei_plugin");
    }

    @Override
    public void registerItemSubtypes(ISubtypeRegistration registration) {
        IIngredientSubtypeInterpreter<ItemStack> chargedProvider = (stack, uid) -> {
            if (!(stack.m_41720_() instanceof AbstractFlashlightItem)) return "";
            // With energyDrainPerTick zero or below, the precharged flag is ignored and such
            // stacks get "" like any other.
            if (ModCommon.serverConfig.energyDrainPerTick() > 0 && stack.m_41784_().m_128471_("precharged"))
                return "precharged";
            return "";
        };

        registration.registerSubtypeInterpreter(ModRegistries.Items.FLASHLIGHT.get(), chargedProvider);
    }
}
