/*
 * Defines a recipe that accepts a container only when slot 0 passes the ingredient and every other
 * slot holds a non-empty stack matching slot 0, and then yields a fixed result stack. The nested
 * Serializer builds the recipe from JSON and writes and reads it over the network. The recipe
 * reports its serializer and type through the mod's registered entries.
 */
package net.raltetro.idiotsgardenmod.recipe;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class CounterfeitingRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final Ingredient ingredient;
    private final ItemStack result;

    public CounterfeitingRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result) {
        this.id = id;
        this.ingredient = ingredient;
        this.result = result;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // A container with no slots is rejected before slot 0 is tested.
        if (container.m_6643_() <= 0 || !ingredient.test(container.m_8020_(0))) {
            return false;
        }
        ItemStack first = container.m_8020_(0);
        for (int i = 1; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            // Every slot after 0 must be filled and match slot 0 by item and tag data rather than
            // count; for example, slots holding A, A and nothing fail on the third.
            if (stack.m_41619_() || !ItemStack.m_150942_(first, stack)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        // Hands out a copy so the caller can change or consume it without altering the stored
        // result, unlike the getters below, which return the stored stack itself.
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Accepts any grid size, so size never rules this recipe out.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result;
    }

    public Ingredient getIngredient() {
        return ingredient;
    }

    public ItemStack getResult() {
        return result;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.COUNTERFEITING.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipeTypes.COUNTERFEITING.get();
    }

    public static class Serializer implements RecipeSerializer<CounterfeitingRecipe> {
        @Override
        public CounterfeitingRecipe m_6729_(ResourceLocation id, JsonObject json) {
            Ingredient ingredient = Ingredient.m_43917_(GsonHelper.m_13930_(json, "ingredient"));
            ItemStack result = itemStackFromJson(GsonHelper.m_13930_(json, "result"));
            return new CounterfeitingRecipe(id, ingredient, result);
        }

        @Override
        public CounterfeitingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            // Reads the ingredient and then the result, the same order m_6178_ writes them;
            // changing one side without the other desynchronises the buffer.
            Ingredient ingredient = Ingredient.m_43940_(buffer);
            ItemStack result = buffer.m_130267_();
            return new CounterfeitingRecipe(id, ingredient, result);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, CounterfeitingRecipe recipe) {
            recipe.ingredient.m_43923_(buffer);
            buffer.m_130055_(recipe.result);
        }

        private static ItemStack itemStackFromJson(JsonObject json) {
            // The result object needs an item string naming a registered item, or a
            // JsonSyntaxException stops this recipe from loading. Count is optional, so {"item":
            // "minecraft:stone"} gives one stone.
            ResourceLocation itemId = ResourceLocation.parse(GsonHelper.m_13906_(json, "item"));
            Item item = ForgeRegistries.ITEMS.getValue(itemId);
            if (item == null) {
                throw new JsonSyntaxException("Unknown item '" + itemId + "'");
            }
            int count = GsonHelper.m_13824_(json, "count", 1);
            return new ItemStack(item, count);
        }
    }
}
