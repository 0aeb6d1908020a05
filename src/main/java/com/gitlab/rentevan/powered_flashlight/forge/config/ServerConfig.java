/*
 * Builds a Forge config spec for the flashlight's server-side settings, grouped into an Energy
 * table and a Light table, and serves each setting through the IServerConfig getters. The
 * constructor first reads the interface's default values, then uses each one both as an entry's
 * default and inside that entry's comment text. Every entry gets a fixed allowed range before
 * build() freezes the spec. The getters read the ConfigValue handles tied to that spec, so they
 * return whatever the loaded config file holds.
 */
package com.gitlab.rentevan.powered_flashlight.forge.config;

import com.gitlab.rentevan.powered_flashlight.config.IServerConfig;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;

public class ServerConfig implements IServerConfig {
    private final ConfigValue<Integer> energyCapacityValue;
    private final ConfigValue<Integer> energyChargePerTickValue;
    private final ConfigValue<Integer> energyDrainPerTickValue;
    private final ConfigValue<Integer> lightSpacingValue;
    private final ConfigValue<Integer> lightTimeToLiveValue;
    private final ConfigValue<Integer> maxLightDistanceValue;
    private final ConfigValue<Integer> maxLightLevelValue;
    private final ConfigValue<Integer> minLightLevelValue;
    private final ConfigValue<Double> rayAngleValue;
    private final ForgeConfigSpec spec;

    /**
     * Starts from a fresh builder, so the spec contains only the entries defined below.
     */
    public ServerConfig() {
        this(new ForgeConfigSpec.Builder());
    }
    
