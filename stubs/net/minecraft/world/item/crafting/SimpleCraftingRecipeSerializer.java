// Stand-in for Minecraft 1.20.1 (not the real game): the serializer of a special recipe ({"type", optional "category"}).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;

/**
 * Builds a special recipe from its id and crafting book category, read from JSON (misc when
 * absent) or the network.
 */
public class SimpleCraftingRecipeSerializer<T extends CraftingRecipe> implements RecipeSerializer<T> {
    private final Factory<T> constructor;

    public SimpleCraftingRecipeSerializer(Factory<T> constructor) {
        this.constructor = constructor;
    }

    @Override
    public T m_6729_(ResourceLocation id, JsonObject json) {
        String category = json.has("category") ? GsonHelper.m_13906_(json, "category") : "misc";
        return constructor.create(id, CraftingBookCategory.byName(category));
    }

    @Override
    public T m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
        return constructor.create(id, buffer.m_130066_(CraftingBookCategory.class));
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, T recipe) {
        buffer.m_130068_(recipe.category());
    }

    @FunctionalInterface
    public interface Factory<T extends CraftingRecipe> {
        T create(ResourceLocation id, CraftingBookCategory category);
    }
}
