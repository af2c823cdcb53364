// Stand-in for Forge 47 (not the real Forge): a store of Forge energy.
package net.minecraftforge.energy;

public interface IEnergyStorage {
    /** Adds up to maxReceive energy; returns how much was (or, simulating, would be) accepted. */
    int receiveEnergy(int maxReceive, boolean simulate);

    /** Removes up to maxExtract energy; returns how much was (or, simulating, would be) removed. */
    int extractEnergy(int maxExtract, boolean simulate);

    int getEnergyStored();
}
