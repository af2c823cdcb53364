/*
 * Turns a crafting grid holding exactly one epic spark and one other item into that item's
 * smelting result. matches and assemble share getCookingInput to find the input, then
 * getSmeltingResult to query smelting recipes. assemble depends on the level that matches last
 * stored, so matches must be called on the same instance first.
 */
package net.raltetro.idiotsgardenmod.recipe;

import java.util.Optional;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.raltetro.idiotsgardenmod.item.ModItems;

public class EpicSparkCookingRecipe extends CustomRecipe {
    // Level from the latest matches call, used by assemble to look up smelting recipes
    private Level lastMatchedLevel;

    public EpicSparkCookingRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    @Override
    public boolean matches(CraftingContainer container, Level level) {
        // Stored before the check so assemble can reach the recipe manager, since its own
        // parameters carry no level.
        lastMatchedLevel = level;
        return getCookingInput(container)
                .map(stack -> getSmeltingResult(level, stack, level.m_9598_()).isPresent())
                .orElse(false);
    }

    @Override
    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        // With no stored level, or no matching smelting recipe, the result is the empty stack;
        // otherwise it is a copy of the smelting output.
        return getCookingInput(container)
                .flatMap(stack -> getSmeltingResult(lastMatchedLevel, stack, registryAccess))
                .map(ItemStack::m_41777_)
                .orElse(ItemStack.f_41583_);
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // At least two slots are needed to hold the spark and the input.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.EPIC_SPARK_COOKING.get();
    }

    private static Optional<ItemStack> getCookingInput(CraftingContainer container) {
        int sparks = 0;
        ItemStack cookingInput = ItemStack.f_41583_;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) {
                continue;
            }
            // Sparks are counted per slot, not per item, so one slot holding several sparks counts
            // as one; a second non-spark slot aborts the search at once.
            if (stack.m_150930_(ModItems.EPIC_SPARK.get())) {
                sparks++;
            } else if (cookingInput.m_41619_()) {
                // Only one item of the stack is cooked, so a slot of five raw items still yields a
                // single result.
                cookingInput = stack.m_255036_(1);
            } else {
                return Optional.empty();
            }
        }

        if (sparks != 1 || cookingInput.m_41619_()) {
            return Optional.empty();
        }
        return Optional.of(cookingInput);
    }

    /**
     * Wraps the single input in a one-slot container and asks the level's recipe manager for a
     * smelting recipe, dropping any empty result stack.
     */
    public static Optional<ItemStack> getSmeltingResult(Level level, ItemStack input, RegistryAccess registryAccess) {
        if (level == null) {
            return Optional.empty();
        }
        Container singleInput = new SimpleContainer(input);
        return level.m_7465_()
                .m_44015_(RecipeType.f_44108_, singleInput, level)
                .map(recipe -> recipe.m_8043_(registryAccess))
                .filter(stack -> !stack.m_41619_());
    }
}
