/*
 * Builds the ingredient list for the two vanilla items held in Items.f_42448_ and Items.f_42447_.
 */
package net.zalvilio.industrial_lite.recipe;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public class FluidRecipe_Helper {
    public static NonNullList<Ingredient> GetBuckets()
    {
        // Each call creates a fresh two-element list, in that fixed order.
        NonNullList<Ingredient> inputs = NonNullList.m_122779_();
        inputs.add(Ingredient.m_43927_(new ItemStack(Items.f_42448_)));
        inputs.add(Ingredient.m_43927_(new ItemStack(Items.f_42447_)));
        return inputs;
    }
}
