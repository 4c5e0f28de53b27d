package net.zalvilio.industrial_lite.screen;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

/**
 * What the eight machine menus share. Menu indexes 0 to 35 are the player's inventory (27 main
 * slots, then the 9 hotbar slots); from 36 come the machine's item handler slots in handler order,
 * which the screens read as f_38839_.get(36 + handler slot).
 */
public abstract class Machine_Menu<T extends BlockEntity> extends AbstractContainerMenu {
    private static final int PLAYER_SLOTS = 36;

    public final T blockEntity;
    /**
     * Index 0 is the machine's progress.
     */
    protected final ContainerData data;
    private final Block block;
    private final int machineSlots;

    /**
     * slotPositions holds the x, y of each machine slot, in handler order.
     */
    protected Machine_Menu(MenuType<?> type, int id, Inventory inv, T entity, ContainerData data, Block block, int[][] slotPositions) {
        super(type, id);
        this.blockEntity = entity;
        this.data = data;
        this.block = block;
        this.machineSlots = slotPositions.length;

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                m_38897_(new Slot(inv, 9 + row * 9 + col, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            m_38897_(new Slot(inv, col, 8 + col * 18, 142));
        }

        entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(handler -> {
            for (int i = 0; i < slotPositions.length; i++) {
                m_38897_(new SlotItemHandler(handler, i, slotPositions[i][0], slotPositions[i][1]));
            }
        });

        m_38884_(data);
    }

    /**
     * The client side gets only the block position in the buffer, and finds the block entity in
     * the player's level.
     */
    protected static BlockEntity blockEntityAt(Inventory inv, FriendlyByteBuf extraData) {
        return inv.f_35978_.f_19853_.m_7702_(extraData.m_130135_());
    }

    /**
     * value / max scaled to 0..size, 0 when either is 0.
     */
    protected static int scale(int value, int max, int size) {
        return (max != 0 && value != 0) ? value * size / max : 0;
    }

    /**
     * Stored energy scaled to 0..48 for the energy tank.
     */
    public int getScaledEnergy() {
        return blockEntity.getCapability(ForgeCapabilities.ENERGY, null).resolve()
                .map(energy -> scale(energy.getEnergyStored(), energy.getMaxEnergyStored(), 48)).orElse(0);
    }

    public T getBlockEntity() {
        return blockEntity;
    }

    /**
     * Shift-click: from the player's inventory into the machine slots that take the stack, from
     * the machine into the player's inventory.
     */
    @Override
    public @NotNull ItemStack m_7648_(@NotNull Player player, int index) {
        Slot sourceSlot = f_38839_.get(index);
        if (!sourceSlot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copyOfSourceStack = sourceStack.m_41777_();

        if (index < PLAYER_SLOTS) {
            if (!m_38903_(sourceStack, PLAYER_SLOTS, PLAYER_SLOTS + machineSlots, false)) {
                return ItemStack.f_41583_;
            }
        } else if (!m_38903_(sourceStack, 0, PLAYER_SLOTS, false)) {
            return ItemStack.f_41583_;
        }

        if (sourceStack.m_41619_()) {
            sourceSlot.m_5852_(ItemStack.f_41583_);
        } else {
            sourceSlot.m_6654_();
        }
        sourceSlot.m_142406_(player, sourceStack);
        return copyOfSourceStack;
    }

    @Override
    public boolean m_6875_(@NotNull Player player) {
        return m_38889_(ContainerLevelAccess.m_39289_(blockEntity.m_58904_(), blockEntity.m_58899_()), player, block);
    }
}
