/*
 * Applies an energy value received over the network to the block entity at a given position in the
 * client's level. toBytes writes an int and a BlockPos, and the FriendlyByteBuf constructor reads
 * them back in the same order. handle queues the update, then looks up the block entity at pos and
 * calls setEnergyLevel on it if it is one of fifteen machine, solar panel or storage types.
 * Machines whose menu is open for that same position get a second, identical call; any other block
 * entity, or none at all, is left alone.
 */
package net.zalvilio.industrial_lite.networking.packet;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;
import net.zalvilio.industrial_lite.block.entity.Storage.Advanced_Energy_Storage_Entity;
import net.zalvilio.industrial_lite.block.entity.Storage.Basic_Energy_Storage_Entity;
import net.zalvilio.industrial_lite.block.entity.Storage.Echo_Energy_Storage_Entity;
import net.zalvilio.industrial_lite.block.entity.Storage.Enhanced_Energy_Storage_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Advanced_Solar_Panel_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Basic_Solar_Panel_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Compressor_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Crusher_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Echo_Solar_Panel_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Extractor_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Fluid_Generator_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Furnace_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Generator_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Recycler_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.SawMill_Block_Entity;
import net.zalvilio.industrial_lite.screen.Compressor_Menu;
import net.zalvilio.industrial_lite.screen.Crusher_Menu;
import net.zalvilio.industrial_lite.screen.Extractor_Menu;
import net.zalvilio.industrial_lite.screen.Fluid_Generator_Menu;
import net.zalvilio.industrial_lite.screen.Furnace_Menu;
import net.zalvilio.industrial_lite.screen.Generator_Menu;
import net.zalvilio.industrial_lite.screen.Recycler_Menu;
import net.zalvilio.industrial_lite.screen.SawMill_Menu;

public class EnergySyncS2CPacket {
    /**
     * Sent as is; this class does no range check, so any int read from the buffer is passed
     * straight to setEnergyLevel.
     */
    private final int energy;
    private final BlockPos pos;

    public EnergySyncS2CPacket(int energy, BlockPos pos) {
        this.energy = energy;
        this.pos = pos;
    }

    /**
     * Reads the int first and then the position, mirroring toBytes; the two must change together
     * or the position is decoded from the wrong bytes.
     */
    public EnergySyncS2CPacket(FriendlyByteBuf buf) {
        this.energy = buf.readInt();
        this.pos = buf.m_130135_();
    }

