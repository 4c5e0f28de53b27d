/*
 * Copper cable entity of the COPPER_CABLE_T type, with all energy behaviour inherited unchanged
 * from Copper_CableBlockEntity.
 */
package net.zalvilio.industrial_lite.block.entity.cables.Copper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;

public class Copper_CableTBlockEntity extends Copper_CableBlockEntity {
    public Copper_CableTBlockEntity(BlockPos pos, BlockState state) {
        // The protected base constructor takes this type, so the 2048 capacity and 128 rate stay.
        super(ModBlockEntities.COPPER_CABLE_T.get(), pos, state);
    }
}
