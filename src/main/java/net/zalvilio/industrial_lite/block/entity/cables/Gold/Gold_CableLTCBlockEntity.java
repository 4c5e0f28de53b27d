/*
 * Gold cable entity of the GOLD_CABLE_LTC type, with all energy behaviour inherited from
 * Gold_CableBlockEntity.
 */
package net.zalvilio.industrial_lite.block.entity.cables.Gold;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;

public class Gold_CableLTCBlockEntity extends Gold_CableBlockEntity {
    public Gold_CableLTCBlockEntity(BlockPos pos, BlockState state) {
        // Its energy handler is made in the inherited onLoad and invalidated in invalidateCaps.
        super(ModBlockEntities.GOLD_CABLE_LTC.get(), pos, state);
    }
}
