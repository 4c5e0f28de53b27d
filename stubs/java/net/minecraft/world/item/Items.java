// Stand-in for net.minecraft.world.item.Items (Minecraft 1.19.2 / Forge / JEI): not the real code; written from this project's callers.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The vanilla items the project names (SRG fields; which item each is was read from how the
 * project uses it), plus host-named ones: the block items of the blocks in Blocks, the members of
 * the vanilla tags in stubs/resources, and the inputs and results of the stand-in's vanilla
 * recipes. Each is registered in ForgeRegistries.ITEMS under its vanilla id.
 */
public class Items {
    /** AIR */
    public static final Item f_41852_ = block(Blocks.f_50016_);

    // Buckets (Forge gives each the fluid handler item capability)
    /** BUCKET */
    public static final Item f_42446_ = register("bucket", new BucketItem(Fluids.EMPTY, new Item.Properties().m_41487_(16)));
    /** WATER_BUCKET */
    public static final Item f_42447_ = register("water_bucket", new BucketItem(Fluids.f_76193_, new Item.Properties().m_41487_(1)));
    /** LAVA_BUCKET */
    public static final Item f_42448_ = register("lava_bucket", new BucketItem(Fluids.f_76195_, new Item.Properties().m_41487_(1)));

    // Trades and the rubber bush
    /** EMERALD, the villager's payment */
    public static final Item f_42616_ = item("emerald");
    /** COPPER_INGOT (traded 4 at level 2, next to tin and carbon ingots) */
    public static final Item f_151049_ = item("copper_ingot");
    /** ECHO_SHARD (a 1.19 item traded at level 5; the mod has echo plates and cables) */
    public static final Item f_220224_ = item("echo_shard");
    /** BONE_MEAL */
    public static final Item f_42499_ = item("bone_meal");
    /** SHEARS */
    public static final Item f_42574_ = tool("shears");

    // Generator fuels (GeneratorRecipe_Helper, in the order of the vanilla furnace fuel list)
    /** COAL_BLOCK (burn value 36) */
    public static final Item f_42200_ = placeable("coal_block");
    /** COAL */
    public static final Item f_42413_ = item("coal");
    /** CHARCOAL */
    public static final Item f_42414_ = item("charcoal");
    /** FISHING_ROD */
    public static final Item f_42523_ = tool("fishing_rod");
    /** LADDER */
    public static final Item f_41963_ = placeable("ladder");
    /** WOODEN_SWORD */
    public static final Item f_42420_ = tool("wooden_sword");
    /** WOODEN_SHOVEL */
    public static final Item f_42421_ = tool("wooden_shovel");
    /** WOODEN_PICKAXE */
    public static final Item f_42422_ = tool("wooden_pickaxe");
    /** WOODEN_AXE */
    public static final Item f_42423_ = tool("wooden_axe");
    /** WOODEN_HOE */
    public static final Item f_42424_ = tool("wooden_hoe");
    /** BOWL */
    public static final Item f_42399_ = item("bowl");
    /** DRIED_KELP_BLOCK (burn value 8) */
    public static final Item f_42515_ = placeable("dried_kelp_block");
    /** CROSSBOW */
    public static final Item f_42717_ = tool("crossbow");
    /** BAMBOO */
    public static final Item f_41911_ = placeable("bamboo");
    /** DEAD_BUSH */
    public static final Item f_41866_ = placeable("dead_bush");
    /** SCAFFOLDING */
    public static final Item f_42340_ = placeable("scaffolding");
    /** CARTOGRAPHY_TABLE */
    public static final Item f_42771_ = placeable("cartography_table");
    /** FLETCHING_TABLE */
    public static final Item f_42772_ = placeable("fletching_table");
    /** SMITHING_TABLE */
    public static final Item f_42775_ = placeable("smithing_table");
    /** COMPOSTER */
    public static final Item f_42726_ = placeable("composter");
    /** AZALEA */
    public static final Item f_151012_ = placeable("azalea");
    /** FLOWERING_AZALEA */
    public static final Item f_151013_ = placeable("flowering_azalea");
    /** MANGROVE_ROOTS */
    public static final Item f_220180_ = placeable("mangrove_roots");

