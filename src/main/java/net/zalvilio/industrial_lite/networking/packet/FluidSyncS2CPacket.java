package net.zalvilio.industrial_lite.networking.packet;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.network.NetworkEvent;
import net.zalvilio.industrial_lite.block.entity.machines.Fluid_Generator_Block_Entity;

/**
 * Server-to-client message carrying the fluid in a block entity's tank.
 */
public class FluidSyncS2CPacket {
    private final FluidStack fluidStack;
    private final BlockPos pos;

    public FluidSyncS2CPacket(FluidStack fluidStack, BlockPos pos) {
        this.fluidStack = fluidStack;
        this.pos = pos;
    }

    /**
     * Fields must be read in the order toBytes writes them: the fluid first, then the position.
     */
    public FluidSyncS2CPacket(FriendlyByteBuf buf) {
        this.fluidStack = buf.readFluidStack();
        this.pos = buf.m_130135_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeFluidStack(fluidStack);
        buf.m_130064_(pos);
    }

    /**
     * Returns true so the network context treats the message as handled.
     */
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // setFluid fills the client's tank without sending another packet.
            BlockEntity te = Minecraft.m_91087_().f_91073_.m_7702_(pos);
            if (te instanceof Fluid_Generator_Block_Entity) {
                ((Fluid_Generator_Block_Entity) te).setFluid(this.fluidStack);
            }
        });
        return true;
    }
}
