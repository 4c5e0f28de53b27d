/*
 * Copper cable variant that keeps all of Copper_CableBlock's behaviour but creates, and ticks
 * only, block entities of type COPPER_CABLE_TXCC.
 */
package net.zalvilio.industrial_lite.block.custom.cables.Copper;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;

public class Copper_CableTXCCBlock extends Copper_CableBlock {
    public Copper_CableTXCCBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties, ModBlockEntities.COPPER_CABLE_TXCC::get);
    }
}