    // Block items of the blocks in Blocks (the wood ones feed the saw mill)
    public static final Item IRON_BLOCK = block(Blocks.f_50075_);
    public static final Item IRON_ORE = block(Blocks.f_49996_);
    public static final Item OAK_LOG = block(Blocks.OAK_LOG);
    public static final Item STRIPPED_OAK_LOG = block(Blocks.STRIPPED_OAK_LOG);
    public static final Item OAK_WOOD = block(Blocks.OAK_WOOD);
    public static final Item STRIPPED_OAK_WOOD = block(Blocks.STRIPPED_OAK_WOOD);
    public static final Item OAK_PLANKS = block(Blocks.OAK_PLANKS);
    public static final Item OAK_FENCE = block(Blocks.OAK_FENCE);
    public static final Item OAK_FENCE_GATE = block(Blocks.OAK_FENCE_GATE);
    public static final Item OAK_SLAB = block(Blocks.OAK_SLAB);
    public static final Item OAK_STAIRS = block(Blocks.OAK_STAIRS);
    public static final Item SPRUCE_LOG = block(Blocks.SPRUCE_LOG);
    public static final Item STRIPPED_SPRUCE_LOG = block(Blocks.STRIPPED_SPRUCE_LOG);
    public static final Item SPRUCE_WOOD = block(Blocks.SPRUCE_WOOD);
    public static final Item STRIPPED_SPRUCE_WOOD = block(Blocks.STRIPPED_SPRUCE_WOOD);
    public static final Item SPRUCE_PLANKS = block(Blocks.SPRUCE_PLANKS);
    public static final Item SPRUCE_FENCE = block(Blocks.SPRUCE_FENCE);
    public static final Item SPRUCE_FENCE_GATE = block(Blocks.SPRUCE_FENCE_GATE);
    public static final Item SPRUCE_SLAB = block(Blocks.SPRUCE_SLAB);
    public static final Item SPRUCE_STAIRS = block(Blocks.SPRUCE_STAIRS);
    public static final Item CRIMSON_STEM = block(Blocks.CRIMSON_STEM);
    public static final Item STRIPPED_CRIMSON_STEM = block(Blocks.STRIPPED_CRIMSON_STEM);
    public static final Item CRIMSON_HYPHAE = block(Blocks.CRIMSON_HYPHAE);
    public static final Item CRIMSON_PLANKS = block(Blocks.CRIMSON_PLANKS);

    // Other members of the vanilla and Forge tags the fuel list reads
    public static final Item OAK_DOOR = placeable("oak_door");
    public static final Item OAK_TRAPDOOR = placeable("oak_trapdoor");
    public static final Item OAK_PRESSURE_PLATE = placeable("oak_pressure_plate");
    public static final Item OAK_BUTTON = placeable("oak_button");
    public static final Item OAK_SIGN = register("oak_sign", new PlaceableItem("oak_sign", new Item.Properties().m_41487_(16)));
    public static final Item OAK_BOAT = tool("oak_boat");
    public static final Item OAK_SAPLING = placeable("oak_sapling");
    public static final Item WHITE_WOOL = placeable("white_wool");
    public static final Item WHITE_CARPET = placeable("white_carpet");
    public static final Item WHITE_BANNER = register("white_banner", new PlaceableItem("white_banner", new Item.Properties().m_41487_(16)));
    public static final Item STICK = item("stick");
    public static final Item BLAZE_ROD = item("blaze_rod");
    public static final Item CHEST = placeable("chest");
    public static final Item BARREL = placeable("barrel");
    public static final Item BOOKSHELF = placeable("bookshelf");

    // Dyes and what the stand-in's vanilla recipes make them from (the extractor's dye recipes)
    public static final Item WHITE_DYE = item("white_dye");
    public static final Item YELLOW_DYE = item("yellow_dye");
    public static final Item RED_DYE = item("red_dye");
    public static final Item GREEN_DYE = item("green_dye");
    public static final Item BLUE_DYE = item("blue_dye");
    public static final Item DANDELION = placeable("dandelion");
    public static final Item POPPY = placeable("poppy");
    public static final Item CACTUS = placeable("cactus");
    public static final Item LAPIS_LAZULI = item("lapis_lazuli");

    // Materials of the stand-in's vanilla smelting and crafting recipes
    public static final Item RAW_IRON = item("raw_iron");
    public static final Item IRON_INGOT = item("iron_ingot");
    public static final Item RAW_COPPER = item("raw_copper");
    public static final Item RAW_GOLD = item("raw_gold");
    public static final Item GOLD_INGOT = item("gold_ingot");
    public static final Item COBBLESTONE = placeable("cobblestone");
    public static final Item STONE = placeable("stone");
    public static final Item SAND = placeable("sand");
    public static final Item GLASS = placeable("glass");

    /** Host: forces the class initialisation (the registration above). */
    public static void bootstrap() {
    }

    private static Item item(String id) {
        return register(id, new Item(new Item.Properties()));
    }

    /**
     * A vanilla block item whose block the stand-in lacks: a plain item with the block's
     * description id ("block.minecraft.<id>"), which the saw mill reads.
     */
    private static Item placeable(String id) {
        return register(id, new PlaceableItem(id, new Item.Properties()));
    }

    private static class PlaceableItem extends Item {
        private final String id;

        PlaceableItem(String id, Item.Properties properties) {
            super(properties);
            this.id = id;
        }

        @Override
        public String m_5524_() {
            return "block.minecraft." + id;
        }
    }

    /** Tools, weapons and boats stack to 1. */
    private static Item tool(String id) {
        return register(id, new Item(new Item.Properties().m_41487_(1)));
    }

    /** The block's item, under the block's id. */
    private static Item block(Block block) {
        return register(ForgeRegistries.BLOCKS.getKey(block).m_135815_(), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item);
        return item;
    }
}
