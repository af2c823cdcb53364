// Stand-in for Minecraft 1.20.1 (not the real game): reads a recipe from its JSON and sends it over the network.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
    RecipeSerializer<ShapelessRecipe> SHAPELESS_RECIPE = register("crafting_shapeless", new ShapelessRecipe.Serializer());
    RecipeSerializer<SmeltingRecipe> SMELTING_RECIPE = register("smelting", new SmeltingRecipe.Serializer());

    /** fromJson */
    T m_6729_(ResourceLocation id, JsonObject json);

    /** fromNetwork */
    T m_8005_(ResourceLocation id, FriendlyByteBuf buffer);

    /** toNetwork */
    void m_6178_(FriendlyByteBuf buffer, T recipe);

    static <S extends RecipeSerializer<T>, T extends Recipe<?>> S register(String name, S serializer) {
        return BuiltInRegistries.RECIPE_SERIALIZER.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), serializer);
    }
}
