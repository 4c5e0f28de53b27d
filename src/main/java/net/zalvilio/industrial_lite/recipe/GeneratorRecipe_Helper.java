/*
 * Decides which item stacks count as generator fuel and what each is worth, using one fixed
 * sequence of exact item checks (m_150930_) and tag checks (m_204117_). isFuel and GetBurnValue
 * test the same conditions in the same order, and every branch of GetBurnValue sets at least 1. So
 * a stack passes isFuel exactly when GetBurnValue returns a nonzero value. GetFuelIngredients
 * scans the whole item registry through isFuel to build an ingredient list. A new fuel has to be
 * added to both isFuel and GetBurnValue, in matching position, or the two disagree.
 */
package net.zalvilio.industrial_lite.recipe;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

public class GeneratorRecipe_Helper {

    /**
     * Evaluation stops at the first true check. Only the item and its tags are examined, never the
     * stack count.
     */
    public static boolean isFuel(ItemStack fuel) {
        return fuel.m_150930_(Items.f_42200_) || fuel.m_150930_(Items.f_42413_)
                || fuel.m_150930_(Items.f_42414_)
        || fuel.m_204117_(ItemTags.f_13182_)
        || fuel.m_204117_(ItemTags.f_13168_) || fuel.m_204117_(ItemTags.f_13174_)
                || fuel.m_204117_(ItemTags.f_13175_) || fuel.m_204117_(ItemTags.f_13178_) ||
                fuel.m_204117_(ItemTags.f_13177_) || fuel.m_204117_(ItemTags.f_13176_) || fuel.m_204117_(ItemTags.f_13191_)
        || fuel.m_150930_(Items.f_42523_) || fuel.m_150930_(Items.f_41963_) || fuel.m_204117_(ItemTags.f_13157_)
        || fuel.m_150930_(Items.f_42421_) || fuel.m_150930_(Items.f_42420_)
                || fuel.m_150930_(Items.f_42424_)
                || fuel.m_150930_(Items.f_42423_) || fuel.m_150930_(Items.f_42422_) || fuel.m_204117_(ItemTags.f_13173_)
        || fuel.m_204117_(ItemTags.f_13155_) || fuel.m_204117_(ItemTags.f_13170_) || fuel.m_204117_(ItemTags.f_13167_)
                || fuel.m_204117_(ItemTags.f_13180_)
        || fuel.m_150930_(Items.f_42399_)
        || fuel.m_204117_(ItemTags.f_215867_)
        || fuel.m_150930_(Items.f_42515_) || fuel.m_150930_(Items.f_42717_) || fuel.m_150930_(Items.f_41911_)
        || fuel.m_150930_(Items.f_41866_) || fuel.m_150930_(Items.f_42340_) || fuel.m_204117_(Tags.Items.FENCE_GATES_WOODEN) || fuel.m_204117_(Tags.Items.BARRELS_WOODEN) || fuel.m_204117_(Tags.Items.CHESTS_WOODEN)
                || fuel.m_204117_(Tags.Items.RODS_WOODEN) || fuel.m_204117_(Tags.Items.BOOKSHELVES) || fuel.m_204117_(Tags.Items.RODS_BLAZE)
        || fuel.m_150930_(Items.f_42771_) || fuel.m_150930_(Items.f_42772_) || fuel.m_150930_(Items.f_42775_)
                || fuel.m_150930_(Items.f_42726_) || fuel.m_150930_(Items.f_151012_) || fuel.m_150930_(Items.f_151013_) || fuel.m_150930_(Items.f_220180_);
    }

    /**
     * Builds one ingredient per accepted item, each from a count-1 stack, in registry iteration
     * order. Tag-based checks depend on the tag data present when this is called.
     */
    public static NonNullList<Ingredient> GetFuelIngredients(){
        NonNullList<Ingredient> inputs = NonNullList.m_122779_();
        // Copies the registry values into a list before iterating, so the loop works over a fixed
        // snapshot.
        List<Item> items = ForgeRegistries.ITEMS.getValues().stream().toList();

        for(Item item : items) {
            // A count-1 stack is enough because isFuel ignores count.
            ItemStack fuel = new ItemStack(item, 1);
            if(isFuel(fuel))
                inputs.add(Ingredient.m_43927_(fuel));
        }

        return inputs;
    }

