/*
 * Casts up to five view rays from an entity's eye and hands evenly spaced light points on each ray
 * to a consumer. Each ray stops where it meets a block outline or at the configured distance.
 * Every point carries its ray index and step index so callers can tell points apart.
 */
package com.gitlab.rentevan.powered_flashlight.api;

import com.gitlab.rentevan.powered_flashlight.ModCommon;

import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Rays {
  private Rays() {}

  /**
   * A sampled point on one ray. Equality and hash use only rayId and pointId, so points from
   * different calls with matching indices compare equal whatever their position or level.
   */
  public static class LightPoint {
    public final Level level;
    public final Vec3 pos;
    public final int distance;
    public final int rayId;
    public final int pointId;

    LightPoint(Level level, Vec3 pos, int distance, int rayId, int pointId) {
      this.level = level;
      this.pos = pos;
      this.distance = distance;
      this.rayId = rayId;
      this.pointId = pointId;
    }

    @Override
    public int hashCode() {
      return Objects.hash(rayId, pointId);
    }

    @Override
    public boolean equals(Object obj) {
      if(obj instanceof LightPoint other) {
        return this.rayId == other.rayId && this.pointId == other.pointId;
      }

      return false;
    }
  }

  public static void cast(Entity source, Consumer<LightPoint> consumer) {
    int maxLightDistance = ModCommon.commonConfig.maxLightDistance();
    int lightSpacing = ModCommon.commonConfig.lightSpacing();
    double  rayAngle = ModCommon.commonConfig.rayAngle();

    // TODO: reuse vectors

    Vec3 eyePos = source.m_146892_();
    Vec3 forward = source.m_20156_();
    Vec3 up = source.m_20289_(1);
    Vec3 right = forward.m_82537_(up); // TODO: check left/right!
    // The first direction is forward itself. The other four add to forward a vector built from
    // forward with up, negated up, right or negated right, each scaled by rayAngle.
    Vec3[] rays = new Vec3[] {
      forward,
      forward.m_82549_(forward.m_82505_(up)
          .m_82542_(rayAngle, rayAngle, rayAngle)),
      forward.m_82549_(forward.m_82505_(up.m_82548_())
          .m_82542_(rayAngle, rayAngle, rayAngle)),
      forward.m_82549_(forward.m_82505_(right)
          .m_82542_(rayAngle, rayAngle, rayAngle)),
      forward.m_82549_(forward.m_82505_(right.m_82548_())
          .m_82542_(rayAngle, rayAngle, rayAngle)),
    };

    // A spacing of zero or less yields no points, which also stops the step loop below from
    // running without ever advancing.
    if(lightSpacing > 0) {
      int rayId = 0;

      for(Vec3 ray : rays) {
        var hit = pick(source, ray, maxLightDistance, false);
        // The usable length is the distance from the eye to the hit's vector, capped by the config
        // and truncated to whole blocks.
        int maxDistance = (int)Math.min(maxLightDistance, hit.m_82450_().m_82554_(source.m_146892_()));
        int pointId = 0;

        for(int i = lightSpacing; i < maxDistance; i += lightSpacing) {
          // TODO: scale with distance?
          consumer.accept(new LightPoint(source.m_9236_(),
                                           eyePos.m_82549_(ray.m_82542_(i, i, i)),
                                           i,
                                           rayId,
                                           pointId));

          // When the next step would reach maxDistance, i is moved back so the loop increment
          // lands on maxDistance - 1. For example, spacing 4 and length 10 give points at 4, 8 and
          // 9.
          if(i < maxDistance - 1 && i + lightSpacing >= maxDistance) {
            // TODO: check light level...
            // place light block at the very end of the line
            i = maxDistance - lightSpacing - 1;
          }

          ++pointId;
        }

        ++rayId;
      }
    }
  }

  private static HitResult pick(Entity source, Vec3 view, float distance, boolean fluids) {
    Vec3 from = source.m_146892_();
    // The end point lies distance times the view vector beyond the eye. cast passes false here, so
    // fluids never stop a ray.
    Vec3 pos = from.m_82520_(view.f_82479_ * distance, view.f_82480_ * distance, view.f_82481_ * distance);
    return source.m_9236_().m_45547_(new ClipContext(from, pos,
        ClipContext.Block.OUTLINE,
        fluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, source));
  }
}
