/*
 * The three ways a light source is driven: toggled on or off, updated from an entity's view rays,
 * or updated around a fixed block position.
 */
package com.gitlab.rentevan.powered_flashlight.api;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public interface ILightSource {
  public void toggle(Level level, boolean state);
  public void updateRay(Level level, Entity owner);
  public void updateStatic(Level level, BlockPos pos);
}
