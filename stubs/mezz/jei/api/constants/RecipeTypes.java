// Stand-in for JEI's API (not the real JEI).
package mezz.jei.api.constants;

public class RecipeTypes {
}
