/*
 * A shapeless crafting recipe that turns exactly one BLADDER plus one WATER_BLOCK into a bladder
 * whose water is set to BladderItem.MAX_WATER. matches counts the two kinds of item across the
 * grid and refuses any other item. assemble ignores the grid and builds the output. m_7707_ links
 * the recipe to the BLADDER_FILL serializer.
 */
package net.raltetro.idiotsgardenmod.recipe;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.item.custom.BladderItem;

public class BladderFillRecipe extends CustomRecipe {
    public BladderFillRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    @Override
    public boolean matches(CraftingContainer container, Level level) {
        int bladderCount = 0;
        int waterBlockCount = 0;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) {
                continue;
            }
            if (stack.m_150930_(ModItems.BLADDER.get())) {
                bladderCount++;
            } else if (stack.m_150930_(ModItems.WATER_BLOCK.get())) {
                waterBlockCount++;
            } else {
                // Any third kind of item rejects the whole grid at once, so a bladder, a water
                // block and a stick never match.
                return false;
            }
        }

        // Both counts must be exactly one. Two bladders and one water block give 2 and 1, which
        // fails.
        return bladderCount == 1 && waterBlockCount == 1;
    }

    @Override
    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        // The output is a new stack, so any water already in the input bladder has no effect on
        // the result.
        ItemStack result = new ItemStack(ModItems.BLADDER.get());
        BladderItem.setWater(result, BladderItem.MAX_WATER);
        return result;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // A 1x1 grid gives 1 and is refused. A 2x1 or larger grid can hold the two inputs.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.BLADDER_FILL.get();
    }
}
