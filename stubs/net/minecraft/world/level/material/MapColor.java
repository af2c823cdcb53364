// Stand-in for Minecraft 1.20.1 (not the real game): a block's colour on maps.
package net.minecraft.world.level.material;

/**
 * Only a few of the game's map colours exist here.
 */
public class MapColor {
    public static final MapColor NONE = new MapColor(0, 0);
    /** PLANT */
    public static final MapColor f_283915_ = new MapColor(7, 31744);
    /** SNOW */
    public static final MapColor f_283811_ = new MapColor(8, 16777215);
    /** COLOR_ORANGE */
    public static final MapColor f_283750_ = new MapColor(15, 14188339);
    /** COLOR_YELLOW */
    public static final MapColor f_283832_ = new MapColor(18, 15066419);
    /** COLOR_RED */
    public static final MapColor f_283913_ = new MapColor(28, 10040115);
    /** TERRACOTTA_WHITE */
    public static final MapColor f_283919_ = new MapColor(36, 13742497);

    public final int id;
    public final int col;

    private MapColor(int id, int col) {
        this.id = id;
        this.col = col;
    }
}
