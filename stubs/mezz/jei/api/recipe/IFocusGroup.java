// Stand-in for JEI's API (not the real JEI).
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
