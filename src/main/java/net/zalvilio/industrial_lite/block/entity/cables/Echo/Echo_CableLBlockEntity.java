/*
 * Echo cable entity of the ECHO_CABLE_L type, with all energy behaviour inherited unchanged from
 * Echo_CableBlockEntity.
 */
package net.zalvilio.industrial_lite.block.entity.cables.Echo;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;

public class Echo_CableLBlockEntity extends Echo_CableBlockEntity {
    public Echo_CableLBlockEntity(BlockPos pos, BlockState state) {
        // The protected base constructor takes this type, so the 16384 capacity and 1024 rate
        // stay.
        super(ModBlockEntities.ECHO_CABLE_L.get(), pos, state);
    }
}
