package net.zalvilio.industrial_lite.screen;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.block.entity.machines.Generator_Block_Entity;

public class Generator_Menu extends Machine_Menu<Generator_Block_Entity> {
    public Generator_Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
        this(id, inv, blockEntityAt(inv, extraData), new SimpleContainerData(2));
    }

    /**
     * Machine slots in handler order: 0 fuel, 1 to 3 overclocking chips.
     */
    public Generator_Menu(int id, Inventory inv, BlockEntity entity, ContainerData data) {
        super(ModMenuTypes.GENERATOR_MENU.get(), id, inv, (Generator_Block_Entity) entity, data, ModBlocks.GENERATOR.get(),
                new int[][]{{80, 17}, {152, 8}, {152, 25}, {152, 42}});
    }

    /**
     * Progress over the length the tick really uses (GetMaxProgress, which chips change), scaled
     * to the 16-pixel arrow, drawn as a height.
     */
    public int getScaledProgress() {
        return scale(data.m_6413_(0), blockEntity.GetMaxProgress(), 16);
    }
}
