/*
 * Forge-backed common config: the constructor builds a ForgeConfigSpec with an Energy and a Light
 * section, taking each entry's default and help text from the interface's default methods. Each
 * getter then returns the entry's loaded value instead of that default. getSpec hands the finished
 * spec to whoever registers it with Forge.
 */
package com.gitlab.rentevan.powered_flashlight.forge.config;

import com.gitlab.rentevan.powered_flashlight.config.ICommonConfig;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.Builder;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;

public class CommonConfig implements ICommonConfig {
    /**
     * One handle per setting, each assigned once in the constructor and read by the matching
     * getter.
     */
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
     * Starts from a fresh builder, so the spec holds only this class's entries.
     */
    public CommonConfig() {
        this(new ForgeConfigSpec.Builder());
    }

    public CommonConfig(Builder builder) {
        // ICommonConfig.super reaches the interface's default implementations rather than the
        // overrides below; calling the plain methods here would read fields that are still null.
        final var defaultEnergyDrainPerTick = ICommonConfig.super.energyDrainPerTick();
        final var defaultEnergyChargePerTick = ICommonConfig.super.energyChargePerTick();
        final var defaultEnergyCapacity = ICommonConfig.super.energyCapacity();
        final var defaultLightSpacing = ICommonConfig.super.lightSpacing();
        final var defaultLightTimeToLive = ICommonConfig.super.lightTimeToLive();
        final var defaultMaxLightDistance = ICommonConfig.super.maxLightDistance();
        final var defaultMaxLightLevel = ICommonConfig.super.maxLightLevel();
        final var defaultMinLightLevel = ICommonConfig.super.minLightLevel();
        final var defaultRayAngle = ICommonConfig.super.rayAngle();

        // Entries defined between push and pop land in that section; the pop before the next push
        // keeps Light from nesting inside Energy.
        builder.push("Energy");

            // The help text estimates runtime in minutes as capacity / drain / 1200 ticks; e.g.
            // capacity 120000 and drain 10 give 12000 ticks, which rounds to 10 min. A zero
            // default drain prints Integer.MAX_VALUE instead of dividing by zero.
            energyDrainPerTickValue = builder
                .comment("# The amount of energy drained by an active flashlight per tick.",
                        " If set to 0 the energy requirement for the flashlight is disabled",
                        " completely and other values for energy related settings don't matter.",
                        String.format("Default: %d (~ %dmin/%dfe)", defaultEnergyDrainPerTick,
                            defaultEnergyDrainPerTick > 0
                                ? Math.round((float)defaultEnergyCapacity / (float)defaultEnergyDrainPerTick / (60f * 20f))
                                : Integer.MAX_VALUE,
                            defaultEnergyCapacity))
                .defineInRange("energy_drain_per_tick", defaultEnergyDrainPerTick, 0, Integer.MAX_VALUE - 1);

            // Here the estimate is seconds to a full charge, capacity / charge / 20; e.g. 120000
            // at 100 per tick gives 1200 ticks, or 60s.
            energyChargePerTickValue = builder
                .comment("# The maximum rate at which a flashlight is charged per tick.",
                        " Might be limited by the maximum charge rate of the charging device.",
                        String.format("Default: %d (~ %dfe/%ds)", defaultEnergyChargePerTick, defaultEnergyCapacity,
                            defaultEnergyChargePerTick > 0
                                ? Math.round((float)defaultEnergyCapacity / (float)defaultEnergyChargePerTick / 20f)
                                : Integer.MAX_VALUE))
                .defineInRange("energy_charge_per_tick", defaultEnergyChargePerTick, 0, Integer.MAX_VALUE - 1);

            // The lower bound is 1 rather than 0, unlike the other energy entries.
            energyCapacityValue = builder
                .comment("# The energy capacity of a flashlight.",
                        String.format("Default: %d", defaultEnergyCapacity))
                .defineInRange("energy_capacity", defaultEnergyCapacity, 1, Integer.MAX_VALUE - 1);

        builder.pop().push("Light");

            lightSpacingValue = builder
                .comment("# Spacing inbetween light blocks placed by lightrays.",
                        String.format("Default: %d", defaultLightSpacing))
                .defineInRange("light_spacing", defaultLightSpacing, 0, Integer.MAX_VALUE - 1);

            lightTimeToLiveValue = builder
                .comment("# Number of ticks a light block stays in the world before it removes itself.",
                        String.format("Default: %d", defaultLightTimeToLive))
                .defineInRange("light_time_to_live", defaultLightTimeToLive, 0, Integer.MAX_VALUE - 1);

            maxLightDistanceValue = builder
                .comment("# Max block distance of lightrays.",
                        String.format("Default: %d", defaultMaxLightDistance))
                .defineInRange("max_light_distance", defaultMaxLightDistance, 0, Integer.MAX_VALUE - 1);

            // Both light levels are limited to 1..15, the same range as the fifteen light blocks
            // the flashlight item registers.
            maxLightLevelValue = builder
                .comment("# Maximum light level of light blocks placed by lightrays.",
                        String.format("Default: %d", defaultMaxLightLevel))
                .defineInRange("max_light_level", defaultMaxLightLevel, 1, 15);

            minLightLevelValue = builder
                .comment("# Minimum light level of light blocks placed by lightrays. The further ",
                        " a light block is placed from its source the lower its light level.",
                        String.format("Default: %d", defaultMinLightLevel))
                .defineInRange("min_light_level", defaultMinLightLevel, 1, 15);

            // A fraction from 0 to 1 of a 90° spread; the default is printed with three decimals.
            rayAngleValue = builder
                .comment("# Factor to specify the angle of outgoing lightrays (up to 90°).",
                        String.format("Default: %.3f", defaultRayAngle))
                .defineInRange("ray_angle", defaultRayAngle, 0, 1);

        builder.pop();
        // build() runs after the last pop, once every entry is defined, so all nine settings are
        // part of the spec.
        spec = builder.build();
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    /**
     * Each getter reads the value currently held by the spec, not the default captured in the
     * constructor.
     */
    @Override
    public int energyCapacity() {
        return this.energyCapacityValue.get();
    }

    @Override
    public int energyChargePerTick() {
        return this.energyChargePerTickValue.get();
    }

    @Override
    public int energyDrainPerTick() {
        return this.energyDrainPerTickValue.get();
    }

    @Override
    public int lightSpacing() {
        return this.lightSpacingValue.get();
    }

    @Override
    public int lightTimeToLive() {
        return this.lightTimeToLiveValue.get();
    }

    @Override
    public int maxLightDistance() {
        return this.maxLightDistanceValue.get();
    }

    @Override
    public int maxLightLevel() {
        return this.maxLightLevelValue.get();
    }

    @Override
    public int minLightLevel() {
        return this.minLightLevelValue.get();
    }

    @Override
    public double rayAngle() {
        return this.rayAngleValue.get();
    }
}
