/*
 * Registers one MenuType per machine screen under the industrial_lite namespace. Each field is
 * created during class initialisation through registerMenuType, which queues a supplier with
 * MENUS. The MenuType itself is built only when the registry event fires, so register(IEventBus)
 * must run before that event, and calling get() on a field earlier fails.
 */
package net.zalvilio.industrial_lite.screen;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "industrial_lite");

    public static final RegistryObject<MenuType<Compressor_Menu>> COMPRESSOR_MENU =
            registerMenuType(Compressor_Menu::new, "compressor_menu");

    public static final RegistryObject<MenuType<Crusher_Menu>> CRUSHER_MENU =
            registerMenuType(Crusher_Menu::new, "crusher_menu");

    public static final RegistryObject<MenuType<Extractor_Menu>> EXTRACTOR_MENU =
            registerMenuType(Extractor_Menu::new, "extractor_menu");

    public static final RegistryObject<MenuType<Furnace_Menu>> FURNACE_MENU =
            registerMenuType(Furnace_Menu::new, "furnace_menu");

    public static final RegistryObject<MenuType<SawMill_Menu>> SAWMILL_MENU =
            registerMenuType(SawMill_Menu::new, "sawmill_menu");

    public static final RegistryObject<MenuType<Recycler_Menu>> RECYCLER_MENU =
            registerMenuType(Recycler_Menu::new, "recycler_menu");

    public static final RegistryObject<MenuType<Generator_Menu>> GENERATOR_MENU =
            registerMenuType(Generator_Menu::new, "generator_menu");

    public static final RegistryObject<MenuType<Fluid_Generator_Menu>> FLUID_GENERATOR_MENU =
            registerMenuType(Fluid_Generator_Menu::new, "fluid_generator_menu");




    /**
     * Passing a constructor reference as an IContainerFactory requires each menu to have a
     * constructor matching its create signature. IForgeMenuType.create wraps that factory so the
     * client builds the menu from data sent when the menu opens.
     */
    private static <T extends AbstractContainerMenu>RegistryObject<MenuType<T>> registerMenuType(IContainerFactory<T> Factory, String name) {
        return MENUS.register(name, ()-> IForgeMenuType.create(Factory));
    }

    /**
     * Hooks MENUS onto the given event bus so the queued suppliers run during registration.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }

}
