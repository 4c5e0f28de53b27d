/*
 * Declares an auto-registered Forge capability for energy, where receive and extract take a
 * maximum and a simulate flag and return an int.
 */
package net.zalvilio.industrial_lite.util;

import net.minecraftforge.common.capabilities.AutoRegisterCapability;

@AutoRegisterCapability
public interface IModEnergyStorage {

    int receiveEnergy(int maxReceive, boolean simulate);

    int extractEnergy(int maxExtract, boolean simulate);

    int getEnergyStored();

    int getMaxEnergyStored();

    boolean canExtract();

    boolean canReceive();


}
