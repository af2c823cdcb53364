// Stand-in for JEI (not the real JEI): starts the @JeiPlugin plugins when the client joins a world and keeps what they register.
package mezz.jei.library.startup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.material.Fluid;

/**
 * JEI's start as its JeiStarter runs it: each plugin's registerCategories, then registerRecipeCatalysts, then
 * registerRecipes, then registerRecipeTransferHandlers. One object records all four registrations; drawables only
 * keep their size. {@link #layout} lays a recipe out through its category the way JEI does to show or index it.
 */
public final class JeiStarter implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration,
        IRecipeTransferRegistration, IJeiHelpers, IGuiHelper {
    private static JeiStarter running;

    public final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    public final List<TransferInfo> transferHandlers = new ArrayList<>();

    /** A registered recipe transfer handler (JEI's BasicRecipeTransferInfo). */
    public record TransferInfo(Class<?> containerClass, MenuType<?> menuType, RecipeType<?> recipeType,
            int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount) {
    }

    /** One slot laid out by a category: its role, position and the ingredients it cycles through (stacks or fluids). */
    public record Slot(RecipeIngredientRole role, int x, int y, List<Object> ingredients) {
    }

    private record Drawable(int getWidth, int getHeight) implements IDrawableStatic, IDrawableAnimated {
        @Override
        public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {
        }
    }

    private JeiStarter() {
    }

    /** Starts JEI for the world the client joined, with the @JeiPlugin classes among the mods' classes; replaces an earlier start. */
    public static JeiStarter start(List<Class<?>> modClasses) {
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> c : modClasses) {
            if (c.isAnnotationPresent(JeiPlugin.class)) {
                try {
                    plugins.add((IModPlugin) c.getConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    // A plugin that can't be constructed ends the whole start here; JEI's own
                    // loader logs the failure and goes on without it.
                    throw new IllegalStateException("Could not create JEI plugin " + c.getName(), e);
                }
            }
        }
        JeiStarter jei = new JeiStarter();
        // An exception from any plugin method leaves start before running is set, where JEI
        // catches it, logs it and drops that plugin.
        plugins.forEach(plugin -> plugin.registerCategories(jei));
        plugins.forEach(plugin -> plugin.registerRecipeCatalysts(jei));
        plugins.forEach(plugin -> plugin.registerRecipes(jei));
        plugins.forEach(plugin -> plugin.registerRecipeTransferHandlers(jei));
        running = jei;
        return jei;
    }

    /** The last started JEI, or null. */
    public static JeiStarter running() {
        return running;
    }

    @SuppressWarnings("unchecked")
    public <T> List<Slot> layout(RecipeType<T> recipeType, T recipe) {
        List<Slot> slots = new ArrayList<>();
        // Each addSlot call appends its slot at once through the SlotBuilder constructor;
        // setRecipe gets null focuses, where JEI passes a focus group.
        IRecipeLayoutBuilder builder = (role, x, y) -> new SlotBuilder(slots, new Slot(role, x, y, new ArrayList<>()));
        ((IRecipeCategory<T>) categories.get(recipeType)).setRecipe(builder, recipe, null);
        return slots;
    }

    private record SlotBuilder(List<Slot> slots, Slot slot) implements IRecipeSlotBuilder {
        SlotBuilder {
            slots.add(slot);
        }

        /**
         * Neither background is recorded, where JEI gives the slot a background drawable.
         */
        @Override
        public IRecipeSlotBuilder setStandardSlotBackground() {
            return this;
        }

        @Override
        public IRecipeSlotBuilder setOutputSlotBackground() {
            return this;
        }

        @Override
        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            return addItemStacks(List.of(ingredient.m_43908_()));
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack itemStack) {
            slot.ingredients().add(itemStack);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStacks(List<ItemStack> itemStacks) {
            slot.ingredients().addAll(itemStacks);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addFluidStack(Fluid fluid, long amount) {
            // The amount is dropped and only the Fluid is recorded, where JEI builds a fluid stack
            // of that amount.
            slot.ingredients().add(fluid);
            return this;
        }
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        for (IRecipeCategory<?> category : recipeCategories) {
            if (categories.putIfAbsent(category.getRecipeType(), category) != null) {
                throw new IllegalArgumentException("A recipe category is already registered for " + category.getRecipeType().getUid());
            }
        }
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipeList) {
        recipes.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(recipeList);
    }

    @Override
    public void addRecipeCatalyst(ItemLike ingredient, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> recipeType : recipeTypes) {
            catalysts.computeIfAbsent(recipeType, type -> new ArrayList<>()).add(new ItemStack(ingredient));
        }
    }

    @Override
    public <C extends AbstractContainerMenu, R> void addRecipeTransferHandler(Class<? extends C> containerClass,
            MenuType<C> menuType, RecipeType<R> recipeType, int recipeSlotStart, int recipeSlotCount,
            int inventorySlotStart, int inventorySlotCount) {
        transferHandlers.add(new TransferInfo(containerClass, menuType, recipeType, recipeSlotStart, recipeSlotCount,
                inventorySlotStart, inventorySlotCount));
    }

    @Override
    public IDrawableStatic createBlankDrawable(int width, int height) {
        return new Drawable(width, height);
    }

    /** An item's icon: 16x16. */
    @Override
    public mezz.jei.api.gui.drawable.IDrawable createDrawableItemLike(ItemLike itemLike) {
        return new Drawable(16, 16);
    }

    /** JEI's recipe arrow: 24x17. */
    @Override
    public IDrawableAnimated createAnimatedRecipeArrow(int ticksPerCycle) {
        return new Drawable(24, 17);
    }
}
