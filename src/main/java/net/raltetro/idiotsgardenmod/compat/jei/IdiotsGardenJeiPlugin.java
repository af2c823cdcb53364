/*
 * Connects the mod's machines and the blocky bucket to the JEI recipe viewer through the plugin
 * callbacks JEI invokes. registerCategories builds four categories, registerRecipes fills them,
 * registerRecipeCatalysts links each to a block or item, and registerRecipeTransferHandlers lets
 * JEI move ingredients into three machine menus. The four private RecipeType constants are the
 * shared keys that tie each category to its recipe list, catalyst and transfer handler. Machine
 * recipes are read from the client level's recipe manager. The crafting display and the blocky
 * bucket entries are built in code.
 */
package net.raltetro.idiotsgardenmod.compat.jei;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.inventory.CounterfeitMoneyFactoryMenu;
import net.raltetro.idiotsgardenmod.inventory.FilteringMachineMenu;
import net.raltetro.idiotsgardenmod.inventory.ModMenuTypes;
import net.raltetro.idiotsgardenmod.inventory.RefrigeratorMenu;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.item.custom.DynamicFluidBlockItem;
import net.raltetro.idiotsgardenmod.recipe.CounterfeitingRecipe;
import net.raltetro.idiotsgardenmod.recipe.FilteringRecipe;
import net.raltetro.idiotsgardenmod.recipe.ModRecipeTypes;
import net.raltetro.idiotsgardenmod.recipe.RefrigeratorRecipe;

