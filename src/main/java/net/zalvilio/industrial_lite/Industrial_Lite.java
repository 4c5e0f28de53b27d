/*
 * Bootstraps the mod. The constructor hands the mod event bus to nine registry holders, adds
 * commonSetup as a listener for the common setup event, and registers the instance on the Forge
 * game bus. commonSetup later queues networking and villager point-of-interest setup. The nested
 * ClientModEvents class, picked up on the mod bus, binds each of eight menu types to its screen
 * during client setup.
 */
package net.zalvilio.industrial_lite;

import com.mojang.logging.LogUtils;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.block.entity.ModBlockEntities;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.loot.ModLootMoifiers;
import net.zalvilio.industrial_lite.networking.ModMessages;
import net.zalvilio.industrial_lite.recipe.ModRecipes;
import net.zalvilio.industrial_lite.screen.Compressor_Screen;
import net.zalvilio.industrial_lite.screen.Crusher_Screen;
import net.zalvilio.industrial_lite.screen.Extractor_Screen;
import net.zalvilio.industrial_lite.screen.Fluid_Generator_Screen;
import net.zalvilio.industrial_lite.screen.Furnace_Screen;
import net.zalvilio.industrial_lite.screen.Generator_Screen;
import net.zalvilio.industrial_lite.screen.ModMenuTypes;
import net.zalvilio.industrial_lite.screen.Recycler_Screen;
import net.zalvilio.industrial_lite.screen.SawMill_Screen;
import net.zalvilio.industrial_lite.villager.ModVillagers;
import net.zalvilio.industrial_lite.world.feature.ModConfiguredFeatures;
import net.zalvilio.industrial_lite.world.feature.ModPlacedFeatures;

import org.slf4j.Logger;

@Mod(Industrial_Lite.MOD_ID)
public class Industrial_Lite
{
    // Define mod id in a common place for everything to reference
    public static final String MOD_ID = "industrial_lite";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();

    public Industrial_Lite() {
        // This is the mod-specific bus from the loading context, used by every register call and
        // the setup listener below. The game bus at the end of the constructor is a different bus.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Each holder gets the same bus before any setup event fires. ModVillagers is called
        // twice, here with the bus and again in commonSetup for its points of interest, so keep
        // both steps.
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModConfiguredFeatures.register(modEventBus);
        ModPlacedFeatures.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModRecipes.register(modEventBus);
        ModVillagers.register(modEventBus);
        ModLootMoifiers.register(modEventBus);

        // The common setup event is posted on the mod bus, so this listener must be added here and
        // not on MinecraftForge.EVENT_BUS.
        modEventBus.addListener(this::commonSetup);

        // Registers this instance with the Forge game bus, which is separate from the mod bus
        // every other call in this constructor uses.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {
        // enqueueWork defers the lambda to the main thread after the possibly parallel setup
        // phase, so both calls run in this order without racing other mods' setup.
        event.enqueueWork(() -> {
            ModMessages.register();
            ModVillagers.registerPOIs();
        });
    }

    /**
     * The class is static and nested so that the annotation can register its static handlers on
     * the mod bus, where the client setup event is posted.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            // Each call passes a menu type from ModMenuTypes, resolved with get() only now that
            // registration has run, with the constructor of the matching screen class. A menu type
            // left out of this list gets no screen from this method.
            MenuScreens.m_96206_(ModMenuTypes.COMPRESSOR_MENU.get(), Compressor_Screen::new);
            MenuScreens.m_96206_(ModMenuTypes.CRUSHER_MENU.get(), Crusher_Screen::new);
            MenuScreens.m_96206_(ModMenuTypes.EXTRACTOR_MENU.get(), Extractor_Screen::new);
            MenuScreens.m_96206_(ModMenuTypes.FURNACE_MENU.get(), Furnace_Screen::new);
            MenuScreens.m_96206_(ModMenuTypes.SAWMILL_MENU.get(), SawMill_Screen::new);
            MenuScreens.m_96206_(ModMenuTypes.RECYCLER_MENU.get(), Recycler_Screen::new);
            MenuScreens.m_96206_(ModMenuTypes.GENERATOR_MENU.get(), Generator_Screen::new);
            MenuScreens.m_96206_(ModMenuTypes.FLUID_GENERATOR_MENU.get(), Fluid_Generator_Screen::new);
        }
    }
}
