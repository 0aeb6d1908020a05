// Stand-in for Minecraft 1.20.1's BlockHitResult: where a ray met a block, or its end when it met none.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    public final BlockPos blockPos;
    public final boolean miss;

    public BlockHitResult(Vec3 location, BlockPos blockPos, boolean miss) {
        super(location);
        this.blockPos = blockPos;
        this.miss = miss;
    }
}
