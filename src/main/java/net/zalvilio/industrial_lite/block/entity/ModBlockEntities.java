/*
 * Builds block entity types for machines, solar panels, energy storage blocks and four cable
 * materials, and queues them in one Forge DeferredRegister that targets the block entity type
 * registry under the namespace industrial_lite. Each public static field pairs a lowercase
 * registry path with a lazy supplier. The supplier hands BlockEntityType.Builder a constructor
 * reference of the entity class and the matching ModBlocks entry, so that block must already be
 * registered when the supplier runs. Every entry is queued while the class initializes, in
 * declaration order, and register(IEventBus) both triggers that initialization and subscribes the
 * register to the mod event bus. Forge later fires the registry event, runs each supplier and
 * fills the RegistryObject handles that the rest of the mod reads with get(). There are fifteen
 * machine, panel and storage types first, then seventeen cable types for each material.
 */
package net.zalvilio.industrial_lite.block.entity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.block.entity.Storage.Advanced_Energy_Storage_Entity;
import net.zalvilio.industrial_lite.block.entity.Storage.Basic_Energy_Storage_Entity;
import net.zalvilio.industrial_lite.block.entity.Storage.Echo_Energy_Storage_Entity;
import net.zalvilio.industrial_lite.block.entity.Storage.Enhanced_Energy_Storage_Entity;
import net.zalvilio.industrial_lite.block.entity.cables.Copper.Copper_CableBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Copper.Copper_CableEBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Copper.Copper_CableFBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Copper.Copper_CableIBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Copper.Copper_CableLBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Copper.Copper_CableLCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Copper.Copper_CableLCCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Copper.Copper_CableLTBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Copper.Copper_CableLTCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Copper.Copper_CableSBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Copper.Copper_CableTBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Copper.Copper_CableTCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Copper.Copper_CableTXBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Copper.Copper_CableTXCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Copper.Copper_CableTXCCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Copper.Copper_CableXBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Copper.Copper_CableXCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Echo.Echo_CableBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Echo.Echo_CableEBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Echo.Echo_CableFBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Echo.Echo_CableIBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Echo.Echo_CableLBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Echo.Echo_CableLCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Echo.Echo_CableLCCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Echo.Echo_CableLTBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Echo.Echo_CableLTCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Echo.Echo_CableSBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Echo.Echo_CableTBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Echo.Echo_CableTCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Echo.Echo_CableTXBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Echo.Echo_CableTXCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Echo.Echo_CableTXCCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Echo.Echo_CableXBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Echo.Echo_CableXCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Gold.Gold_CableBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Gold.Gold_CableEBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Gold.Gold_CableFBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Gold.Gold_CableIBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Gold.Gold_CableLBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Gold.Gold_CableLCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Gold.Gold_CableLCCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Gold.Gold_CableLTBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Gold.Gold_CableLTCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Gold.Gold_CableSBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Gold.Gold_CableTBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Gold.Gold_CableTCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Gold.Gold_CableTXBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Gold.Gold_CableTXCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Gold.Gold_CableTXCCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Gold.Gold_CableXBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Gold.Gold_CableXCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Tin.Tin_CableBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Tin.Tin_CableEBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Tin.Tin_CableFBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Tin.Tin_CableIBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Tin.Tin_CableLBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Tin.Tin_CableLCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Tin.Tin_CableLCCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Tin.Tin_CableLTBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Tin.Tin_CableLTCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Tin.Tin_CableSBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Tin.Tin_CableTBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Tin.Tin_CableTCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Tin.Tin_CableTXBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Tin.Tin_CableTXCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Tin.Tin_CableTXCCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Tin.Tin_CableXBlockEntity;
import net.zalvilio.industrial_lite.block.entity.cables.Tin.Tin_CableXCBlockEntity;
import net.zalvilio.industrial_lite.block.entity.machines.Advanced_Solar_Panel_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Basic_Solar_Panel_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Compressor_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Crusher_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Echo_Solar_Panel_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Extractor_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Fluid_Generator_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Furnace_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Generator_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.Recycler_Block_Entity;
import net.zalvilio.industrial_lite.block.entity.machines.SawMill_Block_Entity;

/**
 * Holds only static handles. A RegistryObject such as CRUSHER has no value until the block entity
 * type registry event has run, and calling get() on it earlier throws. Lookups therefore belong in
 * code that runs after registration, not in the static initializers of other classes.
 */
