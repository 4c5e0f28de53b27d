/*
 * Defines two configured world-generation features through a Forge deferred register: a tin ore
 * vein with two target block states, and a scattered patch that places the rubber tree block. Both
 * are built lazily inside suppliers, so the mod's blocks must be registered before these entries
 * are resolved. register attaches the register to the mod event bus, and ModPlacedFeatures later
 * reads these entries by holder.
 */
package net.zalvilio.industrial_lite.world.feature;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.features.OreFeatures;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.zalvilio.industrial_lite.block.ModBlocks;

public class ModConfiguredFeatures {
    public static final DeferredRegister<ConfiguredFeature<?, ?>> CONFIGURED_FEATURES =
            DeferredRegister.create(Registry.f_122881_, "industrial_lite");

    /**
     * Memoized, so the target list is built once, on the first get. It pairs TIN_ORE and
     * DEEPSLATE_TIN_ORE each with its own rule test from OreFeatures.
     */
    public static final Supplier<List<OreConfiguration.TargetBlockState>> OVERWORLD_TIN_ORES = Suppliers.memoize(() -> List.of(
            OreConfiguration.m_161021_(OreFeatures.f_195072_,
                    ModBlocks.TIN_ORE.get().m_49966_()), OreConfiguration.m_161021_(OreFeatures.f_195073_,
                    ModBlocks.DEEPSLATE_TIN_ORE.get().m_49966_())));


    /**
     * The second argument sets the vein size to 8.
     */
    public static final RegistryObject<ConfiguredFeature<?, ?>> TIN_ORES = CONFIGURED_FEATURES.register("tin_ore",
            () -> new ConfiguredFeature<>(Feature.f_65731_, new OreConfiguration(
                    OVERWORLD_TIN_ORES.get(), 8)));

    /**
     * Makes 64 placement tries, spread up to 6 blocks horizontally and 2 vertically, and each try
     * places the rubber tree block as a simple block.
     */
    public static final RegistryObject<ConfiguredFeature<?, ?>> RUBBER_TREE = CONFIGURED_FEATURES.register("rubber_tree",
            () -> new ConfiguredFeature<>(Feature.f_65761_,
                    new RandomPatchConfiguration(64, 6, 2, PlacementUtils.m_206495_(Feature.f_65741_,
                    new SimpleBlockConfiguration(BlockStateProvider.m_191382_(ModBlocks.RUBBER_TREE.get())))))
    );

    public static void register(IEventBus eventBus) {
        CONFIGURED_FEATURES.register(eventBus);
    }
}
