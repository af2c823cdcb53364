// Stand-in for Minecraft 1.20.1 (not the real game): a furnace recipe.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;

public class SmeltingRecipe extends AbstractCookingRecipe {
    public SmeltingRecipe(ResourceLocation id, String group, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        super(RecipeType.f_44108_, id, group, ingredient, result, experience, cookingTime);
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return RecipeSerializer.SMELTING_RECIPE;
    }

    /** Reads {"ingredient", "result": id or {"item", "count"}, optional "group", "experience", "cookingtime" (200)}. */
    public static class Serializer implements RecipeSerializer<SmeltingRecipe> {
        @Override
        public SmeltingRecipe m_6729_(ResourceLocation id, JsonObject json) {
            String group = json.has("group") ? GsonHelper.m_13906_(json, "group") : "";
            Ingredient ingredient = Ingredient.m_43917_(json.get("ingredient"));
            ItemStack result;
            if (json.get("result").isJsonObject()) {
                result = ShapelessRecipe.resultFromJson(GsonHelper.m_13930_(json, "result"));
            } else {
                JsonObject single = new JsonObject();
                single.addProperty("item", GsonHelper.m_13906_(json, "result"));
                result = ShapelessRecipe.resultFromJson(single);
            }
            float experience = json.has("experience") ? json.get("experience").getAsFloat() : 0.0F;
            int cookingTime = GsonHelper.m_13824_(json, "cookingtime", 200);
            return new SmeltingRecipe(id, group, ingredient, result, experience, cookingTime);
        }

        @Override
        public SmeltingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            String group = buffer.m_130277_();
            Ingredient ingredient = Ingredient.m_43940_(buffer);
            ItemStack result = buffer.m_130267_();
            float experience = Float.intBitsToFloat(buffer.readInt());
            int cookingTime = buffer.readInt();
            return new SmeltingRecipe(id, group, ingredient, result, experience, cookingTime);
        }

        /**
         * The stub reads no "category" from JSON and sends none, and it sends the cooking time as
         * a four-byte int. The game's cooking serializer reads and sends a cooking book category
         * and writes the time as a VarInt.
         */
        @Override
        public void m_6178_(FriendlyByteBuf buffer, SmeltingRecipe recipe) {
            buffer.m_130070_(recipe.group);
            recipe.ingredient.m_43923_(buffer);
            buffer.m_130055_(recipe.result);
            buffer.writeInt(Float.floatToIntBits(recipe.experience));
            buffer.writeInt(recipe.cookingTime);
        }
    }
}
