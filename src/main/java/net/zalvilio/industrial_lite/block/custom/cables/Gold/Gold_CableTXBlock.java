/*
 * Gold cable variant that hands Gold_CableBlock a supplier of the GOLD_CABLE_TX block entity type,
 * read only when the supplier is called.
 */
package net.zalvilio.industrial_lite.block.custom.cables.Gold;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;

public class Gold_CableTXBlock extends Gold_CableBlock {
    public Gold_CableTXBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties, ModBlockEntities.GOLD_CABLE_TX::get);
    }
}
