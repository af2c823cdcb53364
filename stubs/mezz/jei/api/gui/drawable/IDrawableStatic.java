// Stand-in for JEI's API (not the real JEI): a drawable that does not change over time.
package mezz.jei.api.gui.drawable;

public interface IDrawableStatic extends IDrawable {
}
