/*
 * Forge flashlight item that ties the shared flashlight logic to Forge's energy capability and
 * registries. The constructor hands the parent the fifteen registered light blocks and sets the
 * toggle sounds. Energy reads and drains go through the stack's energy storage, which
 * initCapabilities builds from the config. While the item lies in the world as an active item
 * entity, each update places light and drains energy, or, once isPowered is false, switches it off
 * and tells clients.
 */
package com.gitlab.rentevan.powered_flashlight.forge.items;

import com.gitlab.rentevan.powered_flashlight.ModCommon;
import com.gitlab.rentevan.powered_flashlight.forge.ModRegistries;
import com.gitlab.rentevan.powered_flashlight.forge.capabilities.EnergyCapability;
import com.gitlab.rentevan.powered_flashlight.forge.network.Network;
import com.gitlab.rentevan.powered_flashlight.forge.network.packets.S2CFlashlightState;
import com.gitlab.rentevan.powered_flashlight.items.AbstractFlashlightItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.energy.IEnergyStorage;

public class FlashlightItem extends AbstractFlashlightItem {
    public FlashlightItem() {
        // Fifteen blocks, LIGHT_1 through LIGHT_15, matching the 1 to 15 light levels the config
        // allows; they are passed in that order.
        super(new Block[] {
            ModRegistries.Blocks.LIGHT_1.get(),
            ModRegistries.Blocks.LIGHT_2.get(),
            ModRegistries.Blocks.LIGHT_3.get(),
            ModRegistries.Blocks.LIGHT_4.get(),
            ModRegistries.Blocks.LIGHT_5.get(),
            ModRegistries.Blocks.LIGHT_6.get(),
            ModRegistries.Blocks.LIGHT_7.get(),
            ModRegistries.Blocks.LIGHT_8.get(),
            ModRegistries.Blocks.LIGHT_9.get(),
            ModRegistries.Blocks.LIGHT_10.get(),
            ModRegistries.Blocks.LIGHT_11.get(),
            ModRegistries.Blocks.LIGHT_12.get(),
            ModRegistries.Blocks.LIGHT_13.get(),
            ModRegistries.Blocks.LIGHT_14.get(),
            ModRegistries.Blocks.LIGHT_15.get()
        });

        // Sounds are fetched after super(), since they are set as fields of the built parent.
        this.toggleOnSound = ModRegistries.Sounds.FLASHLIGHT_TOGGLE_ON.get();
        this.toggleOffSound = ModRegistries.Sounds.FLASHLIGHT_TOGGLE_OFF.get();
        this.toggleFailSound = ModRegistries.Sounds.FLASHLIGHT_TOGGLE_FAIL.get();
    }

    @Override
    public boolean onDroppedByPlayer(ItemStack stack, Player player) {
        player.m_150109_().m_36057_(stack);
        player.m_36176_(stack, true);
        // Returning false stops Forge's default drop handling, so the two calls above are the only
        // handling of the dropped stack.
        return false;
    }

    @Override
    public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
        Level level = entity.m_9236_();

        if(!level.m_5776_() && isActive(stack)) {
            if(isPowered(stack)) {
                // Two light spots, at m_20183_ and at m_7494_ of it, at half and a quarter of the
                // max level; e.g. max 15 gives 7 and 3, while max 1 gives 0 for both, which
                // Math.max raises to 1.
                placeLightAround(level, entity.m_20183_(), Math.max(1, ModCommon.commonConfig.maxLightLevel() / 2));
                placeLightAround(level, entity.m_20183_().m_7494_(), Math.max(1, ModCommon.commonConfig.maxLightLevel() / 4));
                // Drains the configured amount once per update in which light was placed.
                extractEnergy(stack, ModCommon.commonConfig.energyDrainPerTick());
            } else {
                setActive(stack, false);
                playToggleOffSound(entity);
                // Clients keep their own copy of the dropped item; tell them it is off.
                Network.sendToClients(new S2CFlashlightState(entity.m_19879_(), false));
            }
        }

        // The superclass result is passed through and decides what happens after this update.
        return super.onEntityItemUpdate(stack, entity);
    }

    @Override
    public void extractEnergy(ItemStack stack, int value) {
        // Without an energy capability there is nothing to drain and the call does nothing; false
        // means the energy is really removed, not simulated.
        IEnergyStorage es = stack.getCapability(ForgeCapabilities.ENERGY).orElse(null);

        if(es != null) {
            es.extractEnergy(value, false);
        }
    }

    @Override
    public int getEnergy(ItemStack stack) {
        IEnergyStorage es = stack.getCapability(ForgeCapabilities.ENERGY).orElse(null);
        // A stack without an energy capability reads as empty, and as having zero capacity below.
        return es != null ? es.getEnergyStored() : 0;
    }

    @Override
    public int getCapacity(ItemStack stack) {
        IEnergyStorage es = stack.getCapability(ForgeCapabilities.ENERGY).orElse(null);
        return es != null ? es.getMaxEnergyStored() : 0;
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        // The stored charge starts from the stack's "energy" entry, and is replaced by the full
        // capacity for a stack marked "precharged".
        var preCharge = stack.m_41784_().m_128451_("energy");

        // a precharged stack starts with a full battery
        if(stack.m_41783_().m_128471_("precharged")) {
            preCharge = ModCommon.commonConfig.energyCapacity();
            stack.m_41749_("precharged");
        }

        // Capacity and rates come from the config when the capability is created, so a stack picks
        // up config changes only when its capability is built again.
        return new EnergyCapability(
            stack,
            ModCommon.commonConfig.energyCapacity(),
            ModCommon.commonConfig.energyChargePerTick(),
            ModCommon.commonConfig.energyDrainPerTick(),
            preCharge);
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Only a slot change or an on/off flip replays the re-equip animation; any other
        // difference between old and new stack, such as drained energy, does not.
        return slotChanged || isActive(oldStack) != isActive(newStack);
    }
}
