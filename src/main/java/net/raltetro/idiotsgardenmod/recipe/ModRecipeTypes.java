/*
 * Registers three custom recipe types, refrigerating, counterfeiting and filtering, in a
 * DeferredRegister under idiotsgardenmod. Their names match the serializers in
 * ModRecipeSerializers. Each type is an anonymous RecipeType whose toString returns its namespaced
 * id. register must attach the deferred register to the mod event bus before any RegistryObject
 * here is used.
 */
package net.raltetro.idiotsgardenmod.recipe;

import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "idiotsgardenmod");

    public static final RegistryObject<RecipeType<RefrigeratorRecipe>> REFRIGERATING =
            RECIPE_TYPES.register("refrigerating", () -> new RecipeType<RefrigeratorRecipe>() {
                // The override makes logs show the namespaced id instead of a default object
                // string. This text must be changed together with the name passed to register.
                @Override
                public String toString() {
                    return "idiotsgardenmod:refrigerating";
                }
            });

    public static final RegistryObject<RecipeType<CounterfeitingRecipe>> COUNTERFEITING =
            RECIPE_TYPES.register("counterfeiting", () -> new RecipeType<CounterfeitingRecipe>() {
                @Override
                public String toString() {
                    return "idiotsgardenmod:counterfeiting";
                }
            });

    public static final RegistryObject<RecipeType<FilteringRecipe>> FILTERING =
            RECIPE_TYPES.register("filtering", () -> new RecipeType<FilteringRecipe>() {
                @Override
                public String toString() {
                    return "idiotsgardenmod:filtering";
                }
            });

    public static void register(IEventBus eventBus) {
        RECIPE_TYPES.register(eventBus);
    }
}
