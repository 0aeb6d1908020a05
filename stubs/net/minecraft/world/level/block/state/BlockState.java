// Stand-in for Minecraft 1.20.1's BlockState: a block's one state here, with what its properties give.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    /** isAir */
    public boolean m_60795_() {
        return block.properties.isAir;
    }

    /** is */
    public boolean m_60713_(Block other) {
        return block == other;
    }

    public int getLightEmission() {
        return block.properties.lightEmission.applyAsInt(this);
    }
}
