/*
 * Tin cable shape that matches Tin_CableBlock except for TIN_CABLE_TX, the block entity type the
 * base both creates and ticks.
 */
package net.zalvilio.industrial_lite.block.custom.cables.Tin;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;

public class Tin_CableTXBlock extends Tin_CableBlock {
    public Tin_CableTXBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties, ModBlockEntities.TIN_CABLE_TX::get);
    }
}
