/*
 * Runs an energy-powered flashlight item. A per-stack callback (m_6883_) reads a boolean "active"
 * flag in the stack's tag. It switches the flag off when the stack is unpowered or the holder
 * fails the fluid and m_6069_ checks; otherwise it places light blocks around the holder and along
 * four rays from the eyes, then drains energy. The use handler m_7203_ flips the same flag and
 * plays sounds. Subclasses store energy through extractEnergy, getEnergy and getCapacity, which
 * also feed the tooltip and bar methods.
 */
package com.gitlab.rentevan.powered_flashlight.items;

import com.gitlab.rentevan.powered_flashlight.ModCommon;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractFlashlightItem extends Item {
    /**
     * Indexed by light level minus one, so index 0 serves level 1; these blocks are also the only
     * non-m_60795_ states that placeLightBlock may overwrite.
     */
    private final Block[] lightBlocks;

    /**
     * Every flashlight is built with this subclass, whose constructor applies m_41487_(1).
     */
    static class Properties extends Item.Properties {
        public Properties() {
            m_41487_(1);
        }
    }

    /**
     * All three sounds default to the same event; they are protected so subclasses can assign
     * distinct ones.
     */
    protected SoundEvent toggleOnSound = SoundEvents.f_11762_;
    protected SoundEvent toggleOffSound = SoundEvents.f_11762_;
    protected SoundEvent toggleFailSound = SoundEvents.f_11762_;

    public AbstractFlashlightItem(Block[] lightBlocks) {
        super (new Properties());
        this.lightBlocks = lightBlocks;
    }

    /**
     * Reads every setting from the common config on each call, so a changed setting applies on the
     * next update.
     */
    private void updateLight(Level level, Entity entity) {
        final int maxLightDistance = ModCommon.commonConfig.maxLightDistance();
        final int maxLightLevel = ModCommon.commonConfig.maxLightLevel();
        final int minLightLevel = ModCommon.commonConfig.minLightLevel();
        final int lightSpacing = ModCommon.commonConfig.lightSpacing();
        final double rayAngle = ModCommon.commonConfig.rayAngle();
        HitResult hit = entity.m_19907_(maxLightDistance, 0.0f, false);
        // Reach is the smaller of the config limit and the hit location's m_82554_ against the eye
        // position, truncated to int; at 1 or less the ray loop places nothing.
        int maxDistance = (int) Math.min(maxLightDistance, hit.m_82450_().m_82554_(entity.m_146892_()));
        final int lightDiff = maxLightLevel - minLightLevel;
        Vec3 eyePos = entity.m_146892_();
        Vec3 forward = entity.m_20156_();
        Vec3 up = entity.m_20289_(1.0f);
        Vec3 right = forward.m_82537_(up);
        // Four directions, each forward plus a rayAngle-scaled term built from up, right or their
        // m_82548_ forms.
        final Vec3[] rays = new Vec3[] {
            forward.m_82549_(forward.m_82505_(up).m_82542_(rayAngle, rayAngle, rayAngle)),
            forward.m_82549_(forward.m_82505_(up.m_82548_()).m_82542_(rayAngle, rayAngle, rayAngle)),
            forward.m_82549_(forward.m_82505_(right).m_82542_(rayAngle, rayAngle, rayAngle)),
            forward.m_82549_(forward.m_82505_(right.m_82548_()).m_82542_(rayAngle, rayAngle, rayAngle))
        };
        // Flooring gives the block that contains the point, also at negative coordinates.
        BlockPos eyeBlockPos = new BlockPos(
            Mth.m_14107_(eyePos.f_82479_), Mth.m_14107_(eyePos.f_82480_), Mth.m_14107_(eyePos.f_82481_)
        );
        // Midpoint of the range: min 4 and max 14 give 4 + 10 / 2 = 9.
        int ll = minLightLevel + (maxLightLevel - minLightLevel) / 2;
        // Lights the eye block and the block below it, each with four neighbours, so up to ten
        // placements happen regardless of spacing.
        placeLightAround(level, eyeBlockPos, ll);
        placeLightAround(level, eyeBlockPos.m_7495_(), ll);
        // A spacing of zero or less disables the rays entirely.
        if (lightSpacing > 0) {
            for (Vec3 ray : rays) {
                for (int i = 1; i < maxDistance; i += lightSpacing) {
                    Vec3 scaledEyePos = eyePos.m_82549_(ray.m_82542_(i, i, i));
                    // Level falls linearly with distance: min 4, max 14 and maxDistance 10 give 4
                    // + 10*9/10 = 13 at i = 1 and 4 + 10*1/10 = 5 at i = 9. Since i < maxDistance,
                    // the level never drops below minLightLevel, and maxDistance is at least 2
                    // here, so the division is safe from zero.
                    placeLightBlock(level, new BlockPos(
                        Mth.m_14107_(scaledEyePos.f_82479_), Mth.m_14107_(scaledEyePos.f_82480_), Mth.m_14107_(scaledEyePos.f_82481_)
                    ), minLightLevel + (int) ((double) (lightDiff * (maxDistance - i)) / maxDistance));
                    // make sure the last step lands on maxDistance - 1
                    if (i < maxDistance - 1 && (i + lightSpacing) >= maxDistance) {
                        // Steps back so the increment lands exactly on maxDistance - 1: with
                        // maxDistance 10 and spacing 3, i runs 1, 4, 7, is reset to 6, then 9,
                        // then the loop ends.
                        i = maxDistance - lightSpacing - 1;
                    }
                }
            }
        }
    }

    /**
     * extractEnergy receives the configured drain amount; a getCapacity of 0 sends the bar methods
     * to their super versions.
     */
    public abstract void extractEnergy(ItemStack stack, int amount);
    public abstract int getEnergy(ItemStack stack);
    public abstract int getCapacity(ItemStack stack);

    public void setActive(ItemStack stack, boolean value) {
        // The flag lives in the stack's m_41784_ tag, so each stack keeps its own on/off state.
        stack.m_41784_().m_128379_("active", value);
    }

    public boolean isActive(ItemStack stack) {
        return stack.m_41784_().m_128471_("active");
    }

    /**
     * Returns true only for an active, usable stack. An active stack that has lost power or
     * usability is switched off with the off sound and needs another use to relight; inactive
     * stacks return false silently.
     */
    public boolean updateActive(ItemStack stack, Level level, Entity entity) {
        if (isActive(stack)) {
            if (isUsable(stack, entity)) {
                return true;
            } else {
                setActive(stack, false);
                playToggleOffSound(entity);
            }
        }

        return false;
    }

    public boolean isPowered(ItemStack stack) {
        // A drain of zero or less makes every stack count as powered, whatever its stored energy.
        return getEnergy(stack) > 0 || ModCommon.commonConfig.energyDrainPerTick() <= 0;
    }

    public boolean isUsable(ItemStack stack, Entity entity) {
        // Besides power, the holder must be in neither fluid tag and m_6069_ must be false.
        return isPowered(stack) && !entity.m_204029_(FluidTags.f_13131_) && !entity.m_204029_(FluidTags.f_13132_) && !entity.m_6069_();
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // Runs only when level.f_46443_ is false and updateActive keeps the stack on.
        if (!level.f_46443_ && updateActive(stack, level, entity)) {
            // Lights only when this exact stack instance, compared with ==, is among the entity's
            // m_6167_ stacks; energy is drained either way while active.
            for (var s : entity.m_6167_()) {
                if (s == stack) {
                    updateLight(level, entity);
                    break;
                }
            }

            extractEnergy(stack, ModCommon.commonConfig.energyDrainPerTick());
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        if (!level.f_46443_) {
            var stack = player.m_21120_(interactionHand);

            // An active stack always turns off, even unpowered; an inactive one turns on only if
            // usable, otherwise the fail sound plays and m_19100_ is returned instead of m_19096_.
            if (isActive(stack)) {
                setActive(stack, false);
                playToggleOffSound(player);
            } else if (isUsable(stack, player)) {
                setActive(stack, true);
                playToggleOnSound(player);
            } else {
                playToggleFailSound(player);
                return InteractionResultHolder.m_19100_(stack);
            }

            return InteractionResultHolder.m_19096_(stack);
        }

        return super.m_7203_(level, player, interactionHand);
    }

    /**
     * Each toggle sound plays at the entity's m_20183_ position in its own level with volume and
     * pitch 1.
     */
    public void playToggleOnSound(Entity entity) {
        entity.m_9236_().m_5594_(null, entity.m_20183_(), toggleOnSound, SoundSource.NEUTRAL, 1.0f, 1.0f);
    }

    public void playToggleOffSound(Entity entity) {
        entity.m_9236_().m_5594_(null, entity.m_20183_(), toggleOffSound, SoundSource.NEUTRAL, 1.0f, 1.0f);
    }

    public void playToggleFailSound(Entity entity) {
        entity.m_9236_().m_5594_(null, entity.m_20183_(), toggleFailSound, SoundSource.NEUTRAL, 1.0f, 1.0f);
    }

    protected void placeLightBlock(Level level, BlockPos pos, int lightLevel) {
        final BlockState targetBlock = level.m_8055_(pos);
        // Only m_60795_ states or this item's own light blocks are replaced, so earlier lights get
        // refreshed at the new level while other blocks stay untouched. lightLevel must lie in
        // 1..lightBlocks.length or the array index fails.
        if (targetBlock.m_60795_() || isLightBlock(targetBlock)) {
            var lightBlock = lightBlocks[lightLevel - 1];
            // The position is first set to Blocks.f_50016_ with flags 144 and then to the light
            // block with flags 22, so the final state is the light block for this level.
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 144);
            level.m_7731_(pos, lightBlock.m_49966_(), 22);
        }
    }

    /**
     * Places at pos and its m_122029_, m_122012_, m_122019_ and m_122024_ neighbours, five
     * positions at one level.
     */
    protected void placeLightAround(Level level, BlockPos pos, int lightLevel) {
        placeLightBlock(level, pos, lightLevel);
        placeLightBlock(level, pos.m_122029_(), lightLevel);
        placeLightBlock(level, pos.m_122012_(), lightLevel);
        placeLightBlock(level, pos.m_122019_(), lightLevel);
        placeLightBlock(level, pos.m_122024_(), lightLevel);
    }

    protected boolean isLightBlock(BlockState blockState) {
        // Linear scan using m_60713_; cost grows with the number of light levels.
        for (var lightBlock : lightBlocks) {
            if (blockState.m_60713_(lightBlock)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> components, TooltipFlag flag) {
        // Energy text is hidden when drain is disabled, since energy then has no effect.
        if (ModCommon.commonConfig.energyDrainPerTick() > 0) {
            components.add(Component.m_237110_("tooltip.powered_flashlight.energy", getEnergy(stack), getCapacity(stack)));
        }
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        // Shown only while drain is on and the stack is below capacity.
        return ModCommon.commonConfig.energyDrainPerTick() > 0 && getEnergy(stack) < getCapacity(stack);
    }

    @Override
    public int m_142158_(ItemStack stack) {
        int capacity = getCapacity(stack);

        // Scales to 13 steps with truncation: energy 500 of 1000 gives 6500 / 1000 = 6.
        return capacity > 0
            ? (int) ((float) (13 * getEnergy(stack)) / capacity)
            : super.m_142158_(stack);
    }

    @Override
    public int m_142159_(ItemStack stack) {
        int capacity = getCapacity(stack);

        // The first argument to Mth.m_14169_ runs from 0 when empty to 1/3 when full, held at 0
        // for negative energy.
        return capacity > 0
            ? Mth.m_14169_(Math.max(0.0f, (float) getEnergy(stack) / capacity) / 3.0f, 1.0f, 1.0f)
            : super.m_142159_(stack);
    }

    public ItemStack createPrecharged() {
        var stack = new ItemStack(this);
        // Marks the new stack with "precharged" in the same tag that holds "active"; no energy is
        // set here.
        stack.m_41784_().m_128379_("precharged", true);
        return stack;
    }
}
