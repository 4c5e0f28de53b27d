/*
 * Registers the mod's blocks in the "industrial_lite" namespace with Forge's deferred block
 * registry. Most blocks also get a matching BlockItem in ModItems.ITEMS. Each public static field
 * is created while the class initializes, by calling registerBlock or registerHiddenBlock with a
 * registry name and a supplier. The suppliers themselves run later, when Forge fires the registry
 * event on the bus that register(IEventBus) attached. Visible blocks get an item placed in
 * ModCreativeModeTab.INDUSTRIAL_LITE_TAB, while hidden blocks, used here for the lettered cable
 * variants, get no item at all. The nested Tags class holds helpers that build tag keys in the
 * same namespace.
 */
package net.zalvilio.industrial_lite.block;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.zalvilio.industrial_lite.block.custom.Storage.Advanced_Energy_Storage_Block;
import net.zalvilio.industrial_lite.block.custom.Storage.Basic_Energy_Storage_Block;
import net.zalvilio.industrial_lite.block.custom.Storage.Echo_Energy_Storage_Block;
import net.zalvilio.industrial_lite.block.custom.Storage.Enhanced_Energy_Storage_Block;
import net.zalvilio.industrial_lite.block.custom.cables.Copper.Copper_CableBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Copper.Copper_CableEBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Copper.Copper_CableFBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Copper.Copper_CableIBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Copper.Copper_CableLBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Copper.Copper_CableLCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Copper.Copper_CableLCCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Copper.Copper_CableLTBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Copper.Copper_CableLTCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Copper.Copper_CableSBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Copper.Copper_CableTBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Copper.Copper_CableTCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Copper.Copper_CableTXBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Copper.Copper_CableTXCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Copper.Copper_CableTXCCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Copper.Copper_CableXBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Copper.Copper_CableXCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Echo.Echo_CableBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Echo.Echo_CableEBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Echo.Echo_CableFBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Echo.Echo_CableIBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Echo.Echo_CableLBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Echo.Echo_CableLCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Echo.Echo_CableLCCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Echo.Echo_CableLTBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Echo.Echo_CableLTCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Echo.Echo_CableSBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Echo.Echo_CableTBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Echo.Echo_CableTCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Echo.Echo_CableTXBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Echo.Echo_CableTXCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Echo.Echo_CableTXCCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Echo.Echo_CableXBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Echo.Echo_CableXCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Gold.Gold_CableBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Gold.Gold_CableEBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Gold.Gold_CableFBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Gold.Gold_CableIBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Gold.Gold_CableLBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Gold.Gold_CableLCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Gold.Gold_CableLCCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Gold.Gold_CableLTBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Gold.Gold_CableLTCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Gold.Gold_CableSBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Gold.Gold_CableTBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Gold.Gold_CableTCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Gold.Gold_CableTXBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Gold.Gold_CableTXCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Gold.Gold_CableTXCCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Gold.Gold_CableXBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Gold.Gold_CableXCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Tin.Tin_CableBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Tin.Tin_CableEBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Tin.Tin_CableFBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Tin.Tin_CableIBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Tin.Tin_CableLBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Tin.Tin_CableLCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Tin.Tin_CableLCCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Tin.Tin_CableLTBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Tin.Tin_CableLTCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Tin.Tin_CableSBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Tin.Tin_CableTBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Tin.Tin_CableTCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Tin.Tin_CableTXBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Tin.Tin_CableTXCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Tin.Tin_CableTXCCBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Tin.Tin_CableXBlock;
import net.zalvilio.industrial_lite.block.custom.cables.Tin.Tin_CableXCBlock;
import net.zalvilio.industrial_lite.block.custom.machines.Advanced_Solar_Panel_Block;
import net.zalvilio.industrial_lite.block.custom.machines.Basic_Solar_Panel_Block;
import net.zalvilio.industrial_lite.block.custom.machines.Compressor_Block;
import net.zalvilio.industrial_lite.block.custom.machines.Crusher_Block;
import net.zalvilio.industrial_lite.block.custom.machines.Echo_Solar_Panel_Block;
import net.zalvilio.industrial_lite.block.custom.machines.Extractor_Block;
import net.zalvilio.industrial_lite.block.custom.machines.Fluid_Generator_Block;
import net.zalvilio.industrial_lite.block.custom.machines.Furnace_Block;
import net.zalvilio.industrial_lite.block.custom.machines.Generator_Block;
import net.zalvilio.industrial_lite.block.custom.machines.Recycler_Block;
import net.zalvilio.industrial_lite.block.custom.machines.SawMill_Block;
import net.zalvilio.industrial_lite.block.custom.plants.RubberTreeBlock;
import net.zalvilio.industrial_lite.item.ModCreativeModeTab;
import net.zalvilio.industrial_lite.item.ModItems;

