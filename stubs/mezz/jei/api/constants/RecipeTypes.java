// Stand-in for JEI's API (not the real JEI): JEI's keys for the vanilla recipe categories.
package mezz.jei.api.constants;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.world.item.crafting.CraftingRecipe;

public final class RecipeTypes {
    public static final RecipeType<CraftingRecipe> CRAFTING =
            RecipeType.create("minecraft", "crafting", CraftingRecipe.class);

    private RecipeTypes() {
    }
}
