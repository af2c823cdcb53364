/*
 * Item whose m_7203_ returns the held stack unchanged. Its static helpers turn crafted items back
 * into ingredients. convertAll repeats convertFirst until it fails. convertFirst finds the first
 * non-empty stack in f_35974_ that findReverseRecipe can match to a crafting recipe's output,
 * removes one item from it and hands back one item per ingredient.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class VibratorItem extends Item {
    public VibratorItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        // Returned through m_19098_ on both sides, with no change to the stack.
        return InteractionResultHolder.m_19098_(itemStack);
    }

    private static int convertAll(Player player, Level level) {
        int total = 0;
        // Each successful pass consumes one item, and total counts the passes. Ingredients that
        // are themselves recipe outputs are converted in later passes.
        while (convertFirst(player, level)) {
            total++;
        }
        return total;
    }

    private static boolean convertFirst(Player player, Level level) {
        Inventory inventory = player.m_150109_();

        // The scan restarts at slot 0 on every call, so the lowest matching slot is handled first.
        for (int slot = 0; slot < inventory.f_35974_.size(); slot++) {
            ItemStack stack = inventory.f_35974_.get(slot);
            if (stack.m_41619_()) {
                continue;
            }

            Optional<CraftingRecipe> recipe = findReverseRecipe(stack, level);
            if (recipe.isEmpty()) {
                continue;
            }

            // One item is taken from the matching stack before its ingredients are handed out.
            stack.m_41774_(1);

            // Each ingredient entry yields one item, so a recipe listing the same ingredient four
            // times returns four items. Entries with no options are skipped.
            for (Ingredient ingredient : recipe.get().m_7527_()) {
                ItemStack[] options = ingredient.m_43908_();
                if (options.length == 0) {
                    continue;
                }

                // Only the first option is used. It is copied and set to count 1, so the
                // ingredient's own stack is left as it is.
                ItemStack result = options[0].m_41777_();
                result.m_41764_(1);
                // When m_36054_ returns false, the item goes to m_36176_ instead.
                if (!inventory.m_36054_(result)) {
                    player.m_36176_(result, false);
                }
            }

            return true;
        }

        return false;
    }

    private static Optional<CraftingRecipe> findReverseRecipe(ItemStack output, Level level) {
        List<CraftingRecipe> recipes = level.m_7465_().m_44013_(RecipeType.f_44107_);
        new SimpleContainer(1);

        for (CraftingRecipe recipe : recipes) {
            ItemStack recipeOutput = recipe.m_8043_(level.m_9598_());
            // The first recipe with a non-empty output that passes ItemStack.m_150942_ against the
            // stack is returned. Counts are not compared, so a recipe yielding four items matches
            // a single item.
            if (recipeOutput.m_41619_() || !ItemStack.m_150942_(recipeOutput, output)) {
                continue;
            }

            return Optional.of(recipe);
        }

        return Optional.empty();
    }
}
