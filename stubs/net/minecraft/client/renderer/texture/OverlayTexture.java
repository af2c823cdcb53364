// Stand-in for Minecraft 1.20.1 (not the real game): packed overlay coordinates.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** NO_OVERLAY */
    public static final int f_118083_ = pack(0, 10);

    public static int pack(int u, int v) {
        return u | v << 16;
    }
}
