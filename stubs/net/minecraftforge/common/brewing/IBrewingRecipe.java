// Stand-in for Forge 47 (not the real Forge): a brewing stand recipe.
package net.minecraftforge.common.brewing;

import net.minecraft.world.item.ItemStack;

public interface IBrewingRecipe {
    /** Whether the stack may sit in a bottle slot for this recipe. */
    boolean isInput(ItemStack input);

    /** Whether the stack may sit in the ingredient slot for this recipe. */
    boolean isIngredient(ItemStack ingredient);

    /** The brewed result, or an empty stack when this recipe does not apply. */
    ItemStack getOutput(ItemStack input, ItemStack ingredient);
}
