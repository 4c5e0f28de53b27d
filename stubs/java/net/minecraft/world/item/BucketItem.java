// Stand-in for net.minecraft.world.item.BucketItem (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.world.item;

import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.capability.wrappers.FluidBucketWrapper;

public class BucketItem extends Item {
    private final Fluid content;

    public BucketItem(Fluid content, Item.Properties properties) {
        super(properties);
        this.content = content;
    }

    public Fluid getFluid() {
        return content;
    }

    /** Every bucket is a fluid container item (Forge). */
    @Override
    public <T> LazyOptional<T> getCapability(ItemStack stack, Capability<T> cap) {
        if (cap == ForgeCapabilities.FLUID_HANDLER_ITEM)
            return LazyOptional.of(() -> new FluidBucketWrapper(stack)).cast();
        return super.getCapability(stack, cap);
    }
}
