/*
 * Forge entry point: the constructor builds the common and server configs, stores each in a static
 * field on ModCommon where other code reads it, and registers each spec under its matching config
 * type.
 */
package com.gitlab.rentevan.powered_flashlight.forge;

import com.gitlab.rentevan.powered_flashlight.ModCommon;
import com.gitlab.rentevan.powered_flashlight.entities.LightEntity;
import com.gitlab.rentevan.powered_flashlight.forge.config.CommonConfig;
import com.gitlab.rentevan.powered_flashlight.forge.config.ServerConfig;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("powered_flashlight")
public class ModForge {

    public ModForge() {
        var modConfig = new CommonConfig();
        ModCommon.commonConfig = modConfig;
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, modConfig.getSpec());
        var serverConfig = new ServerConfig();
        ModCommon.serverConfig = serverConfig;
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, serverConfig.getSpec());
        // Hands LightEntity the registry handle rather than the entity type, which the handle only
        // yields after registration.
        LightEntity.INSTANCE = ModRegistries.Entities.LIGHT;
    }

}
