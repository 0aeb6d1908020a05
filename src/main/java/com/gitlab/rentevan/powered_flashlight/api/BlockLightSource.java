/*
 * Places light blocks of one AbstractLightBlock type into the level, either along rays cast from
 * an entity's view by Rays.cast or around a fixed position. Both paths read their limits from
 * ModCommon.commonConfig on every call. Both end in placeLightBlock, which writes only where the
 * current state passes m_60795_ or already is the light block.
 */
package com.gitlab.rentevan.powered_flashlight.api;

import com.gitlab.rentevan.powered_flashlight.ModCommon;
import com.gitlab.rentevan.powered_flashlight.blocks.AbstractLightBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockLightSource implements ILightSource {
  private final AbstractLightBlock lightBlock;

  public BlockLightSource(AbstractLightBlock lightBlock) {
    this.lightBlock = lightBlock;
  }

  @Override
  public void toggle(Level level, boolean state) {
    // NOP
  }

  @Override
  public void updateRay(Level level, Entity owner) {
    Rays.cast(owner, this::updateLights);
  }

  @Override
  public void updateStatic(Level level, BlockPos pos) {
    int maxLightLevel = ModCommon.commonConfig.maxLightLevel();
    int minLightLevel = ModCommon.commonConfig.minLightLevel();
    // Midpoint of the configured range, using integer division: min 5 and max 15 give 10, and min
    // 5 and max 14 give 9.
    int ll = minLightLevel + (maxLightLevel - minLightLevel) / 2;

    // Lights three layers: pos and two positions derived from it. placeLightAround fills five
    // positions in each layer.
    placeLightAround(level, pos, ll);
    placeLightAround(level, pos.m_7494_(), ll);
    placeLightAround(level, pos.m_7495_(), ll);
  }

  private void updateLights(Rays.LightPoint lightPoint) {
    int maxLightDistance = ModCommon.commonConfig.maxLightDistance();
    int maxLightLevel = ModCommon.commonConfig.maxLightLevel();
    int minLightLevel = ModCommon.commonConfig.minLightLevel();
    int lightDiff = maxLightLevel - minLightLevel;
    // Light fades linearly along the ray and is truncated. With max 15, min 5, distance limit 10
    // and a point at distance 4, the level is 15 - 40/10 = 11.
    int ll = (int) (maxLightLevel - (float)(lightDiff * lightPoint.distance) / maxLightDistance);

    // Adding 0.5 before flooring rounds to the nearest block, also for negative coordinates.
    placeLightBlock(lightPoint.level, new BlockPos(
        Mth.m_14107_(lightPoint.pos.f_82479_ + 0.5),
        Mth.m_14107_(lightPoint.pos.f_82480_ + 0.5),
        Mth.m_14107_(lightPoint.pos.f_82481_ + 0.5)
      ), ll);
  }

  private void placeLightAround(Level level, BlockPos pos, int lightLevel) {
    placeLightBlock(level, pos, lightLevel);
    placeLightBlock(level, pos.m_122029_(), lightLevel);
    placeLightBlock(level, pos.m_122012_(), lightLevel);
    placeLightBlock(level, pos.m_122019_(), lightLevel);
    placeLightBlock(level, pos.m_122024_(), lightLevel);
  }

  private void placeLightBlock(Level level, BlockPos pos, int lightLevel) {
    BlockState targetBlock = level.m_8055_(pos);

    // Other blocks are left alone. A light lands only where the state passes m_60795_ or already
    // holds this light block, and in that case its level is replaced.
    if(targetBlock.m_60795_() || targetBlock.m_60713_(lightBlock)) {
      level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 144);
      level.m_7731_(pos, lightBlock.lightBlockState(lightLevel), 22);
    }
  }
}
