package net.zalvilio.industrial_lite.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.zalvilio.industrial_lite.block.entity.EnergyHelper;
import net.zalvilio.industrial_lite.block.entity.Storage.Advanced_Energy_Storage_Entity;
import net.zalvilio.industrial_lite.block.entity.Storage.Basic_Energy_Storage_Entity;
import net.zalvilio.industrial_lite.block.entity.Storage.Echo_Energy_Storage_Entity;
import net.zalvilio.industrial_lite.block.entity.Storage.Enhanced_Energy_Storage_Entity;
import net.zalvilio.industrial_lite.block.entity.cables.Copper.Copper_CableBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Echo.Echo_CableBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Gold.Gold_CableBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Tin.Tin_CableBlockEntity;

/**
 * Moves the energy of the cable at (x, y, z), on the server. The cable first pulls from the
 * neighbours EnergyHelper names as generators, then pushes into every other neighbour that takes
 * energy, except an energy storage whose output face it touches. Into another cable it pushes
 * only downhill and at most half the difference, so two cables settle instead of passing the
 * same energy back and forth.
 */
public class CableForgeEnergyMainProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.m_5776_()) {
			return;
		}
		BlockPos pos = new BlockPos(x, y, z);
		// Looked up here, after the model update, which may have replaced the block entity.
		BlockEntity cable = world.m_7702_(pos);
		if (cable == null) {
			return;
		}
		IEnergyStorage own = cable.getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
		if (own == null) {
			return;
		}
		for (Direction dir : Direction.values()) {
			BlockEntity tile = world.m_7702_(pos.m_121955_(dir.m_122436_()));
			if (tile != null && EnergyHelper.isGeneratorEntity(tile)) {
				IEnergyStorage generator = tile.getCapability(ForgeCapabilities.ENERGY, dir.m_122424_()).orElse(null);
				if (generator != null) {
					// Takes from the generator only what the cable can hold and the generator gives.
					int wanted = own.receiveEnergy(generator.extractEnergy(Integer.MAX_VALUE, true), true);
					own.receiveEnergy(generator.extractEnergy(wanted, false), false);
				}
			}
		}
		for (Direction dir : Direction.values()) {
			BlockEntity tile = world.m_7702_(pos.m_121955_(dir.m_122436_()));
			// An energy storage pushes out of the face opposite its FACING: a cable on that face
			// gives nothing back into it, or the storage's energy would only go round.
			if (tile == null || EnergyHelper.isGeneratorEntity(tile) || isStorageOutputTo(tile, dir)) {
				continue;
			}
			IEnergyStorage receiver = tile.getCapability(ForgeCapabilities.ENERGY, dir.m_122424_()).orElse(null);
			if (receiver == null || !receiver.canReceive()) {
				continue;
			}
			int offer = own.extractEnergy(Integer.MAX_VALUE, true);
			if (isCable(tile)) {
				offer = Math.min(offer, (own.getEnergyStored() - receiver.getEnergyStored()) / 2);
			}
			if (offer > 0) {
				// The cable gives up only what the receiver accepted.
				own.extractEnergy(receiver.receiveEnergy(offer, false), false);
			}
		}
	}

	private static boolean isStorageOutputTo(BlockEntity tile, Direction dir) {
		return (tile instanceof Basic_Energy_Storage_Entity || tile instanceof Advanced_Energy_Storage_Entity
				|| tile instanceof Enhanced_Energy_Storage_Entity || tile instanceof Echo_Energy_Storage_Entity)
				&& tile.m_58900_().m_61143_(BlockStateProperties.f_61372_) == dir;
	}

	private static boolean isCable(BlockEntity tile) {
		return tile instanceof Tin_CableBlockEntity || tile instanceof Copper_CableBlockEntity
				|| tile instanceof Gold_CableBlockEntity || tile instanceof Echo_CableBlockEntity;
	}
}
