/*
 * Copper cable entity of the COPPER_CABLE_LTC type, with all energy behaviour inherited from
 * Copper_CableBlockEntity.
 */
package net.zalvilio.industrial_lite.block.entity.cables.Copper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;

public class Copper_CableLTCBlockEntity extends Copper_CableBlockEntity {
    public Copper_CableLTCBlockEntity(BlockPos pos, BlockState state) {
        // Its energy handler is made in the inherited onLoad and invalidated in invalidateCaps.
        super(ModBlockEntities.COPPER_CABLE_LTC.get(), pos, state);
    }
}
