/*
 * Supplies a Tin_CableBlockEntity built with the TIN_CABLE_LT registered type; all of its
 * behaviour comes from that superclass.
 */
package net.zalvilio.industrial_lite.block.entity.cables.Tin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;

public class Tin_CableLTBlockEntity extends Tin_CableBlockEntity {
    public Tin_CableLTBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TIN_CABLE_LT.get(), pos, state);
    }
}