    /**
     * Energy goes out as a four-byte int ahead of pos, the order the reading constructor expects.
     */
    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(energy);
        buf.m_130064_(pos);
    }

    /**
     * The lambda is only queued with enqueueWork, which runs it later on the main client thread
     * instead of the network thread calling handle, so the client level is read where the game
     * itself uses it.
     */
    public boolean handle(Supplier<NetworkEvent.Context> supplier)
    {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // The block entity at pos in the level held by the client Minecraft instance; a
            // missing one gives null, which fails every instanceof check below.
            BlockEntity te = Minecraft.m_91087_().f_91073_.m_7702_(pos);
            // Each type has its own if rather than an else-if chain, so after one match the later
            // types are still tested.
            if (te instanceof Compressor_Block_Entity)
            {
                ((Compressor_Block_Entity) te).setEnergyLevel(this.energy);
                // The menu held by the client's player; the second setEnergyLevel below happens
                // only if it is the compressor menu for this same position, and it sets the same
                // value again.
                AbstractContainerMenu menu = Minecraft.m_91087_().f_91074_.f_36096_;
                if (menu instanceof Compressor_Menu && ((Compressor_Menu) menu).getBlockEntity().m_58899_().equals(pos))
                {
                    ((Compressor_Block_Entity) te).setEnergyLevel(this.energy);
                }
            }
            // The lookup at the same pos is repeated before every type check, so each check starts
            // from a fresh read.
            te = Minecraft.m_91087_().f_91073_.m_7702_(pos);
            if (te instanceof Crusher_Block_Entity)
            {
                ((Crusher_Block_Entity) te).setEnergyLevel(this.energy);
                AbstractContainerMenu menu = Minecraft.m_91087_().f_91074_.f_36096_;
                if (menu instanceof Crusher_Menu && ((Crusher_Menu) menu).getBlockEntity().m_58899_().equals(pos))
                {
                    ((Crusher_Block_Entity) te).setEnergyLevel(this.energy);
                }
            }
            te = Minecraft.m_91087_().f_91073_.m_7702_(pos);
            if (te instanceof Extractor_Block_Entity)
            {
                ((Extractor_Block_Entity) te).setEnergyLevel(this.energy);
                AbstractContainerMenu menu = Minecraft.m_91087_().f_91074_.f_36096_;
                if (menu instanceof Extractor_Menu && ((Extractor_Menu) menu).getBlockEntity().m_58899_().equals(pos))
                {
                    ((Extractor_Block_Entity) te).setEnergyLevel(this.energy);
                }
            }
            te = Minecraft.m_91087_().f_91073_.m_7702_(pos);
            if (te instanceof Furnace_Block_Entity)
            {
                ((Furnace_Block_Entity) te).setEnergyLevel(this.energy);
                AbstractContainerMenu menu = Minecraft.m_91087_().f_91074_.f_36096_;
                if (menu instanceof Furnace_Menu && ((Furnace_Menu) menu).getBlockEntity().m_58899_().equals(pos))
                {
                    ((Furnace_Block_Entity) te).setEnergyLevel(this.energy);
                }
            }
            te = Minecraft.m_91087_().f_91073_.m_7702_(pos);
            if (te instanceof Generator_Block_Entity)
            {
                ((Generator_Block_Entity) te).setEnergyLevel(this.energy);
                AbstractContainerMenu menu = Minecraft.m_91087_().f_91074_.f_36096_;
                // Both the menu type and the menu's block position must match; an open generator
                // menu for a different position gets no second call.
                if (menu instanceof Generator_Menu && ((Generator_Menu) menu).getBlockEntity().m_58899_().equals(pos))
                {
                    ((Generator_Block_Entity) te).setEnergyLevel(this.energy);
                }
            }
            te = Minecraft.m_91087_().f_91073_.m_7702_(pos);
            if (te instanceof Fluid_Generator_Block_Entity)
            {
                ((Fluid_Generator_Block_Entity) te).setEnergyLevel(this.energy);
                AbstractContainerMenu menu = Minecraft.m_91087_().f_91074_.f_36096_;
                if (menu instanceof Fluid_Generator_Menu && ((Fluid_Generator_Menu) menu).getBlockEntity().m_58899_().equals(pos))
                {
                    ((Fluid_Generator_Block_Entity) te).setEnergyLevel(this.energy);
                }
            }
            te = Minecraft.m_91087_().f_91073_.m_7702_(pos);
            if (te instanceof Recycler_Block_Entity)
            {
                ((Recycler_Block_Entity) te).setEnergyLevel(this.energy);
                AbstractContainerMenu menu = Minecraft.m_91087_().f_91074_.f_36096_;
                // The recycler follows the same pattern: set once, then again if the player has
                // this recycler's menu open.
                if (menu instanceof Recycler_Menu && ((Recycler_Menu) menu).getBlockEntity().m_58899_().equals(pos))
                {
                    ((Recycler_Block_Entity) te).setEnergyLevel(this.energy);
                }
            }
            te = Minecraft.m_91087_().f_91073_.m_7702_(pos);
            if (te instanceof SawMill_Block_Entity)
            {
                ((SawMill_Block_Entity) te).setEnergyLevel(this.energy);
                AbstractContainerMenu menu = Minecraft.m_91087_().f_91074_.f_36096_;
                if (menu instanceof SawMill_Menu && ((SawMill_Menu) menu).getBlockEntity().m_58899_().equals(pos))
                {
                    ((SawMill_Block_Entity) te).setEnergyLevel(this.energy);
                }
            }
            te = Minecraft.m_91087_().f_91073_.m_7702_(pos);
            // From here on, solar panels and energy storage blocks get one setEnergyLevel call
            // each, with no open-menu check.
            if (te instanceof Basic_Solar_Panel_Block_Entity)
            {
                ((Basic_Solar_Panel_Block_Entity) te).setEnergyLevel(this.energy);
            }
            te = Minecraft.m_91087_().f_91073_.m_7702_(pos);
            if (te instanceof Advanced_Solar_Panel_Block_Entity)
            {
                ((Advanced_Solar_Panel_Block_Entity) te).setEnergyLevel(this.energy);
            }
            te = Minecraft.m_91087_().f_91073_.m_7702_(pos);
            if (te instanceof Echo_Solar_Panel_Block_Entity)
            {
                ((Echo_Solar_Panel_Block_Entity) te).setEnergyLevel(this.energy);
            }
            te = Minecraft.m_91087_().f_91073_.m_7702_(pos);
            if (te instanceof Basic_Energy_Storage_Entity)
            {
                ((Basic_Energy_Storage_Entity) te).setEnergyLevel(this.energy);
            }
            te = Minecraft.m_91087_().f_91073_.m_7702_(pos);
            if (te instanceof Advanced_Energy_Storage_Entity)
            {
                ((Advanced_Energy_Storage_Entity) te).setEnergyLevel(this.energy);
            }
            te = Minecraft.m_91087_().f_91073_.m_7702_(pos);
            if (te instanceof Enhanced_Energy_Storage_Entity)
            {
                ((Enhanced_Energy_Storage_Entity) te).setEnergyLevel(this.energy);
            }
            // Last of the fifteen types; a block entity matching none of them is left unchanged.
            te = Minecraft.m_91087_().f_91073_.m_7702_(pos);
            if (te instanceof Echo_Energy_Storage_Entity)
            {
                ((Echo_Energy_Storage_Entity) te).setEnergyLevel(this.energy);
            }
        });
        // True is returned at once whether or not a block entity matched, since the queued work
        // has not run yet.
        return true;
    }
}
