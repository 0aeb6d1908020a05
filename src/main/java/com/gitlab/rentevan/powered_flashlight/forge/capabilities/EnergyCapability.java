/*
 * Keeps one flashlight stack's energy as a Forge IEnergyStorage that is offered only under the
 * ENERGY capability. receiveEnergy and extractEnergy each cap a transfer by a per-call rate and by
 * the room or the amount left, and they store the result only when simulate is false. setEnergy is
 * the only writer, so the field and the stack's tag hold the same value.
 */
package com.gitlab.rentevan.powered_flashlight.forge.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * Forge energy storage of one flashlight stack. Every change is written to the stack's "energy"
 * tag, where FlashlightItem.initCapabilities reads it back.
 */
public class EnergyCapability implements ICapabilityProvider, IEnergyStorage {
    private final ItemStack stack;
    private final int capacity;
    private final int chargePerTick;
    private final int drainPerTick;
    private int energy;

    public EnergyCapability(ItemStack stack, int capacity, int chargePerTick, int drainPerTick, int energy) {
        this.stack = stack;
        this.capacity = capacity;
        this.chargePerTick = chargePerTick;
        this.drainPerTick = drainPerTick;
        // Goes through setEnergy, so the tag holds the starting amount before any transfer. The
        // value is not clamped to capacity.
        setEnergy(energy);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Gives this storage for ENERGY and an empty optional for any other capability.
        return ForgeCapabilities.ENERGY.orEmpty(cap, LazyOptional.of(() -> this));
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        // Limited by the charge rate and by the room left.
        int received = Math.min(Math.min(maxReceive, chargePerTick), capacity - energy);
        // With capacity 10000, energy 9900 and a charge rate of 128, asking for 500 gives min(500,
        // 128, 100) = 100.
        if (!simulate) setEnergy(energy + received);
        return received;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        // Limited by the drain rate and by what is stored.
        int extracted = Math.min(Math.min(maxExtract, drainPerTick), energy);
        if (!simulate) setEnergy(energy - extracted);
        return extracted;
    }

    @Override
    public int getEnergyStored() {
        return energy;
    }

    @Override
    public int getMaxEnergyStored() {
        return capacity;
    }

    @Override
    public boolean canExtract() {
        // A zero drain rate reports false here, and extractEnergy then moves 0 anyway, since the
        // min takes the rate.
        return drainPerTick > 0;
    }

    @Override
    public boolean canReceive() {
        // Likewise, a zero charge rate makes receiveEnergy move 0.
        return chargePerTick > 0;
    }

    private void setEnergy(int energy) {
        this.energy = energy;
        stack.m_41784_().m_128405_("energy", energy);
    }
}