public class ModBlockEntities {
    /**
     * Must stay the first static field. Static initializers run top to bottom, and every field
     * below calls BLOCK_ENTITIES.register while the class initializes, so declaring this lower
     * would hand those calls a null and abort class loading. The mod id becomes the namespace of
     * each entry: the path machine_compressor is registered as industrial_lite:machine_compressor.
     * Reusing any path within this register throws at once.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "industrial_lite");

    // BLOCCHI

    public static final RegistryObject<BlockEntityType<Compressor_Block_Entity>> COMPRESSOR = BLOCK_ENTITIES.register("machine_compressor",
            () -> BlockEntityType.Builder.m_155273_(Compressor_Block_Entity::new, ModBlocks.COMPRESSOR.get()).m_58966_(null));

    /**
     * The Java field is CRUSHER but the id is industrial_lite:machine_crusher. The path, not the
     * field name, is written with each saved block entity, so renaming the path would leave
     * crushers already placed in existing worlds with no registered type to load into. Renaming
     * the field only affects Java references.
     */
    public static final RegistryObject<BlockEntityType<Crusher_Block_Entity>> CRUSHER = BLOCK_ENTITIES.register("machine_crusher",
            () -> BlockEntityType.Builder.m_155273_(Crusher_Block_Entity::new, ModBlocks.CRUSHER.get()).m_58966_(null));

    /**
     * ModBlocks.EXTRACTOR.get() sits inside the lambda, so it is evaluated only when Forge runs
     * the supplier during the registry event, after blocks have been registered. If it were
     * evaluated at field initialization, during mod construction, it would throw, because the
     * block's RegistryObject would still be empty.
     */
    public static final RegistryObject<BlockEntityType<Extractor_Block_Entity>> EXTRACTOR = BLOCK_ENTITIES.register("machine_extractor",
            () -> BlockEntityType.Builder.m_155273_(Extractor_Block_Entity::new, ModBlocks.EXTRACTOR.get()).m_58966_(null));

    /**
     * Every supplier here names exactly one ModBlocks entry, and the field, path, entity class and
     * block all share one stem: FURNACE, machine_furnace, Furnace_Block_Entity and
     * ModBlocks.FURNACE. Nothing in this class checks that these agree, so a new entry must keep
     * all four aligned by hand.
     */
    public static final RegistryObject<BlockEntityType<Furnace_Block_Entity>> FURNACE = BLOCK_ENTITIES.register("machine_furnace",
            () -> BlockEntityType.Builder.m_155273_(Furnace_Block_Entity::new, ModBlocks.FURNACE.get()).m_58966_(null));

    /**
     * The lambda builds a fresh BlockEntityType each time it runs, and the registered instance is
     * the one GENERATOR.get() returns, so other code must go through that handle. As in every
     * entry of this class, the final m_58966_ step receives null.
     */
    public static final RegistryObject<BlockEntityType<Generator_Block_Entity>> GENERATOR = BLOCK_ENTITIES.register("machine_generator",
            () -> BlockEntityType.Builder.m_155273_(Generator_Block_Entity::new, ModBlocks.GENERATOR.get()).m_58966_(null));

    /**
     * The fluid and plain generators get separate paths, machine_fluid_generator and
     * machine_generator, and separate entity classes. Sharing one path would trip the register's
     * duplicate check during class initialization, which shows up as an
     * ExceptionInInitializerError on the first use of ModBlockEntities.
     */
    public static final RegistryObject<BlockEntityType<Fluid_Generator_Block_Entity>> FLUID_GENERATOR = BLOCK_ENTITIES.register("machine_fluid_generator",
            () -> BlockEntityType.Builder.m_155273_(Fluid_Generator_Block_Entity::new, ModBlocks.FLUID_GENERATOR.get()).m_58966_(null));

    /**
     * The recycler uses the machine_ prefix shared by the eight machine paths, from
     * machine_compressor to machine_sawmill. The prefix exists only in the id; the field and the
     * ModBlocks entry are plain RECYCLER.
     */
    public static final RegistryObject<BlockEntityType<Recycler_Block_Entity>> RECYCLER = BLOCK_ENTITIES.register("machine_recycler",
            () -> BlockEntityType.Builder.m_155273_(Recycler_Block_Entity::new, ModBlocks.RECYCLER.get()).m_58966_(null));

    /**
     * The class name mixes case (SawMill) but the path is all lowercase, machine_sawmill. Resource
     * location paths accept only lowercase letters, digits and a few symbols, so a path such as
     * machine_SawMill would be rejected with an exception when the entry is queued.
     */
    public static final RegistryObject<BlockEntityType<SawMill_Block_Entity>> SAWMILL = BLOCK_ENTITIES.register("machine_sawmill",
            () -> BlockEntityType.Builder.m_155273_(SawMill_Block_Entity::new, ModBlocks.SAWMILL.get()).m_58966_(null));

    /**
     * Solar panel ids drop the machine_ prefix, so this one is industrial_lite:basic_solar_panel.
     * Any lookup by id must use that exact form, not a guess built from the machine naming.
     */
    public static final RegistryObject<BlockEntityType<Basic_Solar_Panel_Block_Entity>> BASIC_SOLAR_PANEL = BLOCK_ENTITIES.register("basic_solar_panel",
            () -> BlockEntityType.Builder.m_155273_(Basic_Solar_Panel_Block_Entity::new, ModBlocks.BASIC_SOLAR_PANEL.get()).m_58966_(null));

