// Stand-in for JEI's API (not the real JEI): the filled slots of a shown recipe.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
