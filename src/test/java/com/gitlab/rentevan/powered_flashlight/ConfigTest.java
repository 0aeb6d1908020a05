/*
 * Checks that config files written through withConfig change what ModCommon's configs return and
 * that the defaults come back afterwards. A common file changes the distance and capacity but
 * keeps the default light level 15 for an out-of-range value. A server file sets the server values
 * without changing the common level.
 */
package com.gitlab.rentevan.powered_flashlight;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class ConfigTest extends ModTest {
    @Test
    void editedConfigFilesChangeWhatTheModReads() throws IOException {
        // The default distance, read before any file is written.
        assertEquals(20, ModCommon.commonConfig.maxLightDistance());
        withConfig("common", "[Light]\nmax_light_distance = 12\nmax_light_level = 16\n[Energy]\nenergy_capacity = 500\n", () -> {
            assertEquals(12, ModCommon.commonConfig.maxLightDistance());
            assertEquals(500, ModCommon.commonConfig.energyCapacity());
            // Past the light blocks' levels 1 to 15: the default stays.
            assertEquals(15, ModCommon.commonConfig.maxLightLevel());
            assertEquals(15, ModCommon.serverConfig.maxLightLevel());
        });
        withConfig("server", "[Light]\nmax_light_level = 9\nlight_time_to_live = 40\n", () -> {
            assertEquals(9, ModCommon.serverConfig.maxLightLevel());
            assertEquals(2, ModCommon.serverConfig.lightTimeToLive());
            assertEquals(15, ModCommon.commonConfig.maxLightLevel());
        });
    }
}
