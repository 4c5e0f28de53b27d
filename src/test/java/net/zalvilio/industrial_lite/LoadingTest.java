/*
 * Loads the mod through the shared Host and checks what loading leaves behind. It covers how many
 * registry entries the mod owns, the point of interest, dispenser behaviour and energy packet from
 * common setup, a screen for each menu type, the creative tab's icon and contents, the smelting
 * serializer's JSON reading, and the loot modifier register filling on its event. Every count goes
 * through own, which keeps only values whose key has m_135827_ equal to MOD_ID, so entries of the
 * game or of other mods never change the numbers.
 */
package net.zalvilio.industrial_lite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.block.custom.machines.Generator_Block;
import net.zalvilio.industrial_lite.block.entity.machines.Compressor_Block_Entity;
import net.zalvilio.industrial_lite.item.ModCreativeModeTab;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.loot.ModLootMoifiers;
import net.zalvilio.industrial_lite.networking.ModMessages;
import net.zalvilio.industrial_lite.networking.packet.EnergySyncS2CPacket;
import net.zalvilio.industrial_lite.recipe.Furnace_Recipe;
import net.zalvilio.industrial_lite.recipe.ModRecipes;
import net.zalvilio.industrial_lite.screen.ModMenuTypes;
import net.zalvilio.industrial_lite.villager.ModVillagers;
import standin.Host;

/** The mod as the host loads it: construction, registration, common and client setup (J1-J4, J22). */
class LoadingTest {
    /**
     * One Host serves every test here; the packet test calls newWorld on it and then reads its
     * level and clientLevel fields.
     */
    private static final Host HOST = Host.get();

    /**
     * Turns each value back into its key and counts those whose m_135827_ equals MOD_ID; a
     * registry with none of them gives 0.
     */
    private static long own(IForgeRegistry<?> registry) {
        return registry.getValues().stream().map(v -> key(registry, v))
                .filter(k -> k.m_135827_().equals(Industrial_Lite.MOD_ID)).count();
    }

    /**
     * Taken raw because getKey on an IForgeRegistry<?> cannot accept an Object; the value always
     * comes from that same registry, so the unchecked call fits.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ResourceLocation key(IForgeRegistry registry, Object value) {
        return registry.getKey(value);
    }

    @Test
    void constructionFillsEveryDeferredRegister() {
        assertEquals(91, own(ForgeRegistries.BLOCKS)); // 27 with items + 64 hidden cable variants
        assertEquals(63, own(ForgeRegistries.ITEMS));
        assertEquals(83, own(ForgeRegistries.BLOCK_ENTITY_TYPES)); // 68 of them cables
        assertEquals(8, own(ForgeRegistries.MENU_TYPES));
        assertEquals(9, own(ForgeRegistries.RECIPE_SERIALIZERS));
        assertEquals(1, own(ForgeRegistries.POI_TYPES));
        assertEquals(1, own(ForgeRegistries.VILLAGER_PROFESSIONS));
        // These two registries are looked up by their key through byKey; each must hold exactly
        // two of the mod's entries.
        assertEquals(2, own(ForgeRegistries.byKey(net.minecraft.core.Registry.f_122881_)));
        assertEquals(2, own(ForgeRegistries.byKey(net.minecraft.core.Registry.f_194567_)));
        assertTrue(ModBlocks.GENERATOR.get() instanceof Generator_Block);
    }

    @Test
    void commonSetupRegistersNetworkPoiAndDispenser() {
        // PoiType.forState must map the state m_49966_ gives for the machine block to the
        // recycler's point of interest; orElseThrow fails the test if it maps to none.
        BlockState machine = ModBlocks.MACHINE_BLOCK.get().m_49966_();
        assertEquals(ModVillagers.RECYCLER_BLOCK_POI.get(), PoiType.forState(machine).orElseThrow());
        assertNotNull(DispenserBlock.getBehaviour(ModItems.SCRAP_BOX.get()));

        // The compressor is placed on the server level, and the packet must reach the block entity
        // at the same position in clientLevel, so both the channel and its handler must work.
        HOST.newWorld();
        BlockPos pos = new BlockPos(0, 64, 0);
        HOST.level.m_7731_(pos, ModBlocks.COMPRESSOR.get().m_49966_(), 3);
        ModMessages.sendToClients(new EnergySyncS2CPacket(1234, pos));
        Compressor_Block_Entity client = (Compressor_Block_Entity) HOST.clientLevel.m_7702_(pos);
        assertEquals(1234, client.getEnergyStorage().getEnergyStored());
    }

    @Test
    void clientSetupBindsAScreenToEachMenuType() {
        // These eight types are the 8 counted for MENU_TYPES in the first test.
        List.of(ModMenuTypes.COMPRESSOR_MENU, ModMenuTypes.CRUSHER_MENU, ModMenuTypes.EXTRACTOR_MENU,
                ModMenuTypes.FURNACE_MENU, ModMenuTypes.SAWMILL_MENU, ModMenuTypes.RECYCLER_MENU,
                ModMenuTypes.GENERATOR_MENU, ModMenuTypes.FLUID_GENERATOR_MENU)
                .forEach(type -> assertTrue(MenuScreens.isBound(type.get())));
    }

    @Test
    void creativeTabShowsTheGeneratorAndHoldsAllButTheGuiItems() {
        assertEquals(ModBlocks.GENERATOR.get().m_5456_(), ModCreativeModeTab.INDUSTRIAL_LITE_TAB.m_6976_().m_41720_());
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
            if (id.m_135827_().equals(Industrial_Lite.MOD_ID)) {
                // Both sides are booleans: an item whose id path m_135815_ does not start with
                // "gui_" must be in the tab, and one that does must not; the id names the item on
                // failure.
                assertEquals(!id.m_135815_().startsWith("gui_"), item.m_41471_() == ModCreativeModeTab.INDUSTRIAL_LITE_TAB, id.toString());
            }
        }
        assertTrue(ModBlocks.COMPRESSOR.get().m_5456_().m_41471_() == ModCreativeModeTab.INDUSTRIAL_LITE_TAB);
    }

    @Test
    void smeltingSerializerReadsItsIngredientsAndOutput() {
        Furnace_Recipe recipe = ModRecipes.FURNACE_SERIALIZER.get().m_6729_(new ResourceLocation("test", "smelting"), JsonParser
                .parseString("{\"ingredients\": [{\"item\": \"minecraft:raw_iron\"}], \"output\": {\"item\": \"minecraft:iron_ingot\"}}").getAsJsonObject());
        assertTrue(recipe.m_7527_().get(0).test(new ItemStack(Items.RAW_IRON)));
        assertEquals(Items.IRON_INGOT, recipe.m_8043_().m_41720_());
    }

    @Test
    void lootModifierRegisterFillsOnItsRegistryEvent() {
        IForgeRegistry<?> loot = ForgeRegistries.byKey(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        assertTrue(loot.getValues().isEmpty()); // the mod has no loot modifiers yet
        RegistryObject<Codec<IGlobalLootModifier>> entry =
                ModLootMoifiers.LOOT_MODIFIER_SERIALIZERS.register("test_codec", () -> new Codec<>() {});
        // Posting a RegisterEvent for that registry on the mod bus makes the deferred register add
        // what it holds, including the entry registered just above; entry.get() resolves only
        // after that.
        HOST.modBus.post(new RegisterEvent(loot));
        assertTrue(loot.getValues().contains(entry.get()));
    }
}
