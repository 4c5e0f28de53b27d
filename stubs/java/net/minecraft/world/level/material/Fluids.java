// Stand-in for net.minecraft.world.level.material.Fluids (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla fluids, registered in ForgeRegistries.FLUIDS under their vanilla ids. */
public class Fluids {
    /** Host name: the empty fluid; its bucket is the empty bucket. */
    public static final Fluid EMPTY = register("empty", new Fluid(() -> Items.f_42446_));
    public static final Fluid f_76193_ = register("water", new Fluid(() -> Items.f_42447_));
    public static final Fluid f_76195_ = register("lava", new Fluid(() -> Items.f_42448_));

    /** Host: forces the class initialisation (the registration above). */
    public static void bootstrap() {
    }

    private static Fluid register(String id, Fluid fluid) {
        ForgeRegistries.FLUIDS.register(new ResourceLocation("minecraft", id), fluid);
        return fluid;
    }
}