    /**
     * The first matching branch wins, so a stack that passes several checks gets the earliest
     * one's value. For example, an item in both the f_13182_ and f_13168_ tags yields 3, not 2. A
     * stack that matches nothing returns 0.
     */
    public static int GetBurnValue(ItemStack input) {
        int burnValue = 0;

        // This first check carries the largest value, 36. The next largest are 12 for the
        // RODS_BLAZE tag and 8 for Items.f_42515_; all others are 1 to 4.
        if (input.m_150930_(Items.f_42200_))
            burnValue = 36;

        else if (input.m_150930_(Items.f_42413_))
            burnValue = 4;
        else if(input.m_150930_(Items.f_42414_))
            burnValue = 4;
        else if (input.m_204117_(ItemTags.f_13182_))
            burnValue = 3;
        else if (input.m_204117_(ItemTags.f_13168_))
            burnValue = 2;
        else if (input.m_204117_(ItemTags.f_13174_))
            burnValue = 2;
        else if (input.m_204117_(ItemTags.f_13175_))
            burnValue = 1;
        else if (input.m_204117_(ItemTags.f_13178_))
            burnValue = 2;
        else if (input.m_204117_(ItemTags.f_13177_))
            burnValue = 2;
        else if (input.m_204117_(ItemTags.f_13176_))
            burnValue = 2;
        else if (input.m_204117_(ItemTags.f_13191_))
            burnValue = 2;
        else if (input.m_150930_(Items.f_42523_))
            burnValue = 2;
        else if (input.m_150930_(Items.f_41963_))
            burnValue = 2;
        else if (input.m_204117_(ItemTags.f_13157_))
            burnValue = 2;
        else if (input.m_150930_(Items.f_42421_))
            burnValue = 2;
        else if (input.m_150930_(Items.f_42420_))
            burnValue = 2;
        else if (input.m_150930_(Items.f_42424_))
            burnValue = 2;
        else if (input.m_150930_(Items.f_42423_))
            burnValue = 2;
        else if (input.m_150930_(Items.f_42422_))
            burnValue = 2;
        else if (input.m_204117_(ItemTags.f_13173_))
            burnValue = 2;
        else if (input.m_204117_(ItemTags.f_13155_))
            burnValue = 4;
        else if (input.m_204117_(ItemTags.f_13170_))
            burnValue = 1;
        else if (input.m_204117_(ItemTags.f_13167_))
            burnValue = 1;
        else if (input.m_204117_(ItemTags.f_13180_))
            burnValue = 1;
        else if (input.m_150930_(Items.f_42399_))
            burnValue = 2;
        else if (input.m_204117_(ItemTags.f_215867_))
            burnValue = 1;
        else if (input.m_150930_(Items.f_42515_))
            burnValue = 8;
        else if (input.m_150930_(Items.f_42717_))
            burnValue = 2;
        else if (input.m_150930_(Items.f_41911_))
            burnValue = 1;
        else if (input.m_150930_(Items.f_41866_))
            burnValue = 1;
        else if (input.m_150930_(Items.f_42340_))
            burnValue = 1;
        else if (input.m_204117_(Tags.Items.FENCE_GATES_WOODEN))
            burnValue = 2;
        else if (input.m_204117_(Tags.Items.BARRELS_WOODEN))
            burnValue = 2;
        else if (input.m_204117_(Tags.Items.CHESTS_WOODEN))
            burnValue = 2;
        else if (input.m_204117_(Tags.Items.RODS_WOODEN))
            burnValue = 2;
        else if (input.m_204117_(Tags.Items.BOOKSHELVES))
            burnValue = 2;
        else if (input.m_204117_(Tags.Items.RODS_BLAZE))
            burnValue = 12;
        else if (input.m_150930_(Items.f_42771_))
            burnValue = 2;
        else if (input.m_150930_(Items.f_42772_))
            burnValue = 2;
        else if (input.m_150930_(Items.f_42775_))
            burnValue = 2;
        else if (input.m_150930_(Items.f_42726_))
            burnValue = 2;
        else if (input.m_150930_(Items.f_151012_))
            burnValue = 1;
        else if (input.m_150930_(Items.f_151013_))
            burnValue = 1;
        else if (input.m_150930_(Items.f_220180_))
            burnValue = 1;

        // The value is per item; the stack count is not applied here.
        return burnValue;
    }

}
