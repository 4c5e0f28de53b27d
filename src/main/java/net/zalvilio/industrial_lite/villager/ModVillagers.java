/*
 * Registers a point-of-interest type made from the machine block's states and a villager
 * profession whose job site is that POI, both through Forge deferred registers. register must
 * attach the registers to the event bus first, because registerPOIs calls get on the POI entry,
 * and that only works once the entry has been registered.
 */
package net.zalvilio.industrial_lite.villager;

import com.google.common.collect.ImmutableSet;

import java.lang.reflect.InvocationTargetException;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.zalvilio.industrial_lite.block.ModBlocks;

public class ModVillagers {
    public static final DeferredRegister<PoiType> POI_TYPES =
            DeferredRegister.create(ForgeRegistries.POI_TYPES, "industrial_lite");
    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSION =
            DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "industrial_lite");

    /**
     * The block states are read from MACHINE_BLOCK when the supplier runs, so that block must
     * already be registered.
     */
    public static final RegistryObject<PoiType> RECYCLER_BLOCK_POI = POI_TYPES.register("recycler_block_poi",
            () -> new PoiType(ImmutableSet.copyOf(ModBlocks.MACHINE_BLOCK.get().m_49965_().m_61056_()),
                    1, 1));

    /**
     * This is registered under the id mechanic. Both job-site predicates match only the holder of
     * RECYCLER_BLOCK_POI, and no items or blocks are listed.
     */
    public static final RegistryObject<VillagerProfession> SCRAP_COLLECTOR = VILLAGER_PROFESSION.register("mechanic",
            () -> new VillagerProfession("mechanic", x -> x.get() == RECYCLER_BLOCK_POI.get(), x -> x.get() == RECYCLER_BLOCK_POI.get(),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12510_));

    public static void registerPOIs() {
        // Registers the POI's block states through the non-public PoiType method
        try {
            ObfuscationReflectionHelper.findMethod(PoiType.class, "registerBlockStates", PoiType.class)
                    .invoke(null, RECYCLER_BLOCK_POI.get());
        } catch (InvocationTargetException | IllegalAccessException exception) {
            // Reflection failures are printed and swallowed, so loading goes on without the state
            // mapping.
            exception.printStackTrace();
        }

    }

    public static void register(IEventBus eventBus) {
        POI_TYPES.register(eventBus);
        VILLAGER_PROFESSION.register(eventBus);
    }
}
