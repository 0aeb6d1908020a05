/*
 * Registers handlers with the LambDynamicLights API during InterModProcessEvent on the mod bus,
 * client side only, if the API class can be loaded. Three handlers are added. Light entities
 * report their own synced level. EntityType.f_20461_ and EntityType.f_20532_ entities report the
 * configured maximum level when an active flashlight is in the checked stack or stacks, and 0
 * otherwise. On success it sets ModCommon.pluginEmbeddium and logs; if the class is missing the
 * exception is swallowed and nothing is registered.
 */
package com.gitlab.rentevan.powered_flashlight.forge.client.plugins;

import com.gitlab.rentevan.powered_flashlight.ModCommon;
import com.gitlab.rentevan.powered_flashlight.forge.ModRegistries;
import com.gitlab.rentevan.powered_flashlight.items.AbstractFlashlightItem;

import dev.lambdaurora.lambdynlights.api.DynamicLightHandlers;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;

@Mod.EventBusSubscriber(modid = "powered_flashlight", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModDynamicLightsPlugin {

    /* Adds support for Embeddium Dynamic Lights */
    @SubscribeEvent
    public static void onInitializeDynamicLights(final InterModProcessEvent event) {
        try {
            // Throws ClassNotFoundException when the API is absent, skipping every registration
            // below and leaving pluginEmbeddium unchanged.
            Class.forName("dev.lambdaurora.lambdynlights.api.DynamicLightHandlers");
            DynamicLightHandlers.registerDynamicLightHandler(
                ModRegistries.Entities.LIGHT.get(),
                entity -> entity.getLightLevel()
            );
            DynamicLightHandlers.registerDynamicLightHandler(EntityType.f_20461_,
                (itemEntity) -> {
                    final var itemType = itemEntity.m_32055_().m_41720_();
                    // Binds item only when the stack's item is an AbstractFlashlightItem; isActive
                    // then checks that particular stack's state.
                    return itemType instanceof AbstractFlashlightItem item
                            && item.isActive(itemEntity.m_32055_())
                        ? ModCommon.serverConfig.maxLightLevel() : 0;
                }
            );
            DynamicLightHandlers.registerDynamicLightHandler(EntityType.f_20532_,
                (player) -> {
                    final var stacksInHand = new ItemStack[] {
                        player.m_21205_(),
                        player.m_21206_()
                    };

                    // Checks the m_21205_ stack and then the m_21206_ stack, returning as soon as
                    // either holds an active flashlight, since both give the same level.
                    for (final var stack : stacksInHand) {
                        final var stackItem = stack.m_41720_();
                        if (stackItem instanceof AbstractFlashlightItem item && item.isActive(stack))
                            return ModCommon.serverConfig.maxLightLevel();
                    }

                    return 0;
                }
            );
            // Reached only after all three registrations have returned without throwing.
            ModCommon.pluginEmbeddium = true;
            ModCommon.LOG.info("Embeddium Dynamic Lights plugin loaded");
        } catch (final ClassNotFoundException e) {}
    }
}
