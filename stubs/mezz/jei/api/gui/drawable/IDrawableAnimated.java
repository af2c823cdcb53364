// Stand-in for JEI's API (not the real JEI): a drawable that animates over time.
package mezz.jei.api.gui.drawable;

public interface IDrawableAnimated extends IDrawable {
}