/**
 * All members are static. Each RegistryObject field is only a handle: its get() yields the block
 * only after Forge's registry event has filled it, so reading a block through these fields during
 * class initialization or before registration fails.
 */
public class ModBlocks {

    /**
     * This field must stay declared above every field that calls registerBlock or
     * registerHiddenBlock. Static fields initialize top to bottom, so moving it lower would leave
     * BLOCKS null when the first helper dereferences it, and class initialization would throw.
     * Every name passed below becomes the id "industrial_lite:<name>", so each name must be unique
     * within this register and must use only valid resource-path characters, such as lowercase
     * letters, digits and underscores.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "industrial_lite");

    // Machines
    public static final RegistryObject<Block> MACHINE_BLOCK = registerBlock("machine_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));
    /**
     * The machines register through registerBlock, so each also gets an item with the same name.
     * For example, "machine_compressor" yields both the block id and the item id
     * industrial_lite:machine_compressor. The lambda is stored, not called, so the
     * Compressor_Block constructor runs only when Forge processes the block registry.
     */
    public static final RegistryObject<Block> COMPRESSOR = registerBlock("machine_compressor",
            ()-> new Compressor_Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));
    /**
     * Every machine in this group builds its properties with the identical
     * m_60926_(Blocks.f_50075_).m_60999_() chain, so changing one machine's properties means
     * editing only its own lambda.
     */
    public static final RegistryObject<Block> CRUSHER = registerBlock("machine_crusher",
            ()-> new Crusher_Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));
    /**
     * Code refers to the field name EXTRACTOR, while recipes, data files and saved worlds see the
     * string machine_extractor. Renaming the string changes the id written to saves, and blocks
     * stored under the old id no longer match it.
     */
    public static final RegistryObject<Block> EXTRACTOR = registerBlock("machine_extractor",
            ()-> new Extractor_Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));
    /**
     * The field is typed RegistryObject<Block> although registerBlock is generic. T is inferred as
     * Block from this target type, so code needing Furnace_Block-specific members must cast the
     * value returned by get().
     */
    public static final RegistryObject<Block> FURNACE = registerBlock("machine_furnace",
            ()-> new Furnace_Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));
    /**
     * Forge calls the supplier once for this registration, and the instance it returns is the
     * single shared block object behind every recycler placed in any world.
     */
    public static final RegistryObject<Block> RECYCLER = registerBlock("machine_recycler",
            ()-> new Recycler_Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));
    /**
     * The Java class is SawMill_Block, but the registry string is what sets the block and item
     * ids, so the two can be renamed independently.
     */
    public static final RegistryObject<Block> SAWMILL = registerBlock("machine_sawmill",
            ()-> new SawMill_Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));
    /**
     * The registration arguments match the other machines exactly, so any difference in behaviour
     * from them comes from Fluid_Generator_Block itself.
     */
    public static final RegistryObject<Block> FLUID_GENERATOR = registerBlock("machine_fluid_generator",
            ()-> new Fluid_Generator_Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));
    /**
     * All of these calls run during ModBlocks class initialization. The first access to any field,
     * or to register, therefore records every entry in this class at once; none can be registered
     * conditionally without changing this list.
     */
    public static final RegistryObject<Block> GENERATOR= registerBlock("machine_generator",
            ()-> new Generator_Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));
    /**
     * The three solar panel entries differ only in block class and registry name; they share the
     * machines' base properties chain.
     */
    public static final RegistryObject<Block> BASIC_SOLAR_PANEL = registerBlock("machine_basic_solar_panel",
            ()-> new Basic_Solar_Panel_Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));
    /**
     * Registered through registerBlock, so it gets an item under the same name in the mod's
     * creative tab.
     */
    public static final RegistryObject<Block> ADVANCED_SOLAR_PANEL = registerBlock("machine_advanced_solar_panel",
            ()-> new Advanced_Solar_Panel_Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));
    /**
     * Same registration shape as the other two panels; the name machine_echo_solar_panel is its
     * block and item id.
     */
    public static final RegistryObject<Block> ECHO_SOLAR_PANEL = registerBlock("machine_echo_solar_panel",
            ()-> new Echo_Solar_Panel_Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));
    /**
     * The four energy storage entries likewise differ only in class and name, and each gets an
     * item through registerBlock.
     */
    public static final RegistryObject<Block> BASIC_ENERGY_STORAGE = registerBlock("machine_basic_energy_storage",
            ()-> new Basic_Energy_Storage_Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));
    /**
     * The class is imported from the block.custom.Storage package, but its registry name still
     * uses the machine_ prefix.
     */
    public static final RegistryObject<Block> ADVANCED_ENERGY_STORAGE = registerBlock("machine_advanced_energy_storage",
            ()-> new Advanced_Energy_Storage_Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));
    /**
     * The name must stay unique among all names passed to BLOCKS, and among the item names in
     * ModItems.ITEMS, because registerBlock reuses it for the item.
     */
    public static final RegistryObject<Block> ENHANCED_ENERGY_STORAGE = registerBlock("machine_enhanced_energy_storage",
            ()-> new Enhanced_Energy_Storage_Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));
    /**
     * This is the last machine entry. Visible blocks added after it should also go through
     * registerBlock, or they will have no item.
     */
    public static final RegistryObject<Block> ECHO_ENERGY_STORAGE = registerBlock("machine_echo_energy_storage",
            ()-> new Echo_Energy_Storage_Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));



    // Ores
    public static final RegistryObject<Block> TIN_ORE = registerBlock("ore_tin",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_49996_).m_60999_()));
    /**
     * This ore builds its properties from a different vanilla constant (f_152468_) than TIN_ORE
     * above, so the two ores take their base properties from different blocks; both append
     * m_60999_().
     */
    public static final RegistryObject<Block> DEEPSLATE_TIN_ORE = registerBlock("ore_tin_deepslate",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_152468_).m_60999_()));


    // Raw Materials
    public static final RegistryObject<Block> RAW_TIN_BLOCK = registerBlock("block_tin_raw",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_152598_).m_60999_()));
    /**
     * Shares the base constant f_152598_ with RAW_TIN_BLOCK, so the two raw-material blocks stay
     * alike unless one lambda is changed.
     */
    public static final RegistryObject<Block> RAW_CARBON_BLOCK = registerBlock("block_carbon_raw",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_152598_).m_60999_()));


    //Materials
    public static final RegistryObject<Block> TIN_BLOCK = registerBlock("block_tin",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));
    /**
     * Uses the same base constant, f_50075_, as the machines and cables, and gets an item like
     * every block registered through registerBlock.
     */
    public static final RegistryObject<Block> CARBON_BLOCK = registerBlock("block_carbon",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));


    //Cables
        //Tin
    public static final RegistryObject<Block> TIN_CABLE = registerBlock("tin_cable",
            ()-> new Tin_CableBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> TIN_CABLE_E = registerHiddenBlock("tin_cable_e",
            ()-> new Tin_CableEBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> TIN_CABLE_I = registerHiddenBlock("tin_cable_i",
            ()-> new Tin_CableIBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> TIN_CABLE_L = registerHiddenBlock("tin_cable_l",
            ()-> new Tin_CableLBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> TIN_CABLE_LC = registerHiddenBlock("tin_cable_lc",
            ()-> new Tin_CableLCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> TIN_CABLE_LCC = registerHiddenBlock("tin_cable_lcc",
            ()-> new Tin_CableLCCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> TIN_CABLE_LT = registerHiddenBlock("tin_cable_lt",
            ()-> new Tin_CableLTBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> TIN_CABLE_LTC = registerHiddenBlock("tin_cable_ltc",
            ()-> new Tin_CableLTCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> TIN_CABLE_T = registerHiddenBlock("tin_cable_t",
            ()-> new Tin_CableTBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> TIN_CABLE_TC = registerHiddenBlock("tin_cable_tc",
            ()-> new Tin_CableTCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> TIN_CABLE_TX = registerHiddenBlock("tin_cable_tx",
            ()-> new Tin_CableTXBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> TIN_CABLE_TXC = registerHiddenBlock("tin_cable_txc",
            ()-> new Tin_CableTXCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> TIN_CABLE_TXCC = registerHiddenBlock("tin_cable_txcc",
            ()-> new Tin_CableTXCCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> TIN_CABLE_X = registerHiddenBlock("tin_cable_x",
            ()-> new Tin_CableXBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> TIN_CABLE_XC = registerHiddenBlock("tin_cable_xc",
            ()-> new Tin_CableXCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> TIN_CABLE_F = registerHiddenBlock("tin_cable_f",
            ()-> new Tin_CableFBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> TIN_CABLE_S = registerHiddenBlock("tin_cable_s",
            ()-> new Tin_CableSBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));


        //Copper
    public static final RegistryObject<Block> COPPER_CABLE = registerBlock("copper_cable",
            ()-> new Copper_CableBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> COPPER_CABLE_E = registerHiddenBlock("copper_cable_e",
            ()-> new Copper_CableEBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> COPPER_CABLE_I = registerHiddenBlock("copper_cable_i",
            ()-> new Copper_CableIBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> COPPER_CABLE_L = registerHiddenBlock("copper_cable_l",
            ()-> new Copper_CableLBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> COPPER_CABLE_LC = registerHiddenBlock("copper_cable_lc",
            ()-> new Copper_CableLCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> COPPER_CABLE_LCC = registerHiddenBlock("copper_cable_lcc",
            ()-> new Copper_CableLCCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> COPPER_CABLE_LT = registerHiddenBlock("copper_cable_lt",
            ()-> new Copper_CableLTBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> COPPER_CABLE_LTC = registerHiddenBlock("copper_cable_ltc",
            ()-> new Copper_CableLTCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> COPPER_CABLE_T = registerHiddenBlock("copper_cable_t",
            ()-> new Copper_CableTBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> COPPER_CABLE_TC = registerHiddenBlock("copper_cable_tc",
            ()-> new Copper_CableTCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> COPPER_CABLE_TX = registerHiddenBlock("copper_cable_tx",
            ()-> new Copper_CableTXBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> COPPER_CABLE_TXC = registerHiddenBlock("copper_cable_txc",
            ()-> new Copper_CableTXCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> COPPER_CABLE_TXCC = registerHiddenBlock("copper_cable_txcc",
            ()-> new Copper_CableTXCCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> COPPER_CABLE_X = registerHiddenBlock("copper_cable_x",
            ()-> new Copper_CableXBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> COPPER_CABLE_XC = registerHiddenBlock("copper_cable_xc",
            ()-> new Copper_CableXCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> COPPER_CABLE_F = registerHiddenBlock("copper_cable_f",
            ()-> new Copper_CableFBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> COPPER_CABLE_S = registerHiddenBlock("copper_cable_s",
            ()-> new Copper_CableSBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));


        //Gold
    public static final RegistryObject<Block> GOLD_CABLE = registerBlock("gold_cable",
            ()-> new Gold_CableBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> GOLD_CABLE_E = registerHiddenBlock("gold_cable_e",
            ()-> new Gold_CableEBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> GOLD_CABLE_I = registerHiddenBlock("gold_cable_i",
            ()-> new Gold_CableIBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> GOLD_CABLE_L = registerHiddenBlock("gold_cable_l",
            ()-> new Gold_CableLBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> GOLD_CABLE_LC = registerHiddenBlock("gold_cable_lc",
            ()-> new Gold_CableLCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> GOLD_CABLE_LCC = registerHiddenBlock("gold_cable_lcc",
            ()-> new Gold_CableLCCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> GOLD_CABLE_LT = registerHiddenBlock("gold_cable_lt",
            ()-> new Gold_CableLTBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> GOLD_CABLE_LTC = registerHiddenBlock("gold_cable_ltc",
            ()-> new Gold_CableLTCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> GOLD_CABLE_T = registerHiddenBlock("gold_cable_t",
            ()-> new Gold_CableTBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> GOLD_CABLE_TC = registerHiddenBlock("gold_cable_tc",
            ()-> new Gold_CableTCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> GOLD_CABLE_TX = registerHiddenBlock("gold_cable_tx",
            ()-> new Gold_CableTXBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> GOLD_CABLE_TXC = registerHiddenBlock("gold_cable_txc",
            ()-> new Gold_CableTXCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> GOLD_CABLE_TXCC = registerHiddenBlock("gold_cable_txcc",
            ()-> new Gold_CableTXCCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> GOLD_CABLE_X = registerHiddenBlock("gold_cable_x",
            ()-> new Gold_CableXBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> GOLD_CABLE_XC = registerHiddenBlock("gold_cable_xc",
            ()-> new Gold_CableXCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> GOLD_CABLE_F = registerHiddenBlock("gold_cable_f",
            ()-> new Gold_CableFBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> GOLD_CABLE_S = registerHiddenBlock("gold_cable_s",
            ()-> new Gold_CableSBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));


        //Echo
    public static final RegistryObject<Block> ECHO_CABLE = registerBlock("echo_cable",
            ()-> new Echo_CableBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> ECHO_CABLE_E = registerHiddenBlock("echo_cable_e",
            ()-> new Echo_CableEBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> ECHO_CABLE_I = registerHiddenBlock("echo_cable_i",
            ()-> new Echo_CableIBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> ECHO_CABLE_L = registerHiddenBlock("echo_cable_l",
            ()-> new Echo_CableLBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> ECHO_CABLE_LC = registerHiddenBlock("echo_cable_lc",
            ()-> new Echo_CableLCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> ECHO_CABLE_LCC = registerHiddenBlock("echo_cable_lcc",
            ()-> new Echo_CableLCCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> ECHO_CABLE_LT = registerHiddenBlock("echo_cable_lt",
            ()-> new Echo_CableLTBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> ECHO_CABLE_LTC = registerHiddenBlock("echo_cable_ltc",
            ()-> new Echo_CableLTCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> ECHO_CABLE_T = registerHiddenBlock("echo_cable_t",
            ()-> new Echo_CableTBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> ECHO_CABLE_TC = registerHiddenBlock("echo_cable_tc",
            ()-> new Echo_CableTCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> ECHO_CABLE_TX = registerHiddenBlock("echo_cable_tx",
            ()-> new Echo_CableTXBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> ECHO_CABLE_TXC = registerHiddenBlock("echo_cable_txc",
            ()-> new Echo_CableTXCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> ECHO_CABLE_TXCC = registerHiddenBlock("echo_cable_txcc",
            ()-> new Echo_CableTXCCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> ECHO_CABLE_X = registerHiddenBlock("echo_cable_x",
            ()-> new Echo_CableXBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> ECHO_CABLE_XC = registerHiddenBlock("echo_cable_xc",
            ()-> new Echo_CableXCBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> ECHO_CABLE_F = registerHiddenBlock("echo_cable_f",
            ()-> new Echo_CableFBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Hidden Block
    public static final RegistryObject<Block> ECHO_CABLE_S = registerHiddenBlock("echo_cable_s",
            ()-> new Echo_CableSBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60999_()));

    //Plants
    public static final RegistryObject<Block> RUBBER_TREE = registerBlock("rubber_tree",
            ()-> new RubberTreeBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50685_)));


    /**
     * Registers the block supplier first, then an item under the same name whose supplier captures
     * the returned handle. Passing the handle rather than a block matters: no block exists yet at
     * this point, so calling block.get() here instead would fail.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        // Returns at once with a handle that is still empty; the supplier is kept until the
        // registry event runs it.
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        // The item's RegistryObject is discarded here, so this item can be reached only through
        // ModItems.ITEMS or a registry lookup by the same name.
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    /**
     * Registers only the block, with no BlockItem. These blocks therefore have no item form of
     * their own, no creative-tab entry, and can appear in a world only when code places them
     * directly.
     */
    private static <T extends Block> RegistryObject<T> registerHiddenBlock(String name, Supplier<T> block) {
        // Returns the block handle so the caller's field can reach the block after registration.
        return BLOCKS.register(name, block);
    }

    /**
     * The lambda defers block.get() until Forge builds the items. This works because Forge
     * registers blocks before items, so the block already exists when the item supplier runs. The
     * creative tab is passed through m_41491_ on a new Item.Properties.
     */
    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        // ModItems.ITEMS is a separate DeferredRegister, so these items appear only if that
        // register is also attached to the event bus; register below attaches BLOCKS alone.
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(),
                new Item.Properties().m_41491_(ModCreativeModeTab.INDUSTRIAL_LITE_TAB)));
    }



    /**
     * Groups the tag-key helpers. Both are private, so any tag constant built with them has to be
     * declared inside Tags itself.
     */
    public static class Tags {


        /**
         * Creating a TagKey only names the tag industrial_lite:<location>. Which blocks belong to
         * it comes from data files, and a tag with no entries matches no block.
         */
        private static TagKey<Block> createBlockTag(String location) {
            // Block tags and item tags live in separate registries, so the same location string
            // can name one tag of each kind without a clash.
            return BlockTags.create(new ResourceLocation("industrial_lite", location));
        }

        /**
         * Same as createBlockTag, but the key targets the item registry, for checks against item
         * stacks rather than block states.
         */
        private static TagKey<Item> createItemTag(String location) {
            // The namespace string is hard-coded here, in createBlockTag and in BLOCKS, so
            // changing the mod id means changing all three strings.
            return ItemTags.create(new ResourceLocation("industrial_lite", location));
        }
    }

    /**
     * Should be called with the mod event bus during mod setup, before the registry events fire.
     * Calling this static method also initializes ModBlocks, so every field registration above
     * happens here if it has not already.
     */
    public static void register(IEventBus eventBus) {
        // No block is created by this call. The stored suppliers run later, when the bus fires the
        // block registry event, and only then do the handles above return values.
        BLOCKS.register(eventBus);
    }
}
