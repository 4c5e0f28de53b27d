// Stand-in for net.minecraft.sounds.SoundEvents (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /** Played when the scrap box's dispenser drops its item. */
    public static final SoundEvent f_11796_ = register("block.dispenser.dispense");
    /** Played when a bush is harvested. */
    public static final SoundEvent f_12075_ = register("block.sweet_berry_bush.pick_berries");
    /** The mechanic villager's work sound. */
    public static final SoundEvent f_12510_ = register("entity.villager.work_toolsmith");

    private static SoundEvent register(String id) {
        return new SoundEvent(new ResourceLocation("minecraft", id));
    }
}