    public ServerConfig(ForgeConfigSpec.Builder builder) {
        // Calls the interface defaults directly rather than this class's overrides, which read
        // ConfigValue fields that are not assigned yet at this point.
        final var defaultEnergyDrainPerTick = IServerConfig.super.energyDrainPerTick();
        final var defaultEnergyChargePerTick = IServerConfig.super.energyChargePerTick();
        final var defaultEnergyCapacity = IServerConfig.super.energyCapacity();
        final var defaultLightSpacing = IServerConfig.super.lightSpacing();
        final var defaultLightTimeToLive = IServerConfig.super.lightTimeToLive();
        final var defaultMaxLightDistance = IServerConfig.super.maxLightDistance();
        final var defaultMaxLightLevel = IServerConfig.super.maxLightLevel();
        final var defaultMinLightLevel = IServerConfig.super.minLightLevel();
        final var defaultRayAngle = IServerConfig.super.rayAngle();

        // Keys defined until the matching pop land inside an Energy table; every push needs its
        // pop before build().
        builder.push("Energy");

        // The comment's last figure is runtime in minutes: capacity / drain / 1200 ticks. For
        // example, 100000 fe at 10 per tick gives 100000 / 10 / 1200 ≈ 8.3, rounded to 8. A zero
        // default drain prints Integer.MAX_VALUE instead of dividing by zero.
        energyDrainPerTickValue = builder
            .comment(
                "# The amount of energy drained by an active flashlight per tick.",
                " If set to 0 the energy requirement for the flashlight is disabled completely and other values for energy related settings don't matter.",
                String.format(
                    "Default: %d (~ %dfe/%dmin)",
                    defaultEnergyDrainPerTick,
                    defaultEnergyCapacity,
                    defaultEnergyDrainPerTick > 0 ? Math.round((float) defaultEnergyCapacity / (float) defaultEnergyDrainPerTick / 1200f) : Integer.MAX_VALUE
                )
            ).defineInRange("energy_drain_per_tick", defaultEnergyDrainPerTick, 0, Integer.MAX_VALUE - 1);

        // The last figure here is full-charge time in seconds: capacity / charge / 20 ticks. For
        // example, 100000 fe at 100 per tick gives 100000 / 100 / 20 = 50.
        energyChargePerTickValue = builder
            .comment(
                "# The maximum rate at which a flashlight is charged per tick.",
                " Might be limited by the maximum charge rate of the charging device.",
                String.format(
                    "Default: %d (~ %dfe/%ds)",
                    defaultEnergyChargePerTick,
                    defaultEnergyCapacity,
                    defaultEnergyChargePerTick > 0 ? Math.round((float) defaultEnergyCapacity / (float) defaultEnergyChargePerTick / 20f) : Integer.MAX_VALUE
                )
            ).defineInRange("energy_charge_per_tick", defaultEnergyChargePerTick, 0, Integer.MAX_VALUE - 1);

        // The lower bound of 1 keeps capacity positive. The trailing "\n" adds a blank line before
        // the default line.
        energyCapacityValue = builder
            .comment(
                "# The energy capacity of a flashlight.\n",
                String.format("Default: %d", defaultEnergyCapacity)
            ).defineInRange("energy_capacity", defaultEnergyCapacity, 1, Integer.MAX_VALUE - 1);

        builder.pop();
        // The remaining keys go into a separate Light table, closed by the pop after ray_angle.
        builder.push("Light");

        lightSpacingValue = builder
            .comment(
                "# Spacing inbetween lights placed by lightrays.",
                String.format("Default: %d", defaultLightSpacing)
            ).defineInRange("light_spacing", defaultLightSpacing, 0, Integer.MAX_VALUE - 1);

        // Capped at 20 ticks, unlike the open-ended integer ranges of the other spacing and
        // distance settings.
        lightTimeToLiveValue = builder
            .comment(
                "# Number of ticks a light block stays in the world before it removes itself.",
                " This setting only has an effect if no Lighting-Mod (e.g. Lucent or Embeddium/Rubidium Dynamic Lights) is installed on a client,",
                " in which case a vanilla fallback mechanism is used to render lights dynamically (using light blocks).",
                String.format("Default: %d", defaultLightTimeToLive)
            ).defineInRange("light_time_to_live", defaultLightTimeToLive, 1, 20);

        maxLightDistanceValue = builder
            .comment(
                "# Max block distance of lightrays.",
                String.format("Default: %d", defaultMaxLightDistance)
            ).defineInRange("max_light_distance", defaultMaxLightDistance, 0, Integer.MAX_VALUE - 1);

        // Bounded to 1–15, the span of non-zero light levels.
        maxLightLevelValue = builder
            .comment(
                "# Maximum light level of lights placed by lightrays.",
                " The closer a light is located to its source the higher its light level.",
                String.format("Default: %d", defaultMaxLightLevel)
            ).defineInRange("max_light_level", defaultMaxLightLevel, 1, 15);

        minLightLevelValue = builder
            .comment(
                "# Minimum light level of lights placed by lightrays.",
                " The further a light is located from its source the lower its light level.",
                String.format("Default: %d", defaultMinLightLevel)
            ).defineInRange("min_light_level", defaultMinLightLevel, 1, 15);

        // Accepts a fraction from 0 to 1. Its default is shown with three decimals in the file
        // comment.
        rayAngleValue = builder
            .comment(
                "# Factor to specify the angle of outgoing lightrays (up to 90°).",
                String.format("Default: %.3f", defaultRayAngle)
            ).defineInRange("ray_angle", defaultRayAngle, 0, 1);

        builder.pop();
        // Building fixes the spec; the ConfigValue fields assigned above stay bound to it.
        spec = builder.build();
    }

    /**
     * Handed to Forge's config registration; the getters return file values only through this
     * spec.
     */
    public ForgeConfigSpec getSpec() {
        return this.spec;
    }

    @Override
    public int energyCapacity() {
        // Each getter unboxes the current value of its ConfigValue on every call rather than
        // caching it.
        return energyCapacityValue.get();
    }

    @Override
    public int energyChargePerTick() {
        return energyChargePerTickValue.get();
    }

    @Override
    public int energyDrainPerTick() {
        return energyDrainPerTickValue.get();
    }

    @Override
    public int lightSpacing() {
        return lightSpacingValue.get();
    }

    @Override
    public int lightTimeToLive() {
        return lightTimeToLiveValue.get();
    }

    @Override
    public int maxLightDistance() {
        return maxLightDistanceValue.get();
    }

    @Override
    public int maxLightLevel() {
        return maxLightLevelValue.get();
    }

    @Override
    public int minLightLevel() {
        return minLightLevelValue.get();
    }

    @Override
    public double rayAngle() {
        return rayAngleValue.get();
    }
}
