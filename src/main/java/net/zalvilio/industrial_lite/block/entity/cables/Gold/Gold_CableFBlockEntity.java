/*
 * Gold cable entity of the GOLD_CABLE_F type, with all energy behaviour inherited unchanged from
 * Gold_CableBlockEntity.
 */
package net.zalvilio.industrial_lite.block.entity.cables.Gold;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;

public class Gold_CableFBlockEntity extends Gold_CableBlockEntity {
    public Gold_CableFBlockEntity(BlockPos pos, BlockState state) {
        // The stored energy is written and read under the inherited cable.energy key.
        super(ModBlockEntities.GOLD_CABLE_F.get(), pos, state);
    }
}
