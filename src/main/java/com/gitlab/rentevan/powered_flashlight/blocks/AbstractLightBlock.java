package com.gitlab.rentevan.powered_flashlight.blocks;

import com.gitlab.rentevan.powered_flashlight.blocks.entities.AbstractLightBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Blocks;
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
    /**
     * The light block of each level, recorded as each is constructed; index 0 stays empty.
     */
    private static final AbstractLightBlock[] LIGHT_BLOCKS = new AbstractLightBlock[16];

    public AbstractLightBlock(int lightLevel) {
        // Every state of the block emits the fixed lightLevel given here, so each brightness needs
        // its own block.
        super(BlockBehaviour.Properties.m_284310_()
            .m_60953_(bs -> lightLevel)
            .m_60910_()
            .m_60955_()
            .m_60996_());
        LIGHT_BLOCKS[lightLevel] = this;
    }

    public BlockState lightBlockState(int lightLevel) {
        return LIGHT_BLOCKS[lightLevel].m_49966_();
    }

    /**
     * Writes the light block of the given level where the spot holds air (light blocks count as
     * air), the way the other placers do: air first, then the light. Returns whether it wrote.
     */
    public static boolean place(Level level, BlockPos pos, int lightLevel) {
        if (!level.m_8055_(pos).m_60795_()) {
            return false;
        }

        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 144);
        return level.m_7731_(pos, LIGHT_BLOCKS[lightLevel].m_49966_(), 22);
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
