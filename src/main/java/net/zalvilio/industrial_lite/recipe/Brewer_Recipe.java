/*
 * Defines a recipe with one item ingredient, one output stack and one fluid stack, plus the Type
 * and Serializer singletons that m_6671_ and m_7707_ return. The Serializer builds recipes from
 * JSON with the keys "output", "ingredients" and "fluid", and it writes and reads them over a
 * FriendlyByteBuf in one fixed order. m_5818_ checks container slot 1 against the single
 * ingredient, and getFluid exposes the fluid to callers.
 */
package net.zalvilio.industrial_lite.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;
import net.zalvilio.industrial_lite.util.FluidJSONUtil;

import org.jetbrains.annotations.Nullable;

public class Brewer_Recipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack output;
    private final NonNullList<Ingredient> recipeItems;
    /**
     * Set only by the constructor and carried through the network form, but never checked by
     * m_5818_.
     */
    private final FluidStack fluidStack;

    public Brewer_Recipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems, FluidStack fluidStack) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
        this.fluidStack = fluidStack;
    }

    /**
     * Returns false whenever pLevel.m_5776_() is true. Otherwise only slot 1 is tested, against
     * ingredient 0, and the fluid plays no part.
     */
    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        if(pLevel.m_5776_()) {
            return false;
        }

        return recipeItems.get(0).test(pContainer.m_8020_(1));
    }

    public FluidStack getFluid() {
        return fluidStack;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    /**
     * Returns the output field itself, whereas m_8043_ returns output.m_41777_().
     */
    @Override
    public ItemStack m_5874_(SimpleContainer pContainer) {
        return output;
    }

    /**
     * Accepts any width and height.
     */
    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack m_8043_() {
        return output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }
    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }
    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }

    /**
     * The private constructor leaves INSTANCE as the only Type, and ID repeats the path of
     * Serializer.ID.
     */
    public static class Type implements RecipeType<Brewer_Recipe> {
        private Type() {}
        public static final  Type INSTANCE = new Type();
        public static final String ID = "brewing";
    }

    public static class Serializer implements RecipeSerializer<Brewer_Recipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID =
                new ResourceLocation("industrial_lite", "brewing");

        @Override
        public Brewer_Recipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            // A one-slot list is preset to Ingredient.f_43901_, so the loop below fills index 0
            // from the first "ingredients" entry and ignores any others. An empty array makes
            // ingredients.get(0) throw IndexOutOfBoundsException.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);

            // Gson's JsonObject.get returns null when "fluid" is absent, so such a recipe fails
            // here with a NullPointerException.
            FluidStack fluid = FluidJSONUtil.readFluid(pSerializedRecipe.get("fluid").getAsJsonObject());
            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new Brewer_Recipe(pRecipeId, output, inputs, fluid);
        }

        @Override
        public @Nullable Brewer_Recipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The read order must mirror m_6178_: count, fluid, each ingredient, then output. The
            // count comes from the buffer, not a fixed 1.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);
            FluidStack fluid = buf.readFluidStack();
            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }

            ItemStack output = buf.m_130267_();
            return new Brewer_Recipe(id, output, inputs, fluid);
        }


        @Override
        public void m_6178_(FriendlyByteBuf buf, Brewer_Recipe recipe) {
            // The size goes first so the reader can size its list, which lets a list of any length
            // round-trip.
            buf.writeInt(recipe.m_7527_().size());
            buf.writeFluidStack(recipe.fluidStack);
            for (Ingredient ing: recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            buf.writeItemStack(recipe.m_8043_(), false);
        }
    }
}
