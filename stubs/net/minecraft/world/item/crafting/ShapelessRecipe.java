// Stand-in for Minecraft 1.20.1 (not the real game): a crafting recipe whose inputs may lie anywhere in the grid.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapelessRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final String group;
    private final CraftingBookCategory category;
    private final ItemStack result;
    private final NonNullList<Ingredient> ingredients;

    public ShapelessRecipe(ResourceLocation id, String group, CraftingBookCategory category, ItemStack result, NonNullList<Ingredient> ingredients) {
        this.id = id;
        this.group = group;
        this.category = category;
        this.result = result;
        this.ingredients = ingredients;
    }

    public String getGroup() {
        return group;
    }

    @Override
    public CraftingBookCategory category() {
        return category;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return RecipeSerializer.SHAPELESS_RECIPE;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }

    /** matches: every non-empty stack takes a distinct ingredient and every ingredient is taken. */
    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        List<ItemStack> inputs = new ArrayList<>();
        for (int slot = 0; slot < container.m_6643_(); slot++) {
            ItemStack stack = container.m_8020_(slot);
            if (!stack.m_41619_()) {
                inputs.add(stack);
            }
        }
        return inputs.size() == ingredients.size() && assign(inputs, 0, new boolean[ingredients.size()]);
    }

    private boolean assign(List<ItemStack> inputs, int index, boolean[] used) {
        if (index == inputs.size()) {
            return true;
        }
        for (int i = 0; i < ingredients.size(); i++) {
            if (!used[i] && ingredients.get(i).test(inputs.get(index))) {
                used[i] = true;
                if (assign(inputs, index + 1, used)) {
                    return true;
                }
                used[i] = false;
            }
        }
        return false;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess) {
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return width * height >= ingredients.size();
    }

    /** Reads {"ingredients": [...], "result": {"item", "count"}, optional "group" and "category"}. */
    public static class Serializer implements RecipeSerializer<ShapelessRecipe> {
        @Override
        public ShapelessRecipe m_6729_(ResourceLocation id, JsonObject json) {
            String group = json.has("group") ? GsonHelper.m_13906_(json, "group") : "";
            String category = json.has("category") ? GsonHelper.m_13906_(json, "category") : "misc";
            NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
            for (JsonElement element : GsonHelper.m_13933_(json, "ingredients")) {
                ingredients.add(Ingredient.m_43917_(element));
            }
            // Only an empty list is rejected here. The game's serializer also throws a
            // JsonSyntaxException when there are more ingredients than a 3x3 grid holds.
            if (ingredients.isEmpty()) {
                throw new JsonSyntaxException("No ingredients for shapeless recipe");
            }
            return new ShapelessRecipe(id, group, CraftingBookCategory.byName(category), resultFromJson(GsonHelper.m_13930_(json, "result")), ingredients);
        }

        @Override
        public ShapelessRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            String group = buffer.m_130277_();
            CraftingBookCategory category = buffer.m_130066_(CraftingBookCategory.class);
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(buffer.readInt(), Ingredient.f_43901_);
            for (int i = 0; i < ingredients.size(); i++) {
                ingredients.set(i, Ingredient.m_43940_(buffer));
            }
            return new ShapelessRecipe(id, group, category, buffer.m_130267_(), ingredients);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, ShapelessRecipe recipe) {
            buffer.m_130070_(recipe.group);
            buffer.m_130068_(recipe.category);
            // The ingredient count goes out as a four-byte int and is read back with readInt. The
            // game writes it with writeVarInt and reads it with readVarInt.
            buffer.writeInt(recipe.ingredients.size());
            for (Ingredient ingredient : recipe.ingredients) {
                ingredient.m_43923_(buffer);
            }
            buffer.m_130055_(recipe.result);
        }
    }

    /** A recipe result: {"item": id, optional "count"}. */
    static ItemStack resultFromJson(JsonObject json) {
        ResourceLocation itemId = ResourceLocation.parse(GsonHelper.m_13906_(json, "item"));
        Item item = BuiltInRegistries.ITEM.get(itemId);
        if (item == null) {
            throw new JsonSyntaxException("Unknown item '" + itemId + "'");
        }
        // No check on the count is made here, so 0 or a negative count gives an empty stack. The
        // game's result reader throws a JsonSyntaxException for a count below 1.
        return new ItemStack(item, GsonHelper.m_13824_(json, "count", 1));
    }
}
