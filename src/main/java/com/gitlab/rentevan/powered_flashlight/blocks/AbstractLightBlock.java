package com.gitlab.rentevan.powered_flashlight.blocks;

import com.gitlab.rentevan.powered_flashlight.blocks.entities.AbstractLightBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Invisible, air-like block that only emits light. Subclasses supply the block entity type that
 * creates and ticks its entity.
 */
public abstract class AbstractLightBlock extends AirBlock implements EntityBlock  {
    public AbstractLightBlock(int lightLevel) {
        // Every state of the block emits the fixed lightLevel given here, so each brightness needs
        // its own block.
        super(BlockBehaviour.Properties.m_284310_()
            .m_60953_(bs -> lightLevel)
            .m_60910_()
            .m_60955_()
            .m_60996_());
    }

    public abstract BlockEntityType<? extends AbstractLightBlockEntity> getBlockEntityType();

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The entity type from getBlockEntityType() must list this block as valid, or the created
        // entity will not match it.
        return getBlockEntityType().m_155264_(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
        // A ticker is returned only for this block's own entity type; any other type gets null and
        // is never ticked.
        return type == getBlockEntityType() ? AbstractLightBlockEntity::tick : null;
    }

    @Override
    protected void m_142387_(Level level, Player player, BlockPos pos, BlockState state) {
        // intentionally left empty
    }
}
