/*
 * Searches the recipe manager for one-input crafting and smelting recipes to support dye
 * extraction, and looks up extractor recipes by input item. GetDyeIngredients works backwards from
 * a dye and uses the client's level. IsRecipeInput and isNormalRecipe work forwards from an input
 * item on a given level. Both forward lookups scan every recipe, let a later match overwrite an
 * earlier one, and return null when nothing matches.
 */
package net.zalvilio.industrial_lite.recipe;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.Tags;

//Дополнительные функции для обработки рецептов красителей
public class ExtractorRecipe_Helper {
    public static boolean isDye(ItemStack dye)
    {
        return dye.m_204117_(Tags.Items.DYES); //на проверку является ли предмет красителем
    }

    public static NonNullList<Ingredient> GetDyeIngredients(ItemStack dye)
    {
        //новая сборка едридиентов из готовых рецептов
        NonNullList<Ingredient> inputs = NonNullList.m_122779_();
        // The recipe manager comes from the client instance's level, so this method depends on a
        // client being loaded. The assert only checks when assertions are enabled.
        assert Minecraft.m_91087_().f_91073_ != null;
        var recipeManager = Minecraft.m_91087_().f_91073_.m_7465_();

        var recipes_crafting = recipeManager.m_44013_(RecipeType.f_44107_);
        if(!recipes_crafting.isEmpty())
        {
            for (CraftingRecipe craftingRecipe : recipes_crafting)
                if(craftingRecipe.m_8043_().m_41720_().equals(dye.m_41720_()))
                {
                    // Only crafting recipes with exactly one ingredient are kept, and that
                    // ingredient list is merged into a single Ingredient. A dye with no matching
                    // recipes yields an empty list.
                    if(craftingRecipe.m_7527_().size()==1) //эта бибра для пропуска рецептов, которые не являются "один в один"
                    {
                        inputs.add(Ingredient.merge(craftingRecipe.m_7527_()));
                    }
                }
        }

        var recipes_smelting = recipeManager.m_44013_(RecipeType.f_44108_);
        if(!recipes_smelting.isEmpty())
        {
            for (SmeltingRecipe smeltingRecipe : recipes_smelting)
                if(smeltingRecipe.m_8043_().m_41720_().equals(dye.m_41720_()))
                {
                    // Smelting recipes are not filtered by ingredient count; any recipe whose
                    // result is the dye's item contributes its merged ingredients.
                    inputs.add(Ingredient.merge(smeltingRecipe.m_7527_()));
                }
        }
        return inputs;
    }

    public static ItemStack IsRecipeInput(ItemStack input, Level level)
    {
        ItemStack dyeOutput = null;

        var recipeManager = level.m_7465_();
        var recipes_crafting = recipeManager.m_44013_(RecipeType.f_44107_);
        if(!recipes_crafting.isEmpty())
        {
            for (CraftingRecipe craftingRecipe : recipes_crafting) {
                // Only the first item stack of the only ingredient is compared with the input
                // item, so the ingredient must list at least one stack. A match whose result
                // carries the dye tag produces a new stack of that dye with a fixed count of 2,
                // whatever the recipe's own count.
                if(craftingRecipe.m_7527_().size()==1 && Arrays.stream(craftingRecipe.m_7527_().get(0).m_43908_()).findFirst().get().m_41720_().equals(input.m_41720_()))
                {
                    if(isDye(craftingRecipe.m_8043_()))
                        dyeOutput = new ItemStack(craftingRecipe.m_8043_().m_41720_(),2);
                }
            }
        }

        // Smelting is scanned after crafting, so a smelting match replaces any crafting result
        // found above.
        var recipes_smelting = recipeManager.m_44013_(RecipeType.f_44108_);
        if(!recipes_smelting.isEmpty())
        {
            for (SmeltingRecipe smeltingRecipe : recipes_smelting) {
                if(smeltingRecipe.m_7527_().size()==1 && Arrays.stream(smeltingRecipe.m_7527_().get(0).m_43908_()).findFirst().get().m_41720_().equals(input.m_41720_()))
                {
                    if(isDye(smeltingRecipe.m_8043_()))
                        dyeOutput = new ItemStack(smeltingRecipe.m_8043_().m_41720_(),2);
                }
            }
        }

        return dyeOutput;
    }

    public static ItemStack isNormalRecipe(ItemStack input, Level level)
    {
        ItemStack output = null;
        var recipeManager = level.m_7465_();
        var recipes_extracting = recipeManager.m_44013_(Extractor_Recipe.Type.INSTANCE);

        if(!recipes_extracting.isEmpty())
        {
            for (Extractor_Recipe extractingRecipe : recipes_extracting) {
                // Compares only the input item, not its count. The match uses the first stack of
                // the first ingredient, and the last matching extractor recipe decides the
                // returned copy of the output.
                if(Arrays.stream(extractingRecipe.m_7527_().get(0).m_43908_()).findFirst().get().m_41720_().equals(input.m_41720_()))
                {
                    output = extractingRecipe.m_8043_();
                }
            }
        }
        return output;
    }

}
