/*
 * Copies a machine's item slots from the server to clients. The sending machine passes its own
 * handler and position, and toBytes writes the slot count, each stack and the position. The buffer
 * constructor rebuilds a new handler of that size, and handle, queued onto the client's main
 * thread, finds the block entity at the position and copies the slots in through its setHandler.
 * Encoding and decoding must stay in the same field order.
 */
package net.zalvilio.industrial_lite.networking.packet;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkEvent;
import net.zalvilio.industrial_lite.block.entity.machines.Compressor_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Crusher_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Extractor_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Fluid_Generator_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Furnace_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Generator_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Recycler_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.SawMill_Block_Entity;

/**
 * Server-to-client message carrying every slot of a block entity's item handler.
 */
public class ItemStackSyncS2CPacket {
    /**
     * When sending, this is a reference to the machine's own handler rather than a copy; after
     * decoding, it is a new handler that only this message holds.
     */
    private final ItemStackHandler itemStackHandler;
    private final BlockPos pos;

    public ItemStackSyncS2CPacket(ItemStackHandler itemStackHandler, BlockPos pos) {
        this.itemStackHandler = itemStackHandler;
        this.pos = pos;
    }

    /**
     * Fields must be read in the order toBytes writes them: the slot count, each stack, then the
     * position.
     */
    public ItemStackSyncS2CPacket(FriendlyByteBuf buf) {
        // The slot count is read first because the new handler has to be sized before any stack
        // can be placed.
        int slots = buf.readInt();
        this.itemStackHandler = new ItemStackHandler(slots);
        for (int i = 0; i < slots; i++) {
            // Stacks are read in slot index order, matching the loop in toBytes.
            itemStackHandler.setStackInSlot(i, buf.m_130267_());
        }
        this.pos = buf.m_130135_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        // Writing the count lets one message type serve machines with different numbers of slots.
        buf.writeInt(itemStackHandler.getSlots());
        for (int i = 0; i < itemStackHandler.getSlots(); i++) {
            buf.writeItemStack(itemStackHandler.getStackInSlot(i), false);
        }
        // The position is written last, after every stack, which is where the buffer constructor
        // reads it.
        buf.m_130064_(pos);
    }

    /**
     * Returns true so the network context treats the message as handled.
     */
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // Only the block entity type that sent the handler takes it; any other position is
            // ignored.
            BlockEntity te = Minecraft.m_91087_().f_91073_.m_7702_(pos);
            if (te instanceof Compressor_Block_Entity) {
                ((Compressor_Block_Entity) te).setHandler(this.itemStackHandler);
            }
            if (te instanceof Crusher_Block_Entity) {
                ((Crusher_Block_Entity) te).setHandler(this.itemStackHandler);
            }
            if (te instanceof Extractor_Block_Entity) {
                ((Extractor_Block_Entity) te).setHandler(this.itemStackHandler);
            }
            if (te instanceof Furnace_Block_Entity) {
                ((Furnace_Block_Entity) te).setHandler(this.itemStackHandler);
            }
            if (te instanceof SawMill_Block_Entity) {
                ((SawMill_Block_Entity) te).setHandler(this.itemStackHandler);
            }
            if (te instanceof Generator_Block_Entity) {
                ((Generator_Block_Entity) te).setHandler(this.itemStackHandler);
            }
            if (te instanceof Fluid_Generator_Block_Entity) {
                ((Fluid_Generator_Block_Entity) te).setHandler(this.itemStackHandler);
            }
            // The recycler copies as many slots as the message carries; for its own broadcasts
            // that is five.
            if (te instanceof Recycler_Block_Entity) {
                ((Recycler_Block_Entity) te).setHandler(this.itemStackHandler);
            }
        });
        // The result does not depend on whether a matching block entity was found.
        return true;
    }
}
