/*
 * Supplies a Tin_CableBlockEntity built with the TIN_CABLE_TXCC type, so the fluid generator's
 * isCable check counts it as a cable.
 */
package net.zalvilio.industrial_lite.block.entity.cables.Tin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;

public class Tin_CableTXCCBlockEntity extends Tin_CableBlockEntity {
    public Tin_CableTXCCBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TIN_CABLE_TXCC.get(), pos, state);
    }
}
