/*
 * Registers all of the mod's items through one Forge DeferredRegister. Each static field holds a
 * supplier that builds its Item only when the item registry event fires. Most items use tab() to
 * join the mod's creative tab. The GUI icon items use hidden(). register must hand ITEMS to the
 * mod event bus, or none of these entries are created.
 */
package net.zalvilio.industrial_lite.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.zalvilio.industrial_lite.item.custom.ScrapBoxItem;

public class ModItems {
    /**
     * Each name below becomes an id in the "industrial_lite" namespace; for example,
     * "item_dust_copper" becomes industrial_lite:item_dust_copper. Names must be unique within
     * this register.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "industrial_lite");

    //ALL DUST
    public static final RegistryObject<Item> COPPER_DUST = ITEMS.register("item_dust_copper",
            () -> new Item(tab()));
    /**
     * Each supplier creates a fresh Item with its own Properties from tab(). Calling get() on any
     * of these fields is only valid once registration has run.
     */
    public static final RegistryObject<Item> TIN_DUST = ITEMS.register("item_dust_tin",
            () -> new Item(tab()));
    public static final RegistryObject<Item> IRON_DUST = ITEMS.register("item_dust_iron",
            () -> new Item(tab()));
    public static final RegistryObject<Item> CARBON_DUST = ITEMS.register("item_dust_carbon",
            () -> new Item(tab()));
    public static final RegistryObject<Item> GOLD_DUST = ITEMS.register("item_dust_gold",
            () -> new Item(tab()));
    public static final RegistryObject<Item> DIAMOND_DUST = ITEMS.register("item_dust_diamond",
            () -> new Item(tab()));
    public static final RegistryObject<Item> ECHO_DUST = ITEMS.register("item_dust_echo",
            () -> new Item(tab()));

    //RAW
    public static final RegistryObject<Item> RAW_TIN = ITEMS.register("item_raw_tin",
            () -> new Item(tab()));
    public static final RegistryObject<Item> RAW_CARBON = ITEMS.register("item_raw_carbon",
            () -> new Item(tab()));

    //INGOTS
    public static final RegistryObject<Item> TIN_INGOT = ITEMS.register("item_ingot_tin",
            () -> new Item(tab()));
    public static final RegistryObject<Item> CARBON_INGOT = ITEMS.register("item_ingot_carbon",
            () -> new Item(tab()));

    //PLATE
    public static final RegistryObject<Item> LAPIS_PLATE = ITEMS.register("item_plate_lapis",
            () -> new Item(tab()));
    public static final RegistryObject<Item> CARBON_PLATE = ITEMS.register("item_plate_carbon",
            () -> new Item(tab()));
    public static final RegistryObject<Item> AMETHYST_PLATE = ITEMS.register("item_plate_amethyst",
            () -> new Item(tab()));
    public static final RegistryObject<Item> ECHO_PLATE = ITEMS.register("item_plate_echo",
            () -> new Item(tab()));


    public static final RegistryObject<Item> UNCOMPRESSED_CARBON = ITEMS.register("item_uncompressed_carbon",
            () -> new Item(tab()));

    public static final RegistryObject<Item> COMPRESSED_CARBON = ITEMS.register("item_compressed_carbon",
            () -> new Item(tab()));

    public static final RegistryObject<Item> RAW_DIAMOND = ITEMS.register("item_raw_diamond",
            () -> new Item(tab()));

    public static final RegistryObject<Item> BATTERY = ITEMS.register("item_battery",
            () -> new Item(tab()));

    public static final RegistryObject<Item> ELECTRIC_CHIP = ITEMS.register("item_electric_chip",
            () -> new Item(tab()));

    public static final RegistryObject<Item> ADVANCED_ELECTRIC_CHIP = ITEMS.register("item_advanced_electric_chip",
            () -> new Item(tab()));

    /**
     * Both overclocking chips build their Properties inline rather than through tab(). They use
     * the same creative tab and additionally pass 1 to m_41487_.
     */
    public static final RegistryObject<Item> OVERCLOCKING_CHIP = ITEMS.register("item_overclocking_chip",
            () -> new Item(new Item.Properties().m_41491_(ModCreativeModeTab.INDUSTRIAL_LITE_TAB).m_41487_(1)));

    public static final RegistryObject<Item> ADVANCED_OVERCLOCKING_CHIP = ITEMS.register("item_advanced_overclocking_chip",
            () -> new Item(new Item.Properties().m_41491_(ModCreativeModeTab.INDUSTRIAL_LITE_TAB).m_41487_(1)));


    public static final RegistryObject<Item> SCRAP = ITEMS.register("item_scrap",
            () -> new Item(tab()));

    public static final RegistryObject<Item> RUBBER = ITEMS.register("item_rubber",
            () -> new Item(tab()));

    public static final RegistryObject<Item> STICKY_RESIN = ITEMS.register("item_sticky_resin",
            () -> new Item(tab()));

    /**
     * This is the only item here with its own class; the scrap box JEI category also uses it as
     * its icon.
     */
    public static final RegistryObject<Item> SCRAP_BOX = ITEMS.register("item_scrap_box",
            () -> new ScrapBoxItem(tab()));

    //GUI
    public static final RegistryObject<Item> GUI_ENERGY = ITEMS.register("gui_energy",
            () -> new Item(hidden()));
    public static final RegistryObject<Item> GUI_WATER = ITEMS.register("gui_water",
            () -> new Item(hidden()));
    public static final RegistryObject<Item> GUI_LAVA = ITEMS.register("gui_lava",
            () -> new Item(hidden()));
    public static final RegistryObject<Item> GUI_TANK_TOP = ITEMS.register("gui_tank_top",
            () -> new Item(hidden()));
    public static final RegistryObject<Item> GUI_TANK_BOTTOM = ITEMS.register("gui_tank_bottom",
            () -> new Item(hidden()));
    public static final RegistryObject<Item> GUI_TANK_SCALE = ITEMS.register("gui_tank_scale",
            () -> new Item(hidden()));

    public static final RegistryObject<Item> GUI_TANK_GLASS_TOP = ITEMS.register("gui_tank_glass_top",
            () -> new Item(hidden()));
    public static final RegistryObject<Item> GUI_TANK_GLASS_MID = ITEMS.register("gui_tank_glass_mid",
            () -> new Item(hidden()));
    public static final RegistryObject<Item> GUI_TANK_GLASS_BOTTOM = ITEMS.register("gui_tank_glass_bottom",
            () -> new Item(hidden()));



    /**
     * A new Properties object is returned on every call, so no two items share one instance.
     */
    private static Item.Properties tab(){
        return new Item.Properties().m_41491_(ModCreativeModeTab.INDUSTRIAL_LITE_TAB);
    }
    /**
     * Where tab() passes the mod's tab, this passes null, so items built with it are not placed in
     * INDUSTRIAL_LITE_TAB.
     */
    public static Item.Properties hidden() {
        return new Item.Properties().m_41491_(null);
    }

    /**
     * Call this once, with the mod event bus, before the registry events fire.
     */
    public static void register(IEventBus eventBus){
        ITEMS.register(eventBus);
    }


}
