/*
 * Forge light block that keeps the light level passed in by its creator and, when asked for its
 * block entity type, hands back the LIGHT type from the mod's registries.
 */
package com.gitlab.rentevan.powered_flashlight.forge.blocks;

import com.gitlab.rentevan.powered_flashlight.blocks.AbstractLightBlock;
import com.gitlab.rentevan.powered_flashlight.blocks.entities.AbstractLightBlockEntity;
import com.gitlab.rentevan.powered_flashlight.forge.ModRegistries;

import net.minecraft.world.level.block.entity.BlockEntityType;

public class LightBlock extends AbstractLightBlock {
    public LightBlock(int lightLevel) {
        super(lightLevel);
    }

    @Override
    public BlockEntityType<? extends AbstractLightBlockEntity> getBlockEntityType() {
        return ModRegistries.Blocks.Entities.LIGHT.get();
    }
}
