// Stand-in for Minecraft 1.20.1's Entity: position, view, synced data and its place in a level.
package net.minecraft.world.entity;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;

    /** level */
    public Level f_19853_;
    /** entityData */
    public final SynchedEntityData f_19804_ = new SynchedEntityData();
    /** noPhysics */
    public boolean f_19794_;
    public boolean noGravity;
    public boolean invulnerable;
    public boolean invisible;

    private final EntityType<?> type;
    private final UUID uuid = UUID.randomUUID();
    private int id = nextId++;
    private Vec3 position = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private AABB boundingBox;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        m_8097_();
        this.boundingBox = m_142242_();
    }

    /** level() */
    public Level m_9236_() {
        return f_19853_;
    }

    /** getUUID */
    public UUID m_20148_() {
        return uuid;
    }

    /** getId */
    public int m_19879_() {
        return id;
    }

    /** A client's copy of an entity carries the server's id. */
    public void setId(int id) {
        this.id = id;
    }

    /** getType */
    public EntityType<?> m_6095_() {
        return type;
    }

    /** position */
    public Vec3 m_20182_() {
        return position;
    }

    /** blockPosition */
    public BlockPos m_20183_() {
        return BlockPos.containing(position);
    }

    public float getEyeHeight() {
        return type.height * 0.85f;
    }

    /** getEyePosition */
    public Vec3 m_146892_() {
        return position.m_82520_(0, getEyeHeight(), 0);
    }

    /** Yaw and pitch in degrees. */
    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /** getLookAngle */
    public Vec3 m_20156_() {
        return viewVector(xRot, yRot);
    }

    /** getUpVector */
    public Vec3 m_20289_(float partialTicks) {
        // partialTicks is ignored here, while vanilla interpolates the pitch and yaw from the
        // previous tick.
        return viewVector(xRot - 90, yRot);
    }

    private static Vec3 viewVector(float pitch, float yaw) {
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(yaw);
        return new Vec3(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    /** pick */
    public HitResult m_19907_(double distance, float partialTicks, boolean fluids) {
        // Eye position and look direction ignore partialTicks here, unlike vanilla, which
        // interpolates both.
        Vec3 eye = m_146892_();
        return f_19853_.m_45547_(new ClipContext(eye, eye.m_82549_(m_20156_().m_82542_(distance, distance, distance)),
                ClipContext.Block.OUTLINE, fluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, this));
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        m_20343_(x, y, z);
        m_20011_(m_142242_());
    }

    /** setPos */
    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    /** setPosRaw */
    public void m_20343_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    /** makeBoundingBox */
    protected AABB m_142242_() {
        Vec3 half = new Vec3(type.width / 2, 0, type.width / 2);
        return new AABB(position.m_82546_(half), position.m_82549_(half).m_82520_(0, type.height, 0));
    }

    /** setBoundingBox */
    public void m_20011_(AABB boundingBox) {
        this.boundingBox = boundingBox;
    }

    /** setNoGravity */
    public void m_20242_(boolean value) {
        noGravity = value;
    }

    /** setInvulnerable */
    public void m_20225_(boolean value) {
        invulnerable = value;
    }

    /** setInvisible */
    public void m_6842_(boolean value) {
        invisible = value;
    }

    /** kill */
    public void m_6074_() {
        // Only drops the entity from its level's map, whereas vanilla removes it with reason
        // KILLED and emits a death game event.
        f_19853_.entities.remove(id, this);
    }

    /** tick */
    public void m_8119_() {
    }

    /** defineSynchedData */
    protected abstract void m_8097_();

    /** readAdditionalSaveData */
    protected abstract void m_7378_(CompoundTag tag);

    /** addAdditionalSaveData */
    protected abstract void m_7380_(CompoundTag tag);

    /** getAddEntityPacket */
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    /** getHandSlots */
    public Iterable<ItemStack> m_6167_() {
        return List.of();
    }

    /** isEyeInFluid */
    public boolean m_204029_(TagKey<Fluid> fluid) {
        // Looks up the level's fluid at the eye block at call time, whereas vanilla checks a set
        // refreshed each tick that also tests the fluid's surface height.
        return fluid == f_19853_.fluids.get(BlockPos.containing(m_146892_()));
    }

    /** isSwimming */
    public boolean m_6069_() {
        // Fixed at false here, while vanilla reads the entity's swimming flag.
        return false;
    }
}
