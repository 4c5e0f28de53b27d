/*
 * Copper cable entity of the COPPER_CABLE_TXC type, with storage, capability and saving inherited
 * from Copper_CableBlockEntity.
 */
package net.zalvilio.industrial_lite.block.entity.cables.Copper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;

public class Copper_CableTXCBlockEntity extends Copper_CableBlockEntity {
    public Copper_CableTXCBlockEntity(BlockPos pos, BlockState state) {
        // Only the type differs from the base, so the 2048 capacity and 128-per-call limit stay.
        super(ModBlockEntities.COPPER_CABLE_TXC.get(), pos, state);
    }
}
