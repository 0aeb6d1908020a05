/*
 * Lucent plugin, client only, that supplies light levels for the mod's light entity and flashlight
 * item. Constructing it sets ModCommon.pluginLucent and logs, so the flag shows that Lucent
 * created the plugin. The light entity reports its synced level. A flashlight stack reports the
 * configured maximum while isActive holds and 0 otherwise, with the config read on each call
 * rather than captured at registration.
 */
package com.gitlab.rentevan.powered_flashlight.forge.client.plugins;

import com.gitlab.rentevan.powered_flashlight.ModCommon;
import com.gitlab.rentevan.powered_flashlight.entities.LightEntity;
import com.gitlab.rentevan.powered_flashlight.forge.ModRegistries;
import com.gitlab.rentevan.powered_flashlight.forge.items.FlashlightItem;
import com.legacy.lucent.api.data.objects.EntityLighting;
import com.legacy.lucent.api.data.objects.ItemLighting;
import com.legacy.lucent.api.plugin.ILucentPlugin;
import com.legacy.lucent.api.plugin.LucentPlugin;
import com.legacy.lucent.api.registry.EntityLightingRegistry;
import com.legacy.lucent.api.registry.ItemLightingRegistry;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
@LucentPlugin
public class ModLucentPlugin implements ILucentPlugin {

    public ModLucentPlugin() {
        ModCommon.pluginLucent = true;
        ModCommon.LOG.info("Lucent plugin loaded");
    }

    @Override
    public String ownerModID() {
        // Same id as the modid in ModDynamicLightsPlugin and the namespace of the JEI plugin uid.
        return "powered_flashlight";
    }

    @Override
    public void registerEntityLightings(EntityLightingRegistry registry) {
        registry.register(EntityLighting.builder()
            .entity(ModRegistries.Entities.LIGHT.get())
            .light(entity -> ((LightEntity) entity).getLightLevel())
            .build()
        );
    }

    @Override
    public void registerItemLightings(ItemLightingRegistry registry) {
        // Fetched once at registration and captured by the lambda, so every light query calls
        // isActive on this same item instance.
        FlashlightItem item = ModRegistries.Items.FLASHLIGHT.get();
        registry.register(ItemLighting.builder()
            .item(item)
            .light(stack -> item.isActive(stack) ? ModCommon.serverConfig.maxLightLevel() : 0)
            .build()
        );
    }
}
