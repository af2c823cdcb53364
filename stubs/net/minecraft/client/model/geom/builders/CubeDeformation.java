// Stand-in for Minecraft 1.20.1 (not the real game): how much a model's cubes are grown.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    /** NONE */
    public static final CubeDeformation f_171458_ = new CubeDeformation(0.0F);
    private final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }
}
