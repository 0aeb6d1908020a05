/*
 * Block entity for placed light blocks, built from a position and state and always bound to the
 * LIGHT block entity type fetched from the mod's registries.
 */
package com.gitlab.rentevan.powered_flashlight.forge.blocks.entities;

import com.gitlab.rentevan.powered_flashlight.blocks.entities.AbstractLightBlockEntity;
import com.gitlab.rentevan.powered_flashlight.forge.ModRegistries;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class LightBlockEntity extends AbstractLightBlockEntity {
    public LightBlockEntity(BlockPos pos, BlockState state) {
        super(ModRegistries.Blocks.Entities.LIGHT.get(), pos, state);
    }
}
