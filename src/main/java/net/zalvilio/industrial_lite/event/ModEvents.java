/*
 * Adds eleven trades to the villager profession held in ModVillagers.SCRAP_COLLECTOR when Forge
 * fires its villager-trades event, and leaves other professions' trades untouched. Each block
 * repeats the same profession check, picks a level from 1 to 5 and appends one listing to that
 * level's list, so listings at the same level appear in the order written. Most listings take mod
 * items and give one of the vanilla item in Items.f_42616_. Three, at levels 4 and 5, go the other
 * way and sell mod items for stacks of scrap.
 */
package net.zalvilio.industrial_lite.event;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.zalvilio.industrial_lite.block.ModBlocks;
import net.zalvilio.industrial_lite.item.ModItems;
import net.zalvilio.industrial_lite.villager.ModVillagers;

@Mod.EventBusSubscriber(modid = "industrial_lite")
public class ModEvents {
    /**
     * Forge calls this for each profession while trade tables are built; the VillagerTradesEvent
     * parameter type alone selects which events reach it.
     */
    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        // Every block tests the same profession, so either all eleven listings are added or none;
        // the checks are separate ifs, not an else-if chain.
        if(event.getType() == ModVillagers.SCRAP_COLLECTOR.get()) {
            // The map is keyed by villager level, and get returns that level's list. The code
            // relies on a list existing for each level it uses (1 to 5), since add on a null list
            // would throw.
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            // Built once per event and captured by the lambda, so every offer this listing creates
            // returns this same ItemStack instance as its result.
            ItemStack stack = new ItemStack(Items.f_42616_, 1);
            int villagerLevel = 1;
            // The listing ignores both of its arguments. The MerchantOffer arguments are cost,
            // result, max uses, villager XP and price multiplier. Here 1 scrap buys 1 of the
            // result, 16 times before a restock, granting 8 XP, and the 0.00f multiplier keeps
            // demand and reputation from shifting the price.
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModItems.SCRAP.get(), 1),
                    stack, 16, 8, 0.00f));
        }

        if(event.getType() == ModVillagers.SCRAP_COLLECTOR.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            ItemStack stack = new ItemStack(Items.f_42616_, 1);
            int villagerLevel = 1;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModItems.RUBBER.get(), 16),
                    stack, 16, 8, 0.00f));
        }

        if(event.getType() == ModVillagers.SCRAP_COLLECTOR.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            ItemStack stack = new ItemStack(Items.f_42616_, 1);
            int villagerLevel = 2;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModItems.TIN_INGOT.get(), 8),
                    stack, 16, 8, 0.00f));
        }

        if(event.getType() == ModVillagers.SCRAP_COLLECTOR.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            ItemStack stack = new ItemStack(Items.f_42616_, 1);
            int villagerLevel = 2;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModItems.CARBON_INGOT.get(), 8),
                    stack, 16, 8, 0.00f));
        }

        if(event.getType() == ModVillagers.SCRAP_COLLECTOR.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            ItemStack stack = new ItemStack(Items.f_42616_, 1);
            int villagerLevel = 2;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_151049_, 4),
                    stack, 16, 8, 0.00f));
        }

        if(event.getType() == ModVillagers.SCRAP_COLLECTOR.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            ItemStack stack = new ItemStack(Items.f_42616_, 1);
            int villagerLevel = 3;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModItems.COMPRESSED_CARBON.get(), 5),
                    stack, 16, 8, 0.00f));
        }

        // Level 4 listings allow 12 uses instead of 16; level 5 drops to 4 uses, and to 2 for the
        // last one.
        if(event.getType() == ModVillagers.SCRAP_COLLECTOR.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            ItemStack stack = new ItemStack(Items.f_42616_, 1);
            int villagerLevel = 4;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModItems.RAW_DIAMOND.get(), 1),
                    stack, 12, 8, 0.00f));
        }

        // Reverses the direction: here 8 scrap buys one ELECTRIC_CHIP, so the villager sells a mod
        // item rather than buying one.
        if(event.getType() == ModVillagers.SCRAP_COLLECTOR.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModItems.ELECTRIC_CHIP.get(), 1);
            int villagerLevel = 4;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModItems.SCRAP.get(), 8),
                    stack, 12, 8, 0.00f));
        }

        if(event.getType() == ModVillagers.SCRAP_COLLECTOR.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModBlocks.MACHINE_BLOCK.get(), 1);
            int villagerLevel = 5;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModItems.SCRAP.get(), 16),
                    stack, 4, 8, 0.00f));
        }

        if(event.getType() == ModVillagers.SCRAP_COLLECTOR.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            ItemStack stack = new ItemStack(Items.f_42616_, 1);
            int villagerLevel = 5;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_220224_, 1),
                    stack, 4, 8, 0.00f));
        }

        if(event.getType() == ModVillagers.SCRAP_COLLECTOR.get()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
            ItemStack stack = new ItemStack(ModItems.SCRAP_BOX.get(), 1);
            int villagerLevel = 5;
            trades.get(villagerLevel).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(ModItems.SCRAP.get(), 32),
                    stack, 2, 8, 0.00f));
        }
    }
}
