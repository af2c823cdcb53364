/*
 * Collects the mod's recipe serializers in one DeferredRegister under the idiotsgardenmod
 * namespace. Each RegistryObject resolves only after register has attached that deferred register
 * to the event bus and registration has run. The four crafting recipes, FireCookingRecipe among
 * them, wrap their id-and-category constructor in SimpleCraftingRecipeSerializer. The three
 * custom-type recipes supply their own nested Serializer classes.
 */
package net.raltetro.idiotsgardenmod.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeSerializers {

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "idiotsgardenmod");

    // Crafting recipe serializers
    public static final RegistryObject<RecipeSerializer<FireCookingRecipe>> FIRE_COOKING =
            RECIPE_SERIALIZERS.register("fire_cooking",
                    () -> new SimpleCraftingRecipeSerializer<>(FireCookingRecipe::new));

    /**
     * The path given to register becomes the serializer id under idiotsgardenmod. Recipe JSON
     * files name that id as their type, so renaming it breaks existing recipe files.
     */
    public static final RegistryObject<RecipeSerializer<EpicSparkCookingRecipe>> EPIC_SPARK_COOKING =
            RECIPE_SERIALIZERS.register("epic_spark_cooking",
                    () -> new SimpleCraftingRecipeSerializer<>(EpicSparkCookingRecipe::new));

    public static final RegistryObject<RecipeSerializer<RocketDeliveryRecipe>> ROCKET_DELIVERY =
            RECIPE_SERIALIZERS.register("rocket_delivery",
                    () -> new SimpleCraftingRecipeSerializer<>(RocketDeliveryRecipe::new));

    public static final RegistryObject<RecipeSerializer<BladderFillRecipe>> BLADDER_FILL =
            RECIPE_SERIALIZERS.register("bladder_fill",
                    () -> new SimpleCraftingRecipeSerializer<>(BladderFillRecipe::new));

    // Custom recipe type serializers
    public static final RegistryObject<RecipeSerializer<RefrigeratorRecipe>> REFRIGERATING =
            RECIPE_SERIALIZERS.register("refrigerating", RefrigeratorRecipe.Serializer::new);

    public static final RegistryObject<RecipeSerializer<CounterfeitingRecipe>> COUNTERFEITING =
            RECIPE_SERIALIZERS.register("counterfeiting", CounterfeitingRecipe.Serializer::new);

    public static final RegistryObject<RecipeSerializer<FilteringRecipe>> FILTERING =
            RECIPE_SERIALIZERS.register("filtering", FilteringRecipe.Serializer::new);

    /**
     * Must be called with the mod event bus before the registry events fire. Otherwise every
     * RegistryObject here stays unresolved, and calls like FireCookingRecipe's serializer lookup
     * fail.
     */
    public static void register(IEventBus eventBus) {
        RECIPE_SERIALIZERS.register(eventBus);
    }
}
