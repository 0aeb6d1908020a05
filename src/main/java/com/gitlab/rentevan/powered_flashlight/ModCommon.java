package com.gitlab.rentevan.powered_flashlight;

import com.gitlab.rentevan.powered_flashlight.config.ICommonConfig;
import com.gitlab.rentevan.powered_flashlight.config.IServerConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * State shared by the loader-independent code: the configs the loader publishes and which lighting
 * plugins have loaded.
 */
public class ModCommon {
    public static final Logger LOG = LoggerFactory.getLogger("powered_flashlight");

    public static ICommonConfig commonConfig;
    public static IServerConfig serverConfig;

    /**
     * A lighting plugin sets its flag to true once it loads. While both flags stay false,
     * usesLightBlocks answers true.
     */
    public static boolean pluginEmbeddium = false;
    public static boolean pluginLucent = false;

    private ModCommon() {}

    /**
     * Light blocks are the fallback used while no lighting mod is present.
     */
    public static boolean usesLightBlocks() {
        return !pluginEmbeddium && !pluginLucent;
    }
}
