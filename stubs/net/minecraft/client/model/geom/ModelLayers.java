// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla model layers the stand-in knows.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    /** PLAYER */
    public static final ModelLayerLocation f_171162_ = main("player");
    public static final ModelLayerLocation GIANT = main("giant");
    public static final ModelLayerLocation SLIME = main("slime");

    private static ModelLayerLocation main(String model) {
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("minecraft", model), "main");
    }
}
