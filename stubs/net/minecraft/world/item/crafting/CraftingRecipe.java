// Stand-in for Minecraft 1.20.1 (not the real game): a recipe of the crafting grid.
package net.minecraft.world.item.crafting;

import net.minecraft.world.inventory.CraftingContainer;

public interface CraftingRecipe extends Recipe<CraftingContainer> {
    /** getType */
    @Override
    default RecipeType<?> m_6671_() {
        return RecipeType.f_44107_;
    }

    CraftingBookCategory category();
}
