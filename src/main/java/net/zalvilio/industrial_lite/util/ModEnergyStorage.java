package net.zalvilio.industrial_lite.util;

import net.minecraftforge.energy.EnergyStorage;

/**
 * Forge energy storage that reports every real change through onEnergyChanged, which the block
 * entities use to mark themselves changed and sync the amount to clients.
 */
public abstract class ModEnergyStorage extends EnergyStorage {
    public ModEnergyStorage(int capacity, int maxReceive, int maxExtract) {
        super(capacity, maxReceive, maxExtract);
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        int extracted = super.extractEnergy(maxExtract, simulate);
        if (extracted != 0 && !simulate) {
            onEnergyChanged();
        }
        return extracted;
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        int received = super.receiveEnergy(maxReceive, simulate);
        if (received != 0 && !simulate) {
            onEnergyChanged();
        }
        return received;
    }

    /**
     * Sets the amount as given: no clamp to the capacity and no onEnergyChanged, since it is used
     * on load and on the client by the sync packet.
     */
    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public abstract void onEnergyChanged();
}
