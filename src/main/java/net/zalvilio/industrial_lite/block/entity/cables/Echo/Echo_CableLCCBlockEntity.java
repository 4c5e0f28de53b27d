/*
 * Echo cable entity of the ECHO_CABLE_LCC type, with all energy behaviour inherited from
 * Echo_CableBlockEntity.
 */
package net.zalvilio.industrial_lite.block.entity.cables.Echo;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;

public class Echo_CableLCCBlockEntity extends Echo_CableBlockEntity {
    public Echo_CableLCCBlockEntity(BlockPos pos, BlockState state) {
        // The type is looked up from the registry each time an entity is built.
        super(ModBlockEntities.ECHO_CABLE_LCC.get(), pos, state);
    }
}
