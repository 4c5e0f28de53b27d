/*
 * Echo cable variant that keeps all of Echo_CableBlock's behaviour but creates, and ticks only,
 * block entities of type ECHO_CABLE_T.
 */
package net.zalvilio.industrial_lite.block.custom.cables.Echo;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;

public class Echo_CableTBlock extends Echo_CableBlock {
    public Echo_CableTBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties, ModBlockEntities.ECHO_CABLE_T::get);
    }
}