    /**
     * Each panel tier has its own entity class and its own block, and each supplier names only one
     * block, so every tier needs its own type. The paths differ only in the tier word:
     * advanced_solar_panel against basic_solar_panel.
     */
    public static final RegistryObject<BlockEntityType<Advanced_Solar_Panel_Block_Entity>> ADVANCED_SOLAR_PANEL = BLOCK_ENTITIES.register("advanced_solar_panel",
            () -> BlockEntityType.Builder.m_155273_(Advanced_Solar_Panel_Block_Entity::new, ModBlocks.ADVANCED_SOLAR_PANEL.get()).m_58966_(null));

    /**
     * Echo appears as a panel tier, a storage tier and a cable material. Their paths,
     * echo_solar_panel, energy_storage_echo and the echo_cable family, never coincide, so all
     * three coexist in this one register without tripping its duplicate check.
     */
    public static final RegistryObject<BlockEntityType<Echo_Solar_Panel_Block_Entity>> ECHO_SOLAR_PANEL = BLOCK_ENTITIES.register("echo_solar_panel",
            () -> BlockEntityType.Builder.m_155273_(Echo_Solar_Panel_Block_Entity::new, ModBlocks.ECHO_SOLAR_PANEL.get()).m_58966_(null));

    /**
     * Storage paths invert the word order of the field: BASIC_ENERGY_STORAGE is registered as
     * energy_storage_basic. The saved id of a placed basic storage block is therefore
     * industrial_lite:energy_storage_basic, not basic_energy_storage.
     */
    public static final RegistryObject<BlockEntityType<Basic_Energy_Storage_Entity>> BASIC_ENERGY_STORAGE = BLOCK_ENTITIES.register("energy_storage_basic",
            () -> BlockEntityType.Builder.m_155273_(Basic_Energy_Storage_Entity::new, ModBlocks.BASIC_ENERGY_STORAGE.get()).m_58966_(null));

    /**
     * The storage entity classes come from the Storage package, and their names end in _Entity
     * rather than _Block_Entity. The builder only sees the constructor reference and the ModBlocks
     * entry, so this naming difference has no effect on registration.
     */
    public static final RegistryObject<BlockEntityType<Advanced_Energy_Storage_Entity>> ADVANCED_ENERGY_STORAGE = BLOCK_ENTITIES.register("energy_storage_advanced",
            () -> BlockEntityType.Builder.m_155273_(Advanced_Energy_Storage_Entity::new, ModBlocks.ADVANCED_ENERGY_STORAGE.get()).m_58966_(null));

    /**
     * The enhanced tier has its own class and path, energy_storage_enhanced. Like every entry, it
     * is queued at class initialization but only built when the registry event runs its supplier.
     */
    public static final RegistryObject<BlockEntityType<Enhanced_Energy_Storage_Entity>> ENHANCED_ENERGY_STORAGE = BLOCK_ENTITIES.register("energy_storage_enhanced",
            () -> BlockEntityType.Builder.m_155273_(Enhanced_Energy_Storage_Entity::new, ModBlocks.ENHANCED_ENERGY_STORAGE.get()).m_58966_(null));

    /**
     * This is the last of the fifteen non-cable types. The cable section below repeats one fixed
     * set of seventeen entries for each of its four materials.
     */
    public static final RegistryObject<BlockEntityType<Echo_Energy_Storage_Entity>> ECHO_ENERGY_STORAGE = BLOCK_ENTITIES.register("energy_storage_echo",
            () -> BlockEntityType.Builder.m_155273_(Echo_Energy_Storage_Entity::new, ModBlocks.ECHO_ENERGY_STORAGE.get()).m_58966_(null));

    // CAVI e VARIANTI: TIN
    public static final RegistryObject<BlockEntityType<Tin_CableBlockEntity>> TIN_CABLE =
        BLOCK_ENTITIES.register("tin_cable",
            () -> BlockEntityType.Builder.m_155273_(Tin_CableBlockEntity::new, ModBlocks.TIN_CABLE.get()).m_58966_(null));

    /**
     * Each cable material registers a base path, here tin_cable, plus sixteen suffixed variants
     * running from tin_cable_e to tin_cable_s. The underscore before each suffix keeps every
     * variant path distinct from the base and from the others, and each variant has its own entity
     * class and ModBlocks entry.
     */
    public static final RegistryObject<BlockEntityType<Tin_CableEBlockEntity>> TIN_CABLE_E =
        BLOCK_ENTITIES.register("tin_cable_e",
            () -> BlockEntityType.Builder.m_155273_(Tin_CableEBlockEntity::new, ModBlocks.TIN_CABLE_E.get()).m_58966_(null));

    /**
     * The suffix is lowercased in the path and uppercased in the field and block names, so
     * TIN_CABLE_I resolves to industrial_lite:tin_cable_i. The matching letter in
     * Tin_CableIBlockEntity and ModBlocks.TIN_CABLE_I is the only link between the four names.
     */
    public static final RegistryObject<BlockEntityType<Tin_CableIBlockEntity>> TIN_CABLE_I =
        BLOCK_ENTITIES.register("tin_cable_i",
            () -> BlockEntityType.Builder.m_155273_(Tin_CableIBlockEntity::new, ModBlocks.TIN_CABLE_I.get()).m_58966_(null));

