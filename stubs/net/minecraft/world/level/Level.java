// Stand-in for Minecraft 1.20.1's Level, server or client: block states, block entities, fluids, entities and the sounds played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
    /** isClientSide */
    public final boolean f_46443_;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final Map<BlockPos, TagKey<Fluid>> fluids = new HashMap<>();
    public final Map<Integer, Entity> entities = new LinkedHashMap<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    /** isClientSide */
    public boolean m_5776_() {
        return f_46443_;
    }

    /** getBlockState */
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /** setBlock: replaces the block and its block entity */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and the result is always true here; Minecraft returns false when
        // nothing changes and, with flag 1, updates the neighbours.
        blockEntities.remove(pos);
        if (state.m_60713_(Blocks.f_50016_)) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
            if (blockEntity != null) blockEntities.put(pos, blockEntity);
        }
        return true;
    }

    /** removeBlock */
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    /** getEntity */
    public Entity m_6815_(int id) {
        return entities.get(id);
    }

    /** clip: the first block on the segment that is not air, else a miss at its end */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.from;
        Vec3 to = context.to;
        double[] start = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] end = {to.f_82479_, to.f_82480_, to.f_82481_};
        // Where the segment crosses a block face, as fractions of its length.
        TreeSet<Double> crossings = new TreeSet<>(List.of(0.0, 1.0));
        for (int axis = 0; axis < 3; axis++) {
            double delta = end[axis] - start[axis];
            for (int face = Mth.m_14107_(Math.min(start[axis], end[axis])) + 1; face <= Math.max(start[axis], end[axis]); face++) {
                crossings.add((face - start[axis]) / delta);
            }
        }
        double entry = 0;
        for (double exit : crossings.tailSet(0.0, false)) {
            Vec3 middle = from.m_165921_(to, (entry + exit) / 2);
            // Any block that is not air is a full cube here, so the hit lies where the segment
            // enters its cell; Minecraft tests the block's outline shape.
            if (!m_8055_(BlockPos.containing(middle)).m_60795_()) return new BlockHitResult(from.m_165921_(to, entry));
            entry = exit;
        }
        return new BlockHitResult(to);
    }

    /** playSound: recorded */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    /** One game tick: entities first, then the block entities through their block's ticker. */
    public void tick() {
        for (Entity entity : List.copyOf(entities.values())) entity.m_8119_();
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            if (blockEntities.get(blockEntity.getBlockPos()) == blockEntity) tickBlockEntity(blockEntity);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
        BlockState state = m_8055_(blockEntity.getBlockPos());
        // The ticker is fetched on each tick here; Minecraft fetches it once, when the block
        // entity is set in its chunk.
        BlockEntityTicker<T> ticker = ((EntityBlock) state.getBlock()).m_142354_(this, state, (BlockEntityType<T>) blockEntity.getType());
        if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
    }
}
