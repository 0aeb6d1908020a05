package com.gitlab.rentevan.powered_flashlight;

import com.gitlab.rentevan.powered_flashlight.forge.ModRegistries;
import com.gitlab.rentevan.powered_flashlight.forge.items.FlashlightItem;

import example.Example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.ModLoadingContext;
import org.junit.jupiter.api.BeforeAll;

/** Loads the mod through the example's host part, in a new game folder. */
public abstract class ModTest {
    @BeforeAll
    static void loadMod() throws IOException {
        // Example.load ignores every call after the first, so all test classes share one game
        // folder and one loaded mod.
        Example.load(Files.createTempDirectory("powered_flashlight"));
    }

    static FlashlightItem flashlight() {
        return ModRegistries.Items.FLASHLIGHT.get();
    }

    /** Runs the body in a game started with this config file ("common" or "server"), then restores the defaults. */
    static void withConfig(String type, String toml, Runnable body) throws IOException {
        // The file is named from the mod id and the type, inside the config folder set by the
        // first load.
        Path file = ModLoadingContext.get().configDir.resolve("powered_flashlight-" + type + ".toml");
        Files.writeString(file, toml);
        // The mod is rebuilt so that it reads the file just written.
        Example.construct();
        try {
            body.run();
        } finally {
            // The file is deleted before the second rebuild, so the defaults come back even when
            // the body fails.
            Files.delete(file);
            Example.construct();
        }
    }
}
