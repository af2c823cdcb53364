/*
 * A Forge brewing recipe: a bottle whose potion is exactly input, brewed with the ingredient item,
 * becomes one plain stack of output. getOutput checks both slots again and returns the empty stack
 * when either check fails.
 */
package net.raltetro.idiotsgardenmod.util;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.common.brewing.IBrewingRecipe;

public class BetterBrewingRecipe implements IBrewingRecipe {
    private final Potion input;
    private final Item ingredient;
    private final Item output;

    public BetterBrewingRecipe(Potion input, Item ingredient, Item output) {
        this.input = input;
        this.ingredient = ingredient;
        this.output = output;
    }

    @Override
    public boolean isInput(ItemStack input) {
        return PotionUtils.getPotion(input) == this.input;
    }

    @Override
    public boolean isIngredient(ItemStack ingredient) {
        return ingredient.m_41720_() == this.ingredient;
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        if (!this.isInput(input) || !this.isIngredient(ingredient)) {
            return ItemStack.f_41583_;
        }
        // A fresh single item of output; no potion data is copied over from the input bottle.
        return new ItemStack(this.output);
    }
}
