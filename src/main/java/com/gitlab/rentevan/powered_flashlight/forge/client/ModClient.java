/*
 * Client-only setup on the mod event bus: after client setup it gives the flashlight an "active"
 * item property of 1 or 0, and it gives light entities a renderer that draws nothing.
 */
package com.gitlab.rentevan.powered_flashlight.forge.client;

import com.gitlab.rentevan.powered_flashlight.forge.ModRegistries;
import com.gitlab.rentevan.powered_flashlight.forge.client.renderer.EmptyEntityRenderer;
import com.gitlab.rentevan.powered_flashlight.forge.items.FlashlightItem;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "powered_flashlight", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClient {
    @SubscribeEvent
    public static void init(FMLClientSetupEvent event) {
        // enqueueWork defers the registration to the main thread, because setup events may run in
        // parallel and the item property registry is shared.
        event.enqueueWork(() -> {
            FlashlightItem item = ModRegistries.Items.FLASHLIGHT.get();

            // Item model overrides can read this value; e.g. an active stack gives 1.0 and an
            // inactive one 0.0.
            ItemProperties.register(item, new ResourceLocation("powered_flashlight", "active"),
                    (stack, level, livingEntity, ptime) -> item.isActive(stack) ? 1f : 0f);
        });
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Light entities are invisible, but a client needs a renderer for every entity type.
        event.registerEntityRenderer(ModRegistries.Entities.LIGHT.get(), EmptyEntityRenderer::new);
    }
}
