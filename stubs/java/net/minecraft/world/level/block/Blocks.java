// Stand-in for net.minecraft.world.level.block.Blocks (Minecraft 1.19.2): not the real code; written from this project's callers.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The vanilla blocks the project names (SRG fields), plus a few host-named ones: the dispenser and
 * the wood blocks the saw mill turns into planks. Each is registered in ForgeRegistries.BLOCKS
 * under its vanilla id.
 */
public class Blocks {
    /**
     * Air is a plain Block here, not the game's own air block class, so it has no air-specific
     * behaviour.
     */
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.of()));
    public static final Block f_50075_ = register("iron_block", new Block(BlockBehaviour.Properties.of().m_60999_()));
    public static final Block f_49996_ = register("iron_ore", new Block(BlockBehaviour.Properties.of().m_60999_()));
    public static final Block f_152468_ = register("deepslate_iron_ore", new Block(BlockBehaviour.Properties.of().m_60999_()));
    public static final Block f_152598_ = register("raw_iron_block", new Block(BlockBehaviour.Properties.of().m_60999_()));
    public static final Block f_50685_ = register("sweet_berry_bush", new SweetBerryBushBlock(BlockBehaviour.Properties.of()));
    /**
     * The cauldrons are plain blocks here, without the game's cauldron classes and the behaviour
     * those give.
     */
    public static final Block f_50256_ = register("cauldron", new Block(BlockBehaviour.Properties.of().m_60999_()));
    /** The water cauldron has a fill level (1..3). */
    public static final Block f_152476_ = register("water_cauldron", new Block(BlockBehaviour.Properties.of().m_60999_()) {
        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
            builder.m_61104_(BlockStateProperties.f_61418_);
        }
    });
    public static final Block f_152477_ = register("lava_cauldron", new Block(BlockBehaviour.Properties.of().m_60999_()));

    public static final Block DISPENSER = register("dispenser", new DispenserBlock(BlockBehaviour.Properties.of().m_60999_()));

    /**
     * These wood blocks are plain blocks with one state each: the logs, wood, stems and hyphae
     * lack the game's axis property, and the fences, gates, slabs and stairs lack its shape and
     * facing properties.
     */
    public static final Block OAK_LOG = register("oak_log", new Block(BlockBehaviour.Properties.of()));
    public static final Block STRIPPED_OAK_LOG = register("stripped_oak_log", new Block(BlockBehaviour.Properties.of()));
    public static final Block OAK_WOOD = register("oak_wood", new Block(BlockBehaviour.Properties.of()));
    public static final Block STRIPPED_OAK_WOOD = register("stripped_oak_wood", new Block(BlockBehaviour.Properties.of()));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(BlockBehaviour.Properties.of()));
    public static final Block OAK_FENCE = register("oak_fence", new Block(BlockBehaviour.Properties.of()));
    public static final Block OAK_FENCE_GATE = register("oak_fence_gate", new Block(BlockBehaviour.Properties.of()));
    public static final Block OAK_SLAB = register("oak_slab", new Block(BlockBehaviour.Properties.of()));
    public static final Block OAK_STAIRS = register("oak_stairs", new Block(BlockBehaviour.Properties.of()));
    public static final Block SPRUCE_LOG = register("spruce_log", new Block(BlockBehaviour.Properties.of()));
    public static final Block STRIPPED_SPRUCE_LOG = register("stripped_spruce_log", new Block(BlockBehaviour.Properties.of()));
    public static final Block SPRUCE_WOOD = register("spruce_wood", new Block(BlockBehaviour.Properties.of()));
    public static final Block STRIPPED_SPRUCE_WOOD = register("stripped_spruce_wood", new Block(BlockBehaviour.Properties.of()));
    public static final Block SPRUCE_PLANKS = register("spruce_planks", new Block(BlockBehaviour.Properties.of()));
    public static final Block SPRUCE_FENCE = register("spruce_fence", new Block(BlockBehaviour.Properties.of()));
    public static final Block SPRUCE_FENCE_GATE = register("spruce_fence_gate", new Block(BlockBehaviour.Properties.of()));
    public static final Block SPRUCE_SLAB = register("spruce_slab", new Block(BlockBehaviour.Properties.of()));
    public static final Block SPRUCE_STAIRS = register("spruce_stairs", new Block(BlockBehaviour.Properties.of()));
    public static final Block CRIMSON_STEM = register("crimson_stem", new Block(BlockBehaviour.Properties.of()));
    public static final Block STRIPPED_CRIMSON_STEM = register("stripped_crimson_stem", new Block(BlockBehaviour.Properties.of()));
    public static final Block CRIMSON_HYPHAE = register("crimson_hyphae", new Block(BlockBehaviour.Properties.of()));
    public static final Block CRIMSON_PLANKS = register("crimson_planks", new Block(BlockBehaviour.Properties.of()));

    /** Host: forces the class initialisation (the registration above). */
    public static void bootstrap() {
    }

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
        return block;
    }
}
