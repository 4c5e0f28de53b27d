/*
 * Tells whether a block entity belongs to one of five energy-producing blocks: the generator, the
 * three solar panels and the fluid generator. It compares the block of the entity's state with
 * each registered block in turn. The storage entities call it so they never push energy into these
 * blocks.
 */
package net.zalvilio.industrial_lite.block.entity;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.zalvilio.industrial_lite.block.ModBlocks;

public class EnergyHelper {
    /**
     * Any other block gives false, and a null argument throws when its state is read.
     */
    public static boolean isGeneratorEntity(BlockEntity blockEntity){
        boolean CanExtract = false;
        if (blockEntity.m_58900_().m_60734_() == ModBlocks.GENERATOR.get()) CanExtract = true;
        else if (blockEntity.m_58900_().m_60734_() == ModBlocks.BASIC_SOLAR_PANEL.get()) CanExtract = true;
        else if (blockEntity.m_58900_().m_60734_() == ModBlocks.ADVANCED_SOLAR_PANEL.get()) CanExtract = true;
        else if (blockEntity.m_58900_().m_60734_() == ModBlocks.ECHO_SOLAR_PANEL.get()) CanExtract = true;
        else if (blockEntity.m_58900_().m_60734_() == ModBlocks.FLUID_GENERATOR.get()) CanExtract = true;
        return CanExtract;
    }
}
