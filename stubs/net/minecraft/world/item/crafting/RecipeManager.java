// Stand-in for Minecraft 1.20.1 (not the real game): the loaded recipes by type and id.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private static final Logger LOGGER = LogUtils.getLogger();

    private final Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipes = new HashMap<>();
    private final Map<ResourceLocation, Recipe<?>> byName = new LinkedHashMap<>();

    /** A few of the game's own smelting recipes (its data; the mod's fire_cooking and epic_spark_cooking read them). */
    private static final Map<String, String> GAME_SMELTING = Map.of(
            "brick", "minecraft:clay_ball",
            "sponge", "minecraft:wet_sponge");

    /**
     * Replaces all recipes with the game's own ones and the ones read from data/<namespace>/recipes/<path>.json,
     * keyed by id (a data file replaces a game recipe of the same id).
     */
    public void apply(Map<ResourceLocation, JsonElement> jsons, ResourceManager resourceManager, ProfilerFiller profiler) {
        Map<ResourceLocation, JsonElement> all = new LinkedHashMap<>();
        // These built-in entries carry no "experience", so they yield 0 experience. The game's own
        // brick and sponge smelting recipe files do set an experience value.
        GAME_SMELTING.forEach((result, input) -> all.put(ResourceLocation.fromNamespaceAndPath("minecraft", result),
                JsonParser.parseString("{\"type\": \"minecraft:smelting\", \"ingredient\": {\"item\": \"" + input
                        + "\"}, \"result\": \"minecraft:" + result + "\", \"cookingtime\": 200}")));
        all.putAll(jsons);
        List<Recipe<?>> read = new ArrayList<>();
        for (Map.Entry<ResourceLocation, JsonElement> entry : all.entrySet()) {
            try {
                read.add(fromJson(entry.getKey(), GsonHelper.m_13918_(entry.getValue(), "top element")));
            } catch (IllegalArgumentException | JsonParseException e) {
                LOGGER.error("Parsing error loading recipe {}", entry.getKey(), e);
            }
        }
        replaceRecipes(read);
        LOGGER.info("Loaded {} recipes", byName.size());
    }

    /** A recipe from its JSON through the serializer its "type" names. */
    public static Recipe<?> fromJson(ResourceLocation id, JsonObject json) {
        String type = GsonHelper.m_13906_(json, "type");
        RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(type));
        if (serializer == null) {
            throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        }
        return serializer.m_6729_(id, json);
    }

    public void replaceRecipes(Iterable<? extends Recipe<?>> newRecipes) {
        recipes.clear();
        byName.clear();
        for (Recipe<?> recipe : newRecipes) {
            if (byName.containsKey(recipe.m_6423_())) {
                throw new IllegalStateException("Duplicate recipe ignored with ID " + recipe.m_6423_());
            }
            recipes.computeIfAbsent(recipe.m_6671_(), type -> new LinkedHashMap<>()).put(recipe.m_6423_(), recipe);
            byName.put(recipe.m_6423_(), recipe);
        }
    }

    public Collection<Recipe<?>> getRecipes() {
        return byName.values();
    }

    /** getRecipeFor: the first recipe of the type that matches the container. */
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        for (Recipe<?> recipe : byType(type)) {
            T typed = (T) recipe;
            if (typed.m_5818_(container, level)) {
                return Optional.of(typed);
            }
        }
        return Optional.empty();
    }

    /** getAllRecipesFor */
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        List<T> all = new ArrayList<>();
        for (Recipe<?> recipe : byType(type)) {
            all.add((T) recipe);
        }
        return all;
    }

    private Collection<Recipe<?>> byType(RecipeType<?> type) {
        return recipes.getOrDefault(type, Map.of()).values();
    }
}
