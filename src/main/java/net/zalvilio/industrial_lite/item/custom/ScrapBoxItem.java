/*
 * Turns a scrap box into one randomly drawn item, either when a player uses it or when a dispenser
 * fires it. chooseRandomItem does the draw for both paths: it weights every ScrapBox_Recipe's
 * result item by that recipe's chance. Each constructed ScrapBoxItem records itself in a static
 * list, and during common setup CommonHandler registers the shared dispense behavior for each
 * recorded item. The dispenser path first offers the drawn item to an adjacent item handler and
 * drops it into the world only if none takes it.
 */
package net.zalvilio.industrial_lite.item.custom;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.zalvilio.industrial_lite.recipe.ScrapBox_Recipe;

import org.jetbrains.annotations.Nullable;

public class ScrapBoxItem extends Item {
    /**
     * Filled only by the constructor and read only by CommonHandler.onCommonSetup, so an item
     * constructed after setup has run never gets the dispense behavior.
     */
    private static final List<ScrapBoxItem> SCRAP_BOX = new ArrayList<>();
    public ScrapBoxItem(Properties pProperties) {
        super(pProperties);
        SCRAP_BOX.add(this);
    }

    // Dispense behavior
    private static final DispenseItemBehavior SCRAP_BOX_DISPENSE_BEHAVIOR = (source, stack) -> {
        Direction face = source.m_6414_().m_61143_(DispenserBlock.f_52659_);
        try {
            Level level = source.m_7727_();
            BlockPos pos = source.m_7961_().m_121945_(face);
            ItemStack dropStack = chooseRandomItem(level);
            // Nothing was drawn, so nothing is dispensed and the boxes stay in the dispenser.
            if (dropStack == null) {
                return stack;
            }
            // An AtomicBoolean because the capability callback is a lambda and cannot reassign a
            // local; once true, it ends the slot loop and stops further neighbours from being
            // probed.
            AtomicBoolean hasInserted = new AtomicBoolean(false);
            // Neighbours of pos are probed in Direction.values() order, so an earlier direction
            // wins when several could accept the drop. The neighbour opposite face is the
            // dispenser's own position, so the dispenser's block entity is probed like any other.
            for (Direction dir : Direction.values())
            {
                BlockEntity tile;
                tile = level.m_7702_(pos.m_121955_(dir.m_122436_()));
                if (tile != null && !hasInserted.get())
                {
                    tile.getCapability(ForgeCapabilities.ITEM_HANDLER, dir.m_122424_()).ifPresent((itemHandler) -> {
                        for (int i = 0; i < itemHandler.getSlots() && !hasInserted.get(); i++)
                        {
                            // An empty slot is tried, and an occupied slot only if the item matches
                            // and the combined count stays within the slot stack's limit. The drop
                            // counts as inserted only when the handler takes it (a slot may refuse).
                            if (itemHandler.getStackInSlot(i).m_41619_()) // If slot is empty
                            {
                                assert(dropStack != null);
                                // insertItem with simulate false really inserts and returns what
                                // it did not accept, so an empty remainder means the whole drop
                                // went in.
                                hasInserted.set(itemHandler.insertItem(i, dropStack, false).m_41619_());
                            }
                            else
                            {
                                assert(dropStack != null);
                                if (itemHandler.getStackInSlot(i).m_41720_().equals(dropStack.m_41720_()) && // If the items match
                                        itemHandler.getStackInSlot(i).m_41613_() + dropStack.m_41613_() <= itemHandler.getStackInSlot(i).m_41741_())
                                {
                                    hasInserted.set(itemHandler.insertItem(i, dropStack, false).m_41619_());
                                }
                            }
                        }
                    });
                }
            }
            // Reached when no neighbour offered a handler or every slot refused; the item is then
            // spawned at pos with a sound instead.
            if (!hasInserted.get())
            {
                assert(dropStack != null);
                ItemEntity item = new ItemEntity(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), dropStack);
                level.m_7967_(item);
                level.m_5594_(null, pos, SoundEvents.f_11796_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
        } catch (Exception exception) {
            // The error is logged and the early return skips the code after the try block, leaving
            // the boxes in the dispenser.
            DispenseItemBehavior.f_181892_.error("Error while dispensing item from dispenser at {}", source.m_7961_(), exception);
            return stack;
        }
        stack.m_41774_(1);
        source.m_7727_().m_142346_(null, GameEvent.f_157810_, source.m_7961_());
        return stack;
    };

    /**
     * onCommonSetup skips items whose behavior is null, so an override returning null leaves that
     * item out of dispenser handling; this version returns the one shared lambda for every
     * instance.
     */
    @Nullable
    protected DispenseItemBehavior createDispenseBehavior() {
        return SCRAP_BOX_DISPENSE_BEHAVIOR; // Attach dispense behavior
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand ) {
        // Acts only when pLevel.m_5776_() is false and the main hand was used; off-hand use falls
        // straight through to the superclass result.
        if (!pLevel.m_5776_() && pUsedHand.equals(InteractionHand.MAIN_HAND)) {
            ItemStack drawnItem = chooseRandomItem(pLevel);
            if(drawnItem != null)
            {
                pPlayer.m_36356_(drawnItem);
            }
            // One box is taken from the main-hand stack even when the draw returned null, so a use
            // can consume a box and give nothing.
            pPlayer.m_21120_(InteractionHand.MAIN_HAND).m_41774_(1);
        }
        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }

    /**
     * Weighted draw: each chance is divided by the sum of all chances, then a uniform float in [0,
     * 1) is compared with the running total. With chances 2 and 6 the shares are 0.25 and 0.75; a
     * roll of 0.6 is above 0.25 but not above 1.0, so the second recipe's item is returned.
     */
    @Nullable
    private static ItemStack chooseRandomItem(Level pLevel)
    {
        List<Item> items = new ArrayList<>();
        List<Float> probabilities = new ArrayList<>();

        RecipeManager rm = pLevel.m_7465_();
        List<ScrapBox_Recipe> recipes = rm.m_44013_(ScrapBox_Recipe.Type.INSTANCE);

        float totalProbability = 0;
        for (ScrapBox_Recipe recipe : recipes) {
            items.add(recipe.m_8043_().m_41720_());
            float chance = recipe.GetChance();
            probabilities.add(chance);
            totalProbability += chance;
        }

        // Normalize the probabilities
        if (totalProbability > 0) {
            // Skipped when the sum is zero, so nothing is divided by zero; if recipes exist but
            // every chance is zero, the running total stays 0 and only a roll of exactly 0 returns
            // an item.
            for (int i = 0; i < probabilities.size(); i++) {
                probabilities.set(i, probabilities.get(i) / totalProbability);
            }
        }

        // Generate a random number between 0 and 1
        Random random = new Random();
        float randNum = random.nextFloat();

        float cumulativeProb = 0;
        for (int i = 0; i < probabilities.size(); i++) {
            cumulativeProb += probabilities.get(i);
            if (randNum <= cumulativeProb) {
                return new ItemStack(items.get(i));
            }
        }
        return null;
    }

    /**
     * Subscribed on the mod event bus, so onCommonSetup runs during common setup and sees each
     * item constructed before then.
     */
    @Mod.EventBusSubscriber(modid = "industrial_lite", bus = Mod.EventBusSubscriber.Bus.MOD)
    private static class CommonHandler
    {
        @SubscribeEvent
        public static void onCommonSetup(FMLCommonSetupEvent event) {
            SCRAP_BOX.forEach(item -> {
                DispenseItemBehavior dispenseBehavior = item.createDispenseBehavior();
                if (dispenseBehavior != null)
                {
                    DispenserBlock.m_52672_(item, dispenseBehavior);
                }
            });
        }
    }
}
