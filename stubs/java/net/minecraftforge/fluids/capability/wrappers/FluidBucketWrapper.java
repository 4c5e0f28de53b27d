// Stand-in for net.minecraftforge.fluids.capability.wrappers.FluidBucketWrapper (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.fluids.capability.wrappers;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

/** The fluid handler of a bucket stack: one tank of 1000 mB, emptied or filled whole. */
public class FluidBucketWrapper implements IFluidHandlerItem {
    protected ItemStack container;

    public FluidBucketWrapper(ItemStack container) {
        this.container = container;
    }

    @Override
    public ItemStack getContainer() {
        return container;
    }

    /** The bucket's fluid, 1000 mB; empty for the empty bucket or a non-bucket. */
    public FluidStack getFluid() {
        if (container.m_41720_() instanceof BucketItem bucket) {
            return new FluidStack(bucket.getFluid(), 1000);
        }
        return FluidStack.EMPTY;
    }

    @Override
    public int getTanks() {
        return 1;
    }

    @Override
    public FluidStack getFluidInTank(int tank) {
        return getFluid();
    }

    @Override
    public int getTankCapacity(int tank) {
        return 1000;
    }

    /** Only a single empty bucket takes fluid, exactly 1000 mB of a fluid that has a bucket. */
    @Override
    public int fill(FluidStack resource, FluidAction action) {
        if (container.m_41613_() != 1 || resource.getAmount() < 1000 || container.m_41720_() != Items.f_42446_) {
            return 0;
        }
        Item filled = resource.getFluid().m_6859_();
        if (!(filled instanceof BucketItem)) {
            return 0;
        }
        if (action.execute()) {
            container = new ItemStack(filled);
        }
        return 1000;
    }

    /** Only a whole bucket (1000 mB) of a single filled bucket can be drained. */
    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        if (container.m_41613_() != 1 || maxDrain < 1000) {
            return FluidStack.EMPTY;
        }
        FluidStack fluid = getFluid();
        if (!fluid.isEmpty() && action.execute()) {
            container = new ItemStack(Items.f_42446_);
        }
        return fluid;
    }
}
