// Stand-in for JEI's API (not the real JEI): JEI's helpers given to plugins.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
