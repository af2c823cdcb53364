/*
 * Lets a crafting grid cook one item with fire by reusing the level's RecipeType.f_44108_ recipes,
 * which this code calls smelting recipes. matches saves the level and runs getCookingInput then
 * getSmeltingResult. assemble repeats that lookup with the saved level, so it depends on matches
 * having run first. getCookingInput asks for exactly one FIRE stack plus one other stack, and
 * getSmeltingResult keeps a found recipe only if its m_43753_ value is below
 * MAX_FIRE_COOKING_TIME.
 */
package net.raltetro.idiotsgardenmod.recipe;

import java.util.Optional;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.raltetro.idiotsgardenmod.item.ModItems;

public class FireCookingRecipe extends CustomRecipe {

    /**
     * Exclusive limit: a recipe whose m_43753_ is 1199 is allowed, while one at 1200 is refused.
     */
    private static final int MAX_FIRE_COOKING_TIME = 1200;

    /**
     * assemble receives no Level, so it reads this field. The field stays null until the first
     * matches call, and assemble then returns ItemStack.f_41583_.
     */
    private Level lastMatchedLevel;

    public FireCookingRecipe(ResourceLocation id, CraftingBookCategory category){
        super(id, category);
    }

    public boolean matches(CraftingContainer container, Level level){
        lastMatchedLevel = level;
        return getCookingInput(container).map(input -> getSmeltingResult(level, input, level.m_9598_()).isPresent()).orElse(false);
    }

    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess){
        return getCookingInput(container).flatMap(input -> getSmeltingResult(lastMatchedLevel, input, registryAccess)).map(ItemStack::m_41777_).orElse(ItemStack.f_41583_);
    }

    @Override
    public boolean m_8004_(int width, int height){
        // Two slots is the minimum, one for FIRE and one for the input. A 1x1 grid gives 1 and is
        // refused.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_(){
        return ModRecipeSerializers.FIRE_COOKING.get();
    }

    private static Optional<ItemStack> getCookingInput(CraftingContainer container){
        int fireCount = 0;
        ItemStack cookingInput = ItemStack.f_41583_;

        for(int slot = 0; slot < container.m_6643_(); slot++){
            ItemStack stack = container.m_8020_(slot);
            if(stack.m_41619_()){
                continue;
            }
            // FIRE stacks only raise the count. Any other stack becomes the input, and a second
            // such stack fails the whole grid at once.
            if(stack.m_150930_(ModItems.FIRE.get())){
                fireCount++;
            }else{
                if(!cookingInput.m_41619_()){
                    return Optional.empty();
                }
                cookingInput = stack.m_255036_(1);
            }
        }

        // For example, two FIRE plus one input gives fireCount 2 and fails. FIRE alone leaves
        // cookingInput at f_41583_ and also fails.
        return fireCount == 1 && !cookingInput.m_41619_() ? Optional.of(cookingInput) : Optional.empty();
    }

    public static Optional<ItemStack> getSmeltingResult(Level level, ItemStack input, RegistryAccess registryAccess){
        // assemble can reach this before any matches call, and a missing level is treated as no
        // result.
        if(level == null){
            return Optional.empty();
        }

        net.minecraft.world.Container singleInput = new SimpleContainer(input);
        // The input is wrapped in a one-slot container before the lookup. A recipe that is too
        // slow is dropped, and so is a result that tests m_41619_.
        return level.m_7465_().m_44015_(RecipeType.f_44108_, singleInput, level).filter(FireCookingRecipe::isAllowedSmeltingRecipe).map(recipe -> recipe.m_8043_(registryAccess)).filter(result -> !result.m_41619_());
    }

    public static boolean isAllowedSmeltingRecipe(AbstractCookingRecipe recipe){
        return recipe.m_43753_() < MAX_FIRE_COOKING_TIME;
    }

}
