// Stand-in for JEI's API (not the real JEI).
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