    /**
     * Each variant is a separate registered type, not a state of the base cable. A placed L
     * variant saves the id industrial_lite:tin_cable_l, and renaming that path would break loading
     * of it independently of the other variants.
     */
    public static final RegistryObject<BlockEntityType<Tin_CableLBlockEntity>> TIN_CABLE_L =
        BLOCK_ENTITIES.register("tin_cable_l",
            () -> BlockEntityType.Builder.m_155273_(Tin_CableLBlockEntity::new, ModBlocks.TIN_CABLE_L.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Tin_CableLCBlockEntity>> TIN_CABLE_LC =
        BLOCK_ENTITIES.register("tin_cable_lc",
            () -> BlockEntityType.Builder.m_155273_(Tin_CableLCBlockEntity::new, ModBlocks.TIN_CABLE_LC.get()).m_58966_(null));

    /**
     * The register compares whole paths, so tin_cable_lc and tin_cable_lcc are different entries
     * even though one is a prefix of the other. Only an exact repeat of a path triggers the
     * duplicate error.
     */
    public static final RegistryObject<BlockEntityType<Tin_CableLCCBlockEntity>> TIN_CABLE_LCC =
        BLOCK_ENTITIES.register("tin_cable_lcc",
            () -> BlockEntityType.Builder.m_155273_(Tin_CableLCCBlockEntity::new, ModBlocks.TIN_CABLE_LCC.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Tin_CableLTBlockEntity>> TIN_CABLE_LT =
        BLOCK_ENTITIES.register("tin_cable_lt",
            () -> BlockEntityType.Builder.m_155273_(Tin_CableLTBlockEntity::new, ModBlocks.TIN_CABLE_LT.get()).m_58966_(null));

    /**
     * Tin_CableLTCBlockEntity::new is stored here, not called. Instances are created later through
     * the registered type, so a constructor that fails only shows up when a block entity of this
     * variant is created, not at registration.
     */
    public static final RegistryObject<BlockEntityType<Tin_CableLTCBlockEntity>> TIN_CABLE_LTC =
        BLOCK_ENTITIES.register("tin_cable_ltc",
            () -> BlockEntityType.Builder.m_155273_(Tin_CableLTCBlockEntity::new, ModBlocks.TIN_CABLE_LTC.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Tin_CableTBlockEntity>> TIN_CABLE_T =
        BLOCK_ENTITIES.register("tin_cable_t",
            () -> BlockEntityType.Builder.m_155273_(Tin_CableTBlockEntity::new, ModBlocks.TIN_CABLE_T.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Tin_CableTCBlockEntity>> TIN_CABLE_TC =
        BLOCK_ENTITIES.register("tin_cable_tc",
            () -> BlockEntityType.Builder.m_155273_(Tin_CableTCBlockEntity::new, ModBlocks.TIN_CABLE_TC.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Tin_CableTXBlockEntity>> TIN_CABLE_TX =
        BLOCK_ENTITIES.register("tin_cable_tx",
            () -> BlockEntityType.Builder.m_155273_(Tin_CableTXBlockEntity::new, ModBlocks.TIN_CABLE_TX.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Tin_CableTXCBlockEntity>> TIN_CABLE_TXC =
        BLOCK_ENTITIES.register("tin_cable_txc",
            () -> BlockEntityType.Builder.m_155273_(Tin_CableTXCBlockEntity::new, ModBlocks.TIN_CABLE_TXC.get()).m_58966_(null));

    /**
     * TXCC has the longest suffix in the set. Only the lowercase path tin_cable_txcc is persisted;
     * the uppercase field name can change freely as long as every Java reference follows it.
     */
    public static final RegistryObject<BlockEntityType<Tin_CableTXCCBlockEntity>> TIN_CABLE_TXCC =
        BLOCK_ENTITIES.register("tin_cable_txcc",
            () -> BlockEntityType.Builder.m_155273_(Tin_CableTXCCBlockEntity::new, ModBlocks.TIN_CABLE_TXCC.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Tin_CableXBlockEntity>> TIN_CABLE_X =
        BLOCK_ENTITIES.register("tin_cable_x",
            () -> BlockEntityType.Builder.m_155273_(Tin_CableXBlockEntity::new, ModBlocks.TIN_CABLE_X.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Tin_CableXCBlockEntity>> TIN_CABLE_XC =
        BLOCK_ENTITIES.register("tin_cable_xc",
            () -> BlockEntityType.Builder.m_155273_(Tin_CableXCBlockEntity::new, ModBlocks.TIN_CABLE_XC.get()).m_58966_(null));

    /**
     * F and S are declared after XC, outside the order of the earlier suffixes. Declaration order
     * only sets the order in which entries are queued and does not change their ids.
     */
    public static final RegistryObject<BlockEntityType<Tin_CableFBlockEntity>> TIN_CABLE_F =
        BLOCK_ENTITIES.register("tin_cable_f",
            () -> BlockEntityType.Builder.m_155273_(Tin_CableFBlockEntity::new, ModBlocks.TIN_CABLE_F.get()).m_58966_(null));

    /**
     * S closes the tin set at seventeen entries. The copper section below uses the same suffixes
     * in the same order, with the copper prefix and classes from the cables.Copper package.
     */
    public static final RegistryObject<BlockEntityType<Tin_CableSBlockEntity>> TIN_CABLE_S =
        BLOCK_ENTITIES.register("tin_cable_s",
            () -> BlockEntityType.Builder.m_155273_(Tin_CableSBlockEntity::new, ModBlocks.TIN_CABLE_S.get()).m_58966_(null));

    // CAVI e VARIANTI: COPPER
    public static final RegistryObject<BlockEntityType<Copper_CableBlockEntity>> COPPER_CABLE =
        BLOCK_ENTITIES.register("copper_cable",
            () -> BlockEntityType.Builder.m_155273_(Copper_CableBlockEntity::new, ModBlocks.COPPER_CABLE.get()).m_58966_(null));

    /**
     * Copper entries differ from tin only in the material prefix. The id here is
     * industrial_lite:copper_cable_e, and the block passed is ModBlocks.COPPER_CABLE_E, which must
     * be a distinct block from the tin one or the two types would name the same block.
     */
    public static final RegistryObject<BlockEntityType<Copper_CableEBlockEntity>> COPPER_CABLE_E =
        BLOCK_ENTITIES.register("copper_cable_e",
            () -> BlockEntityType.Builder.m_155273_(Copper_CableEBlockEntity::new, ModBlocks.COPPER_CABLE_E.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Copper_CableIBlockEntity>> COPPER_CABLE_I =
        BLOCK_ENTITIES.register("copper_cable_i",
            () -> BlockEntityType.Builder.m_155273_(Copper_CableIBlockEntity::new, ModBlocks.COPPER_CABLE_I.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Copper_CableLBlockEntity>> COPPER_CABLE_L =
        BLOCK_ENTITIES.register("copper_cable_l",
            () -> BlockEntityType.Builder.m_155273_(Copper_CableLBlockEntity::new, ModBlocks.COPPER_CABLE_L.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Copper_CableLCBlockEntity>> COPPER_CABLE_LC =
        BLOCK_ENTITIES.register("copper_cable_lc",
            () -> BlockEntityType.Builder.m_155273_(Copper_CableLCBlockEntity::new, ModBlocks.COPPER_CABLE_LC.get()).m_58966_(null));

    /**
     * Worked id: the path copper_cable_lcc with the namespace gives
     * industrial_lite:copper_cable_lcc, which is distinct from tin_cable_lcc because the material
     * prefix is part of the path.
     */
    public static final RegistryObject<BlockEntityType<Copper_CableLCCBlockEntity>> COPPER_CABLE_LCC =
        BLOCK_ENTITIES.register("copper_cable_lcc",
            () -> BlockEntityType.Builder.m_155273_(Copper_CableLCCBlockEntity::new, ModBlocks.COPPER_CABLE_LCC.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Copper_CableLTBlockEntity>> COPPER_CABLE_LT =
        BLOCK_ENTITIES.register("copper_cable_lt",
            () -> BlockEntityType.Builder.m_155273_(Copper_CableLTBlockEntity::new, ModBlocks.COPPER_CABLE_LT.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Copper_CableLTCBlockEntity>> COPPER_CABLE_LTC =
        BLOCK_ENTITIES.register("copper_cable_ltc",
            () -> BlockEntityType.Builder.m_155273_(Copper_CableLTCBlockEntity::new, ModBlocks.COPPER_CABLE_LTC.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Copper_CableTBlockEntity>> COPPER_CABLE_T =
        BLOCK_ENTITIES.register("copper_cable_t",
            () -> BlockEntityType.Builder.m_155273_(Copper_CableTBlockEntity::new, ModBlocks.COPPER_CABLE_T.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Copper_CableTCBlockEntity>> COPPER_CABLE_TC =
        BLOCK_ENTITIES.register("copper_cable_tc",
            () -> BlockEntityType.Builder.m_155273_(Copper_CableTCBlockEntity::new, ModBlocks.COPPER_CABLE_TC.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Copper_CableTXBlockEntity>> COPPER_CABLE_TX =
        BLOCK_ENTITIES.register("copper_cable_tx",
            () -> BlockEntityType.Builder.m_155273_(Copper_CableTXBlockEntity::new, ModBlocks.COPPER_CABLE_TX.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Copper_CableTXCBlockEntity>> COPPER_CABLE_TXC =
        BLOCK_ENTITIES.register("copper_cable_txc",
            () -> BlockEntityType.Builder.m_155273_(Copper_CableTXCBlockEntity::new, ModBlocks.COPPER_CABLE_TXC.get()).m_58966_(null));

    /**
     * The copper TXCC entry pairs Copper_CableTXCCBlockEntity with ModBlocks.COPPER_CABLE_TXCC.
     * Pointing it at a tin block by mistake would go unnoticed here, since no code in this class
     * compares the material of the class and the block.
     */
    public static final RegistryObject<BlockEntityType<Copper_CableTXCCBlockEntity>> COPPER_CABLE_TXCC =
        BLOCK_ENTITIES.register("copper_cable_txcc",
            () -> BlockEntityType.Builder.m_155273_(Copper_CableTXCCBlockEntity::new, ModBlocks.COPPER_CABLE_TXCC.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Copper_CableXBlockEntity>> COPPER_CABLE_X =
        BLOCK_ENTITIES.register("copper_cable_x",
            () -> BlockEntityType.Builder.m_155273_(Copper_CableXBlockEntity::new, ModBlocks.COPPER_CABLE_X.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Copper_CableXCBlockEntity>> COPPER_CABLE_XC =
        BLOCK_ENTITIES.register("copper_cable_xc",
            () -> BlockEntityType.Builder.m_155273_(Copper_CableXCBlockEntity::new, ModBlocks.COPPER_CABLE_XC.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Copper_CableFBlockEntity>> COPPER_CABLE_F =
        BLOCK_ENTITIES.register("copper_cable_f",
            () -> BlockEntityType.Builder.m_155273_(Copper_CableFBlockEntity::new, ModBlocks.COPPER_CABLE_F.get()).m_58966_(null));

    /**
     * S closes the copper set at seventeen entries. With tin, that makes thirty-four cable types
     * queued so far, all in the same register.
     */
    public static final RegistryObject<BlockEntityType<Copper_CableSBlockEntity>> COPPER_CABLE_S =
        BLOCK_ENTITIES.register("copper_cable_s",
            () -> BlockEntityType.Builder.m_155273_(Copper_CableSBlockEntity::new, ModBlocks.COPPER_CABLE_S.get()).m_58966_(null));

    // CAVI e VARIANTI: GOLD
    public static final RegistryObject<BlockEntityType<Gold_CableBlockEntity>> GOLD_CABLE =
        BLOCK_ENTITIES.register("gold_cable",
            () -> BlockEntityType.Builder.m_155273_(Gold_CableBlockEntity::new, ModBlocks.GOLD_CABLE.get()).m_58966_(null));

    /**
     * Gold repeats the seventeen-entry pattern, so this entry resolves to
     * industrial_lite:gold_cable_e and takes its classes from the cables.Gold package.
     */
    public static final RegistryObject<BlockEntityType<Gold_CableEBlockEntity>> GOLD_CABLE_E =
        BLOCK_ENTITIES.register("gold_cable_e",
            () -> BlockEntityType.Builder.m_155273_(Gold_CableEBlockEntity::new, ModBlocks.GOLD_CABLE_E.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Gold_CableIBlockEntity>> GOLD_CABLE_I =
        BLOCK_ENTITIES.register("gold_cable_i",
            () -> BlockEntityType.Builder.m_155273_(Gold_CableIBlockEntity::new, ModBlocks.GOLD_CABLE_I.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Gold_CableLBlockEntity>> GOLD_CABLE_L =
        BLOCK_ENTITIES.register("gold_cable_l",
            () -> BlockEntityType.Builder.m_155273_(Gold_CableLBlockEntity::new, ModBlocks.GOLD_CABLE_L.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Gold_CableLCBlockEntity>> GOLD_CABLE_LC =
        BLOCK_ENTITIES.register("gold_cable_lc",
            () -> BlockEntityType.Builder.m_155273_(Gold_CableLCBlockEntity::new, ModBlocks.GOLD_CABLE_LC.get()).m_58966_(null));

    /**
     * The gold LCC supplier reads ModBlocks.GOLD_CABLE_LCC only when the registry event runs it.
     * If that block entry is removed or renamed, the failure appears at compile time or during
     * that event, not when this class loads.
     */
    public static final RegistryObject<BlockEntityType<Gold_CableLCCBlockEntity>> GOLD_CABLE_LCC =
        BLOCK_ENTITIES.register("gold_cable_lcc",
            () -> BlockEntityType.Builder.m_155273_(Gold_CableLCCBlockEntity::new, ModBlocks.GOLD_CABLE_LCC.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Gold_CableLTBlockEntity>> GOLD_CABLE_LT =
        BLOCK_ENTITIES.register("gold_cable_lt",
            () -> BlockEntityType.Builder.m_155273_(Gold_CableLTBlockEntity::new, ModBlocks.GOLD_CABLE_LT.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Gold_CableLTCBlockEntity>> GOLD_CABLE_LTC =
        BLOCK_ENTITIES.register("gold_cable_ltc",
            () -> BlockEntityType.Builder.m_155273_(Gold_CableLTCBlockEntity::new, ModBlocks.GOLD_CABLE_LTC.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Gold_CableTBlockEntity>> GOLD_CABLE_T =
        BLOCK_ENTITIES.register("gold_cable_t",
            () -> BlockEntityType.Builder.m_155273_(Gold_CableTBlockEntity::new, ModBlocks.GOLD_CABLE_T.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Gold_CableTCBlockEntity>> GOLD_CABLE_TC =
        BLOCK_ENTITIES.register("gold_cable_tc",
            () -> BlockEntityType.Builder.m_155273_(Gold_CableTCBlockEntity::new, ModBlocks.GOLD_CABLE_TC.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Gold_CableTXBlockEntity>> GOLD_CABLE_TX =
        BLOCK_ENTITIES.register("gold_cable_tx",
            () -> BlockEntityType.Builder.m_155273_(Gold_CableTXBlockEntity::new, ModBlocks.GOLD_CABLE_TX.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Gold_CableTXCBlockEntity>> GOLD_CABLE_TXC =
        BLOCK_ENTITIES.register("gold_cable_txc",
            () -> BlockEntityType.Builder.m_155273_(Gold_CableTXCBlockEntity::new, ModBlocks.GOLD_CABLE_TXC.get()).m_58966_(null));

    /**
     * The gold TXCC path, gold_cable_txcc, must stay unique across every material. The shared
     * register holds tin, copper, gold and echo cables together, so the material prefix is what
     * keeps these paths apart.
     */
    public static final RegistryObject<BlockEntityType<Gold_CableTXCCBlockEntity>> GOLD_CABLE_TXCC =
        BLOCK_ENTITIES.register("gold_cable_txcc",
            () -> BlockEntityType.Builder.m_155273_(Gold_CableTXCCBlockEntity::new, ModBlocks.GOLD_CABLE_TXCC.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Gold_CableXBlockEntity>> GOLD_CABLE_X =
        BLOCK_ENTITIES.register("gold_cable_x",
            () -> BlockEntityType.Builder.m_155273_(Gold_CableXBlockEntity::new, ModBlocks.GOLD_CABLE_X.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Gold_CableXCBlockEntity>> GOLD_CABLE_XC =
        BLOCK_ENTITIES.register("gold_cable_xc",
            () -> BlockEntityType.Builder.m_155273_(Gold_CableXCBlockEntity::new, ModBlocks.GOLD_CABLE_XC.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Gold_CableFBlockEntity>> GOLD_CABLE_F =
        BLOCK_ENTITIES.register("gold_cable_f",
            () -> BlockEntityType.Builder.m_155273_(Gold_CableFBlockEntity::new, ModBlocks.GOLD_CABLE_F.get()).m_58966_(null));

    /**
     * S closes the gold set. After it, fifty-one cable types are queued, with seventeen more to
     * follow for echo.
     */
    public static final RegistryObject<BlockEntityType<Gold_CableSBlockEntity>> GOLD_CABLE_S =
        BLOCK_ENTITIES.register("gold_cable_s",
            () -> BlockEntityType.Builder.m_155273_(Gold_CableSBlockEntity::new, ModBlocks.GOLD_CABLE_S.get()).m_58966_(null));

    // CAVI e VARIANTI: ECHO
    public static final RegistryObject<BlockEntityType<Echo_CableBlockEntity>> ECHO_CABLE =
        BLOCK_ENTITIES.register("echo_cable",
            () -> BlockEntityType.Builder.m_155273_(Echo_CableBlockEntity::new, ModBlocks.ECHO_CABLE.get()).m_58966_(null));

    /**
     * The echo cable paths start with echo_cable, so echo_cable_e cannot collide with
     * echo_solar_panel or energy_storage_echo even though all three share the echo word.
     */
    public static final RegistryObject<BlockEntityType<Echo_CableEBlockEntity>> ECHO_CABLE_E =
        BLOCK_ENTITIES.register("echo_cable_e",
            () -> BlockEntityType.Builder.m_155273_(Echo_CableEBlockEntity::new, ModBlocks.ECHO_CABLE_E.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Echo_CableIBlockEntity>> ECHO_CABLE_I =
        BLOCK_ENTITIES.register("echo_cable_i",
            () -> BlockEntityType.Builder.m_155273_(Echo_CableIBlockEntity::new, ModBlocks.ECHO_CABLE_I.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Echo_CableLBlockEntity>> ECHO_CABLE_L =
        BLOCK_ENTITIES.register("echo_cable_l",
            () -> BlockEntityType.Builder.m_155273_(Echo_CableLBlockEntity::new, ModBlocks.ECHO_CABLE_L.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Echo_CableLCBlockEntity>> ECHO_CABLE_LC =
        BLOCK_ENTITIES.register("echo_cable_lc",
            () -> BlockEntityType.Builder.m_155273_(Echo_CableLCBlockEntity::new, ModBlocks.ECHO_CABLE_LC.get()).m_58966_(null));

    /**
     * Worked id: echo_cable_lcc becomes industrial_lite:echo_cable_lcc, bound to
     * Echo_CableLCCBlockEntity and ModBlocks.ECHO_CABLE_LCC.
     */
    public static final RegistryObject<BlockEntityType<Echo_CableLCCBlockEntity>> ECHO_CABLE_LCC =
        BLOCK_ENTITIES.register("echo_cable_lcc",
            () -> BlockEntityType.Builder.m_155273_(Echo_CableLCCBlockEntity::new, ModBlocks.ECHO_CABLE_LCC.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Echo_CableLTBlockEntity>> ECHO_CABLE_LT =
        BLOCK_ENTITIES.register("echo_cable_lt",
            () -> BlockEntityType.Builder.m_155273_(Echo_CableLTBlockEntity::new, ModBlocks.ECHO_CABLE_LT.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Echo_CableLTCBlockEntity>> ECHO_CABLE_LTC =
        BLOCK_ENTITIES.register("echo_cable_ltc",
            () -> BlockEntityType.Builder.m_155273_(Echo_CableLTCBlockEntity::new, ModBlocks.ECHO_CABLE_LTC.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Echo_CableTBlockEntity>> ECHO_CABLE_T =
        BLOCK_ENTITIES.register("echo_cable_t",
            () -> BlockEntityType.Builder.m_155273_(Echo_CableTBlockEntity::new, ModBlocks.ECHO_CABLE_T.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Echo_CableTCBlockEntity>> ECHO_CABLE_TC =
        BLOCK_ENTITIES.register("echo_cable_tc",
            () -> BlockEntityType.Builder.m_155273_(Echo_CableTCBlockEntity::new, ModBlocks.ECHO_CABLE_TC.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Echo_CableTXBlockEntity>> ECHO_CABLE_TX =
        BLOCK_ENTITIES.register("echo_cable_tx",
            () -> BlockEntityType.Builder.m_155273_(Echo_CableTXBlockEntity::new, ModBlocks.ECHO_CABLE_TX.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Echo_CableTXCBlockEntity>> ECHO_CABLE_TXC =
        BLOCK_ENTITIES.register("echo_cable_txc",
            () -> BlockEntityType.Builder.m_155273_(Echo_CableTXCBlockEntity::new, ModBlocks.ECHO_CABLE_TXC.get()).m_58966_(null));

    /**
     * As with the other materials, the TXCC variant is its own type. Removing this field would
     * leave ModBlocks.ECHO_CABLE_TXCC without a block entity type from this register, while the
     * block itself stays registered.
     */
    public static final RegistryObject<BlockEntityType<Echo_CableTXCCBlockEntity>> ECHO_CABLE_TXCC =
        BLOCK_ENTITIES.register("echo_cable_txcc",
            () -> BlockEntityType.Builder.m_155273_(Echo_CableTXCCBlockEntity::new, ModBlocks.ECHO_CABLE_TXCC.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Echo_CableXBlockEntity>> ECHO_CABLE_X =
        BLOCK_ENTITIES.register("echo_cable_x",
            () -> BlockEntityType.Builder.m_155273_(Echo_CableXBlockEntity::new, ModBlocks.ECHO_CABLE_X.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<Echo_CableXCBlockEntity>> ECHO_CABLE_XC =
        BLOCK_ENTITIES.register("echo_cable_xc",
            () -> BlockEntityType.Builder.m_155273_(Echo_CableXCBlockEntity::new, ModBlocks.ECHO_CABLE_XC.get()).m_58966_(null));

    /**
     * The echo F variant is declared after XC, as in the other three materials. The order has no
     * effect on the id, echo_cable_f.
     */
    public static final RegistryObject<BlockEntityType<Echo_CableFBlockEntity>> ECHO_CABLE_F =
        BLOCK_ENTITIES.register("echo_cable_f",
            () -> BlockEntityType.Builder.m_155273_(Echo_CableFBlockEntity::new, ModBlocks.ECHO_CABLE_F.get()).m_58966_(null));

    /**
     * The last entry brings the cable total to sixty-eight and the whole register to eighty-three
     * types, all queued before the subscription in register below.
     */
    public static final RegistryObject<BlockEntityType<Echo_CableSBlockEntity>> ECHO_CABLE_S =
        BLOCK_ENTITIES.register("echo_cable_s",
            () -> BlockEntityType.Builder.m_155273_(Echo_CableSBlockEntity::new, ModBlocks.ECHO_CABLE_S.get()).m_58966_(null));

    /**
     * Calling this static method first runs the class's static initialization, so every field
     * above has queued its entry before the DeferredRegister is attached. It must be called during
     * mod construction, before the registry events fire, or none of these types are registered.
     */
    public static void register(IEventBus eventBus) {
        // This subscribes the DeferredRegister to the given bus so that it handles the registry
        // event. The bus passed must be the mod event bus, which carries registry events, and the
        // call should be made only once.
        BLOCK_ENTITIES.register(eventBus);
    }
}
