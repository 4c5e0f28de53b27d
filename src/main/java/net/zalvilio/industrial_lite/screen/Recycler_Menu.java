package net.zalvilio.industrial_lite.screen;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.block.entity.machines.Recycler_Block_Entity;

public class Recycler_Menu extends Machine_Menu<Recycler_Block_Entity> {
    public Recycler_Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
        this(id, inv, blockEntityAt(inv, extraData), new SimpleContainerData(2));
    }

    /**
     * Machine slots in handler order: 0 input, 1 output, 2 to 4 overclocking chips.
     */
    public Recycler_Menu(int id, Inventory inv, BlockEntity entity, ContainerData data) {
        super(ModMenuTypes.RECYCLER_MENU.get(), id, inv, (Recycler_Block_Entity) entity, data, ModBlocks.RECYCLER.get(),
                new int[][]{{54, 25}, {106, 25}, {152, 8}, {152, 25}, {152, 42}});
    }

    /**
     * Progress over the length the tick really uses (GetMaxProgress, which chips change), scaled
     * to the 24-pixel arrow.
     */
    public int getScaledProgress() {
        return scale(data.m_6413_(0), blockEntity.GetMaxProgress(), 24);
    }
}
