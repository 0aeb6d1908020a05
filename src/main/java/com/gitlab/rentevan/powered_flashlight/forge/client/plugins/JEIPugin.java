/*
 * Tells JEI to list a flashlight stack whose "precharged" tag is true as a separate subtype while
 * energy drain is positive. Every other stack is grouped under the empty subtype.
 */
package com.gitlab.rentevan.powered_flashlight.forge.client.plugins;

import com.gitlab.rentevan.powered_flashlight.ModCommon;
import com.gitlab.rentevan.powered_flashlight.forge.ModRegistries;
import com.gitlab.rentevan.powered_flashlight.items.AbstractFlashlightItem;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.ingredients.subtypes.IIngredientSubtypeInterpreter;
import mezz.jei.api.ingredients.subtypes.UidContext;
import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class JEIPugin implements IModPlugin {
  @Override
  public ResourceLocation getPluginUid() {
    return new ResourceLocation("powered_flashlight", "jei_plugin");
  }

  @Override
  public void registerItemSubtypes(ISubtypeRegistration registration) {
    IIngredientSubtypeInterpreter<ItemStack> chargedProvider = (ItemStack stack, UidContext uid) -> {
      // Stacks of any other item get the empty string, so they are not split into subtypes.
      if(!(stack.m_41720_() instanceof AbstractFlashlightItem)) {
        return "";
      }

      // When drain is zero or below, precharged stacks are not split out either.
      if(ModCommon.commonConfig.energyDrainPerTick() > 0 &&
         stack.m_41784_().m_128471_("precharged"))
      {
        return "precharged";
      }

      return "";
    };

    registration.registerSubtypeInterpreter(ModRegistries.Items.FLASHLIGHT.get(), chargedProvider);
  }
}
