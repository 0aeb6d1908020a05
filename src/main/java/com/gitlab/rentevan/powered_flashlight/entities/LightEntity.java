/*
 * Entity that carries a synced integer light level, which EntityLightSource and the lighting
 * plugins read. The level is written only when f_19853_.f_46443_ is false and reaches the other
 * side through synced entity data. When f_46443_ is true, positions set on the entity become a
 * target that the tick approaches gradually, and the tick also places a light block at the current
 * position if light blocks are in use. No NBT is read or written, so nothing of its state is
 * saved.
 */
package com.gitlab.rentevan.powered_flashlight.entities;

import com.gitlab.rentevan.powered_flashlight.ModCommon;
import com.gitlab.rentevan.powered_flashlight.blocks.AbstractLightBlock;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LightEntity extends Entity {

    /**
     * Must be set before any EntityLightSource is built, since that class calls INSTANCE.get() in
     * a field initialiser.
     */
    public static Supplier<EntityType<LightEntity>> INSTANCE;

    /**
     * Registered once for the class; m_8097_ defines its starting value as 1.
     */
    private static final EntityDataAccessor<Integer> DATA_LIGHT_LEVEL
            = SynchedEntityData.m_135353_(LightEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Target used when f_46443_ is true; the first m_6034_ call replaces the initial
     * Vec3.f_82478_.
     */
    private Vec3 target = Vec3.f_82478_;
    /**
     * Lets the first position be applied directly instead of gliding in from the initial target.
     */
    private boolean firstPos = true;

    public LightEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
        this.f_19794_ = true;
        this.m_20242_(true);
        this.m_20225_(true);
        this.m_6842_(true);
    }

    public boolean m_6072_() {
        return false;
    }

    public void m_5841_() { }

    public int getLightLevel() {
        return this.f_19804_.m_135370_(DATA_LIGHT_LEVEL);
    }

    public void setLightLevel(int lightLevel) {
        // Writes only when f_46443_ is false; otherwise the call does nothing and the value comes
        // from the synced data.
        if (!f_19853_.f_46443_)
            this.f_19804_.m_135381_(DATA_LIGHT_LEVEL, lightLevel);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_LIGHT_LEVEL, 1);
    }

    /**
     * Nothing is persisted, so the light level is not restored from saved data.
     */
    @Override
    protected void m_7378_(CompoundTag compoundTag) { }

    @Override
    protected void m_7380_(CompoundTag compoundTag) { }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    /** On the client the position only becomes the target, approached smoothly in {@link #updatePos()}. */
    @Override
    public void m_6034_(double x, double y, double z) {
        if (f_19853_.f_46443_) {
            this.target = new Vec3(x, y, z);
            // Only the first position is applied at once, so a new entity appears at its spot
            // rather than sliding from its default place.
            if (this.firstPos) {
                this.firstPos = false;
                super.m_6034_(x, y, z);
            }
        } else {
            super.m_6034_(x, y, z);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.f_19853_.f_46443_) {
            this.updatePos();

            // Runs every tick, so the placed block tracks the smoothed position rather than the
            // raw target.
            if (ModCommon.usesLightBlocks())
                AbstractLightBlock.place(this.f_19853_, this.m_20183_(), this.getLightLevel());
        }
    }

    private void updatePos() {
        final Vec3 deltaV = this.target.m_82546_(this.m_20182_());
        final double distance = Math.sqrt(deltaV.m_82556_());

        // Skipped when already at the target, so a stationary entity keeps its position untouched.
        if (distance > 0) {
            // Half the remaining distance, capped at 0.5; e.g. distance 3 gives 0.5 and distance
            // 0.4 gives 0.2. It is passed to m_165921_ with the target (current plus deltaV).
            final double step = Math.min(0.5, distance / 2.0);
            final Vec3 newPos = m_20182_().m_165921_(m_20182_().m_82549_(deltaV), step);
            this.m_20343_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
            this.m_20011_(this.m_142242_());
        }
    }
}
