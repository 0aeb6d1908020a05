// Stand-in for Minecraft 1.20.1's BlockHitResult: where a ray met a block, or its end when it met none.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
    public BlockHitResult(Vec3 location) {
        super(location);
    }
}
