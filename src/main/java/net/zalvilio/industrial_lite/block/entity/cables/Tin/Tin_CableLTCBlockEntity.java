/*
 * Supplies a Tin_CableBlockEntity built with the TIN_CABLE_LTC type, which the fluid generator
 * skips when it pushes energy to neighbours.
 */
package net.zalvilio.industrial_lite.block.entity.cables.Tin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;

public class Tin_CableLTCBlockEntity extends Tin_CableBlockEntity {
    public Tin_CableLTCBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TIN_CABLE_LTC.get(), pos, state);
    }
}
