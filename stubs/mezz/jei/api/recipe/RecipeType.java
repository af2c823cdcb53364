// Stand-in for JEI's API (not the real JEI): a JEI recipe category key (id and recipe class).
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public final class RecipeType<T> {
    private final ResourceLocation uid;
    /**
     * This stub has no getter for it, while JEI's RecipeType returns it from getRecipeClass.
     */
    private final Class<? extends T> recipeClass;

    public RecipeType(ResourceLocation uid, Class<? extends T> recipeClass) {
        this.uid = uid;
        this.recipeClass = recipeClass;
    }

    public static <T> RecipeType<T> create(String nameSpace, String path, Class<? extends T> recipeClass) {
        return new RecipeType<>(ResourceLocation.fromNamespaceAndPath(nameSpace, path), recipeClass);
    }

    public ResourceLocation getUid() {
        return uid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RecipeType<?> type && uid.equals(type.uid) && recipeClass == type.recipeClass;
    }

    @Override
    public int hashCode() {
        return 31 * uid.hashCode() + recipeClass.hashCode();
    }

    @Override
    public String toString() {
        return "RecipeType[uid=" + uid + ", recipeClass=" + recipeClass + "]";
    }
}