@JeiPlugin
public class IdiotsGardenJeiPlugin implements IModPlugin {
    /**
     * Identifies this plugin to JEI; the same namespace is used for every RecipeType below.
     */
    private static final ResourceLocation PLUGIN_UID = ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "jei_plugin");
    /**
     * Each key must be the one returned by the matching category's getRecipeType, otherwise
     * recipes and category end up registered under different keys.
     */
    private static final RecipeType<RefrigeratorRecipe> REFRIGERATING =
            RecipeType.create("idiotsgardenmod", "refrigerating", RefrigeratorRecipe.class);
    private static final RecipeType<CounterfeitingRecipe> COUNTERFEITING =
            RecipeType.create("idiotsgardenmod", "counterfeiting", CounterfeitingRecipe.class);
    private static final RecipeType<FilteringRecipe> FILTERING =
            RecipeType.create("idiotsgardenmod", "filtering", FilteringRecipe.class);
    /**
     * Keys display-only entries produced by createBlockyBucketRecipes rather than recipes from the
     * recipe manager.
     */
    private static final RecipeType<BlockyBucketJeiRecipe> BLOCKY_BUCKET =
            RecipeType.create("idiotsgardenmod", "blocky_bucket", BlockyBucketJeiRecipe.class);

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // One gui helper serves all four categories, each using it to build its blank background,
        // icon and animated arrow.
        IGuiHelper guiHelper = registration.getJeiHelpers().getGuiHelper();
        registration.addRecipeCategories(
                new RefrigeratorRecipeCategory(guiHelper),
                new CounterfeitingRecipeCategory(guiHelper),
                new FilteringRecipeCategory(guiHelper),
                new BlockyBucketRecipeCategory(guiHelper)
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // The rocket delivery crafting entry and the blocky bucket entries need no level, so they
        // are added before the level check and are registered even when it returns early.
        registration.addRecipes(RecipeTypes.CRAFTING, List.of(createRocketDeliveryRecipe()));
        registration.addRecipes(BLOCKY_BUCKET, createBlockyBucketRecipes());

        // Machine recipes come from the client's current level; with no level loaded the method
        // returns here and the three machine categories receive no recipes.
        Level level = Minecraft.m_91087_().f_91073_;
        if (level == null) {
            return;
        }

        RecipeManager recipeManager = level.m_7465_();

        // Each list is sorted by the string of its recipe's m_6423_() value, giving JEI a stable
        // alphabetical order instead of whatever order the recipe manager returns.
        List<RefrigeratorRecipe> refrigeratorRecipes = recipeManager.m_44013_(ModRecipeTypes.REFRIGERATING.get())
                .stream()
                .sorted(Comparator.comparing(recipe -> recipe.m_6423_().toString()))
                .toList();
        registration.addRecipes(REFRIGERATING, refrigeratorRecipes);

        List<CounterfeitingRecipe> counterfeitingRecipes = recipeManager.m_44013_(ModRecipeTypes.COUNTERFEITING.get())
                .stream()
                .sorted(Comparator.comparing(recipe -> recipe.m_6423_().toString()))
                .toList();
        registration.addRecipes(COUNTERFEITING, counterfeitingRecipes);

        List<FilteringRecipe> filteringRecipes = recipeManager.m_44013_(ModRecipeTypes.FILTERING.get())
                .stream()
                .sorted(Comparator.comparing(recipe -> recipe.m_6423_().toString()))
                .toList();
        registration.addRecipes(FILTERING, filteringRecipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Links each category to the block or item shown as where its recipes are made; the blocky
        // bucket item is also placed as a catalyst slot inside its own layout.
        registration.addRecipeCatalyst(ModBlocks.REFRIGERATOR.get(), REFRIGERATING);
        registration.addRecipeCatalyst(ModBlocks.COUNTERFEIT_MONEY_FACTORY.get(), COUNTERFEITING);
        registration.addRecipeCatalyst(ModBlocks.FILTERING_MACHINE.get(), FILTERING);
        registration.addRecipeCatalyst(ModItems.BLOCKY_BUCKET.get(), BLOCKY_BUCKET);
    }

    @Override
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
        // Arguments: first recipe slot, recipe slot count, first inventory slot, inventory slot count
        registration.addRecipeTransferHandler(
                RefrigeratorMenu.class,
                ModMenuTypes.REFRIGERATOR.get(),
                REFRIGERATING,
                0,
                4,
                8,
                36
        );
        // Counterfeiting: recipe slots 0–5, one per input slot its category draws, and inventory
        // slots 7–42; menu slot 6 falls outside both.
        registration.addRecipeTransferHandler(
                CounterfeitMoneyFactoryMenu.class,
                ModMenuTypes.COUNTERFEIT_MONEY_FACTORY.get(),
                COUNTERFEITING,
                0,
                6,
                7,
                36
        );
        // Filtering: recipe slots 0–2 and inventory slots 7–42; menu slots 3–6 fall outside both.
        registration.addRecipeTransferHandler(
                FilteringMachineMenu.class,
                ModMenuTypes.FILTERING_MACHINE.get(),
                FILTERING,
                0,
                3,
                7,
                36
        );
    }

    /**
     * Builds a shapeless crafting recipe in code; it is passed only to JEI's crafting category
     * here, so this code does not add it to the recipe manager.
     */
    private static CraftingRecipe createRocketDeliveryRecipe() {
        // Three ingredients in order: Ingredient.f_43901_, the coupang box block and
        // Items.f_42688_; the result is a single rocket delivery item.
        NonNullList<Ingredient> ingredients = NonNullList.m_122783_(
                Ingredient.f_43901_,
                Ingredient.m_43929_(ModBlocks.COUPANG_BOX.get()),
                Ingredient.m_43929_(Items.f_42688_)
        );

        // The id sits under a jei/ path, and "rocket_delivery" is passed as the recipe's group
        // string.
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "jei/rocket_delivery");
        return new ShapelessRecipe(
                id,
                "rocket_delivery",
                CraftingBookCategory.MISC,
                new ItemStack(ModItems.ROCKET_DELIVERY.get()),
                ingredients
        );
    }

    /**
     * The returned order is JEI's display order: water, lava, every other qualifying fluid sorted
     * by registry key, then five block-to-cube entries.
     */
    private static List<BlockyBucketJeiRecipe> createBlockyBucketRecipes() {
        List<BlockyBucketJeiRecipe> recipes = new ArrayList<>();
        // Water and lava map to their own dedicated block items rather than the generic fluid
        // block.
        recipes.add(BlockyBucketJeiRecipe.fluid(Fluids.f_76193_, new ItemStack(ModItems.WATER_BLOCK.get())));
        recipes.add(BlockyBucketJeiRecipe.fluid(Fluids.f_76195_, new ItemStack(ModItems.LAVA_BLOCK.get())));

        // Every other qualifying fluid gets an entry whose output is a FLUID_BLOCK stack built for
        // that fluid by DynamicFluidBlockItem.create.
        ForgeRegistries.FLUIDS.getValues().stream()
                .filter(fluid -> fluid != Fluids.f_76191_)
                .filter(fluid -> !fluid.m_6212_(Fluids.f_76193_) && !fluid.m_6212_(Fluids.f_76195_))
                .filter(fluid -> fluid.m_76145_().m_76170_())
                .sorted(Comparator.comparing(fluid -> ForgeRegistries.FLUIDS.getKey(fluid).toString()))
                .forEach(fluid -> recipes.add(BlockyBucketJeiRecipe.fluid(
                        fluid,
                        DynamicFluidBlockItem.create(ModItems.FLUID_BLOCK.get(), fluid)
                )));

        // Block entries take one block stack as input and list one or two cube items as outputs,
        // all of which end up in a single output slot.
        recipes.add(BlockyBucketJeiRecipe.block(
                new ItemStack(Blocks.f_50268_),
                List.of(new ItemStack(ModItems.GREEN_CUBE.get()), new ItemStack(ModItems.ORANGE_CUBE.get()))
        ));
        recipes.add(BlockyBucketJeiRecipe.block(
                new ItemStack(Blocks.f_50090_),
                List.of(new ItemStack(ModItems.BLUE_CUBE.get()))
        ));
        recipes.add(BlockyBucketJeiRecipe.block(
                new ItemStack(Blocks.f_50074_),
                List.of(new ItemStack(ModItems.YELLOW_CUBE.get()), new ItemStack(ModItems.ORANGE_CUBE.get()))
        ));
        recipes.add(BlockyBucketJeiRecipe.block(
                new ItemStack(Blocks.f_50075_),
                List.of(new ItemStack(ModItems.WHITE_CUBE.get()), new ItemStack(ModItems.ORANGE_CUBE.get()))
        ));
        recipes.add(BlockyBucketJeiRecipe.block(
                new ItemStack(Blocks.f_152504_),
                List.of(new ItemStack(ModItems.RED_CUBE.get()), new ItemStack(ModItems.ORANGE_CUBE.get()))
        ));
        return recipes;
    }

    /**
     * Refrigerator layout: one input slot, one output slot and an arrow between them on a 120x40
     * blank background.
     */
    private static class RefrigeratorRecipeCategory implements IRecipeCategory<RefrigeratorRecipe> {
        private final IDrawableStatic background;
        private final IDrawable icon;
        private final IDrawableAnimated arrow;

        private RefrigeratorRecipeCategory(IGuiHelper guiHelper) {
            // The blank background only fixes the size that getWidth and getHeight report; draw
            // paints it first so the arrow lands on top.
            this.background = guiHelper.createBlankDrawable(120, 40);
            this.icon = guiHelper.createDrawableItemLike(ModBlocks.REFRIGERATOR.get());
            // The arrow animation uses a 200-tick cycle, the same value every category in this
            // plugin passes.
            this.arrow = guiHelper.createAnimatedRecipeArrow(200);
        }

        @Override
        public RecipeType<RefrigeratorRecipe> getRecipeType() {
            return REFRIGERATING;
        }

        @Override
        public Component getTitle() {
            return Component.m_237115_("gui.container.refrigerator");
        }

        @Override
        public int getWidth() {
            return background.getWidth();
        }

        @Override
        public int getHeight() {
            return background.getHeight();
        }

        @Override
        public IDrawable getIcon() {
            return icon;
        }

        @Override
        public void setRecipe(IRecipeLayoutBuilder builder, RefrigeratorRecipe recipe, IFocusGroup focuses) {
            // The input slot shows every item matching the recipe's ingredient; x positions 24 and
            // 84 bracket the arrow drawn at x 48.
            builder.addSlot(RecipeIngredientRole.INPUT, 24, 12)
                    .setStandardSlotBackground()
                    .addIngredients(recipe.getIngredient());
            builder.addSlot(RecipeIngredientRole.OUTPUT, 84, 12)
                    .setOutputSlotBackground()
                    .addItemStack(recipe.getResult());
        }

        @Override
        public void draw(RefrigeratorRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
            background.draw(guiGraphics);
            arrow.draw(guiGraphics, 48, 13);
        }
    }

    private static class CounterfeitingRecipeCategory implements IRecipeCategory<CounterfeitingRecipe> {
        private final IDrawableStatic background;
        private final IDrawable icon;
        private final IDrawableAnimated arrow;

        private CounterfeitingRecipeCategory(IGuiHelper guiHelper) {
            this.background = guiHelper.createBlankDrawable(160, 70);
            this.icon = guiHelper.createDrawableItemLike(ModBlocks.COUNTERFEIT_MONEY_FACTORY.get());
            this.arrow = guiHelper.createAnimatedRecipeArrow(200);
        }

        @Override
        public RecipeType<CounterfeitingRecipe> getRecipeType() {
            return COUNTERFEITING;
        }

        @Override
        public Component getTitle() {
            return Component.m_237115_("gui.container.counterfeit_money_factory");
        }

        @Override
        public int getWidth() {
            return background.getWidth();
        }

        @Override
        public int getHeight() {
            return background.getHeight();
        }

        @Override
        public IDrawable getIcon() {
            return icon;
        }

        @Override
        public void setRecipe(IRecipeLayoutBuilder builder, CounterfeitingRecipe recipe, IFocusGroup focuses) {
            // Six input positions form a 3x2 grid in 18-pixel steps, x 29/47/65 and y 26/44, and
            // each slot is given the same recipe.getIngredient().
            int[][] inputPositions = new int[][] {
                    {29, 26}, {47, 26}, {65, 26},
                    {29, 44}, {47, 44}, {65, 44}
            };

            for (int[] position : inputPositions) {
                builder.addSlot(RecipeIngredientRole.INPUT, position[0], position[1])
                        .setStandardSlotBackground()
                        .addIngredients(recipe.getIngredient());
            }

            // The output's y of 35 sits midway between the input rows at 26 and 44, and the arrow
            // at x 89 lies between the grid and the output.
            builder.addSlot(RecipeIngredientRole.OUTPUT, 126, 35)
                    .setOutputSlotBackground()
                    .addItemStack(recipe.getResult());
        }

        @Override
        public void draw(CounterfeitingRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
            background.draw(guiGraphics);
            arrow.draw(guiGraphics, 89, 34);
        }
    }

    private static class FilteringRecipeCategory implements IRecipeCategory<FilteringRecipe> {
        private final IDrawableStatic background;
        private final IDrawable icon;
        private final IDrawableAnimated arrow;

        private FilteringRecipeCategory(IGuiHelper guiHelper) {
            this.background = guiHelper.createBlankDrawable(150, 78);
            this.icon = guiHelper.createDrawableItemLike(ModBlocks.FILTERING_MACHINE.get());
            this.arrow = guiHelper.createAnimatedRecipeArrow(200);
        }

        @Override
        public RecipeType<FilteringRecipe> getRecipeType() {
            return FILTERING;
        }

        @Override
        public Component getTitle() {
            return Component.m_237115_("gui.container.filtering_machine");
        }

        @Override
        public int getWidth() {
            return background.getWidth();
        }

        @Override
        public int getHeight() {
            return background.getHeight();
        }

        @Override
        public IDrawable getIcon() {
            return icon;
        }

        @Override
        public void setRecipe(IRecipeLayoutBuilder builder, FilteringRecipe recipe, IFocusGroup focuses) {
            builder.addSlot(RecipeIngredientRole.INPUT, 53, 35)
                    .setStandardSlotBackground()
                    .addIngredients(recipe.getIngredient());
            // The catalyst slot shows a FILTER item for every recipe; nothing in it is read from
            // the recipe.
            builder.addSlot(RecipeIngredientRole.CATALYST, 80, 58)
                    .setStandardSlotBackground()
                    .addItemStack(new ItemStack(ModItems.FILTER.get()));
            builder.addSlot(RecipeIngredientRole.OUTPUT, 107, 35)
                    .setOutputSlotBackground()
                    .addItemStack(recipe.getResult());
        }

        @Override
        public void draw(FilteringRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
            background.draw(guiGraphics);
            arrow.draw(guiGraphics, 76, 31);
        }
    }

    /**
     * Display-only blocky bucket entry; which of fluidInput and blockInput is used depends on the
     * factory that built it.
     */
    private record BlockyBucketJeiRecipe(Fluid fluidInput, ItemStack blockInput, List<ItemStack> outputs) {
        private static BlockyBucketJeiRecipe fluid(Fluid fluid, ItemStack output) {
            // fluid() leaves blockInput as ItemStack.f_41583_ and wraps the single output in a
            // one-element list.
            return new BlockyBucketJeiRecipe(fluid, ItemStack.f_41583_, List.of(output));
        }

        private static BlockyBucketJeiRecipe block(ItemStack input, List<ItemStack> outputs) {
            // block() sets fluidInput to Fluids.f_76191_, the value hasFluidInput reads as meaning
            // a block entry.
            return new BlockyBucketJeiRecipe(Fluids.f_76191_, input, outputs);
        }

        private boolean hasFluidInput() {
            // A reference comparison against Fluids.f_76191_, the marker set by block().
            return fluidInput != Fluids.f_76191_;
        }
    }

    private static class BlockyBucketRecipeCategory implements IRecipeCategory<BlockyBucketJeiRecipe> {
        private final IDrawableStatic background;
        private final IDrawable icon;
        private final IDrawableAnimated arrow;

        private BlockyBucketRecipeCategory(IGuiHelper guiHelper) {
            this.background = guiHelper.createBlankDrawable(140, 40);
            this.icon = guiHelper.createDrawableItemLike(ModItems.BLOCKY_BUCKET.get());
            this.arrow = guiHelper.createAnimatedRecipeArrow(200);
        }

        @Override
        public RecipeType<BlockyBucketJeiRecipe> getRecipeType() {
            return BLOCKY_BUCKET;
        }

        @Override
        public Component getTitle() {
            return Component.m_237115_("jei.idiotsgardenmod.category.blocky_bucket");
        }

        @Override
        public int getWidth() {
            return background.getWidth();
        }

        @Override
        public int getHeight() {
            return background.getHeight();
        }

        @Override
        public IDrawable getIcon() {
            return icon;
        }

        @Override
        public void setRecipe(IRecipeLayoutBuilder builder, BlockyBucketJeiRecipe recipe, IFocusGroup focuses) {
            // Each entry shows the blocky bucket itself as a catalyst at the left.
            builder.addSlot(RecipeIngredientRole.CATALYST, 12, 12)
                    .setStandardSlotBackground()
                    .addItemStack(new ItemStack(ModItems.BLOCKY_BUCKET.get()));

            // Both branches place the input at the same position, so fluid and block entries share
            // one layout; the water entry takes the fluid branch with 1000L, while every block()
            // entry takes the item branch.
            if (recipe.hasFluidInput()) {
                builder.addSlot(RecipeIngredientRole.INPUT, 42, 12)
                        .setStandardSlotBackground()
                        .addFluidStack(recipe.fluidInput(), 1000L);
            } else {
                builder.addSlot(RecipeIngredientRole.INPUT, 42, 12)
                        .setStandardSlotBackground()
                        .addItemStack(recipe.blockInput());
            }

            // addItemStacks puts all outputs into this one slot, so an entry with two cubes shows
            // both there instead of using a second slot.
            builder.addSlot(RecipeIngredientRole.OUTPUT, 102, 12)
                    .setOutputSlotBackground()
                    .addItemStacks(recipe.outputs());
        }

        @Override
        public void draw(BlockyBucketJeiRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
            background.draw(guiGraphics);
            arrow.draw(guiGraphics, 66, 13);
        }
    }
}
