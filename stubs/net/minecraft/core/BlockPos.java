// Stand-in for Minecraft 1.20.1's BlockPos: a block's position and its neighbours.
package net.minecraft.core;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    /** The block that contains the point: each coordinate floored. */
    public static BlockPos containing(Vec3 point) {
        return new BlockPos(Mth.m_14107_(point.f_82479_), Mth.m_14107_(point.f_82480_), Mth.m_14107_(point.f_82481_));
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
    }

    /** above */
    public BlockPos m_7494_() {
        return offset(0, 1, 0);
    }

    /** below */
    public BlockPos m_7495_() {
        return offset(0, -1, 0);
    }

    /** north */
    public BlockPos m_122012_() {
        return offset(0, 0, -1);
    }

    /** south */
    public BlockPos m_122019_() {
        return offset(0, 0, 1);
    }

    /** west */
    public BlockPos m_122024_() {
        return offset(-1, 0, 0);
    }

    /** east */
    public BlockPos m_122029_() {
        return offset(1, 0, 0);
    }
}
