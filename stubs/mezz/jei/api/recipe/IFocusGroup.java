// Stand-in for JEI's API (not the real JEI): the ingredients the user is looking up.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
