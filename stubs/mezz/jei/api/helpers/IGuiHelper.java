// Stand-in for JEI's API (not the real JEI): makes drawables for recipe categories.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import net.minecraft.world.level.ItemLike;

public interface IGuiHelper {
    IDrawableStatic createBlankDrawable(int width, int height);

    IDrawable createDrawableItemLike(ItemLike itemLike);

    IDrawableAnimated createAnimatedRecipeArrow(int ticksPerCycle);
}
