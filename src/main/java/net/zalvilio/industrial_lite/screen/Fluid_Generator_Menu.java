package net.zalvilio.industrial_lite.screen;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.block.entity.machines.Fluid_Generator_Block_Entity;

public class Fluid_Generator_Menu extends Machine_Menu<Fluid_Generator_Block_Entity> {
    public Fluid_Generator_Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
        this(id, inv, blockEntityAt(inv, extraData), new SimpleContainerData(2));
    }

    /**
     * Machine slots in handler order: 0 fluid container, 1 overclocking chip.
     */
    public Fluid_Generator_Menu(int id, Inventory inv, BlockEntity entity, ContainerData data) {
        super(ModMenuTypes.FLUID_GENERATOR_MENU.get(), id, inv, (Fluid_Generator_Block_Entity) entity, data, ModBlocks.FLUID_GENERATOR.get(),
                new int[][]{{80, 17}, {152, 8}});
    }

    /**
     * Progress over the length the tick really uses (GetMaxProgress, which chips change), scaled
     * to the 16-pixel arrow, drawn as a height.
     */
    public int getScaledProgress() {
        return scale(data.m_6413_(0), blockEntity.GetMaxProgress(), 16);
    }

    /**
     * The tank's fill, 0..28 for the fluid gauge.
     */
    public int getScaledFluid() {
        return scale(blockEntity.getFluidStack().getAmount(), blockEntity.GetFluidTankCapacity(), 28);
    }
}
