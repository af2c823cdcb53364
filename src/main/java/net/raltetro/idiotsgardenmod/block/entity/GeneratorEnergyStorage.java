package net.raltetro.idiotsgardenmod.block.entity;

import net.minecraftforge.energy.EnergyStorage;

/**
 * Forge energy buffer of a generator: it makes its own energy (addEnergy) and only gives it away.
 */
public class GeneratorEnergyStorage extends EnergyStorage {
    public GeneratorEnergyStorage(int capacity, int maxExtract) {
        super(capacity, 0, maxExtract);
    }

    /** Adds generated energy up to the capacity; returns how much was added. */
    public int addEnergy(int amount) {
        int added = Math.min(capacity - energy, Math.max(0, amount));
        energy += added;
        return added;
    }

    /** Sets the stored energy (loading from NBT), kept within 0..capacity. */
    public void setEnergy(int energy) {
        this.energy = Math.max(0, Math.min(capacity, energy));
    }
}
