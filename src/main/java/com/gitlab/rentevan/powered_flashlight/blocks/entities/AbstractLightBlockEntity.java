package com.gitlab.rentevan.powered_flashlight.blocks.entities;

import com.gitlab.rentevan.powered_flashlight.ModCommon;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Counts the ticks its light block has stood and removes the block after lightTimeToLive of them.
 * Writing the light again makes a new entity, so a light that is kept up starts a new count.
 */
public abstract class AbstractLightBlockEntity extends BlockEntity {
    private int age = 0;

    public AbstractLightBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity) {
        // The age reaches 1 on the first tick. With lightTimeToLive 4 the block goes on the fourth
        // tick, and with a value of 1 or less it goes on the first.
        if (++((AbstractLightBlockEntity) blockEntity).age >= ModCommon.commonConfig.lightTimeToLive()) {
            level.m_7471_(pos, false);
        }
    }
}
