package com.gitlab.rentevan.powered_flashlight.config;

/**
 * common configurations are shared between client and server
 * 
 * e.g. item/block properties and anything that interacts or re-renders the world
 * these are basically: features-, gameplay-, balancing-settings
 */
public interface ICommonConfig {
    /**
     * Energy removed per tick while lit. At 1 per tick, a full 10000 capacity lasts 10000 ticks.
     */
    default int energyDrainPerTick() { return  1; }
    default int energyChargePerTick() { return  128; }
    default int energyCapacity() { return 10000; }
    /**
     * Light levels should stay within 1 to 15, the range of the registered light blocks.
     */
    default int minLightLevel() { return 6; }
    default int maxLightLevel() { return 15; }
    default int lightTimeToLive() { return 2; } // light will expire after this many ticks
    default int maxLightDistance() { return 20; } // maximum number of blocks from light source to where light should be drawn
    default int lightSpacing() { return 3; } // additional delta length (in blocks) to next light ray hit-position
    /**
     * For example, 0.125 widens the beam by one block every 8 blocks of distance.
     */
    default double rayAngle() {return 0.125; } // slope of the ray (0, 0.5] where (0 is a straight/thin line, 0.5 is maximum width)
}
