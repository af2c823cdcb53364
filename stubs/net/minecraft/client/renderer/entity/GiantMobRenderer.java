// Stand-in for Minecraft 1.20.1 (not the real game): the giant zombie renderer, scaled.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Giant;

public class GiantMobRenderer extends MobRenderer<Giant, HumanoidModel<Giant>> {
    private static final ResourceLocation ZOMBIE_LOCATION =
            ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/zombie/zombie.png");
    /**
     * Here only the shadow uses it; the game also scales the model by it.
     */
    private final float scale;

    public GiantMobRenderer(EntityRendererProvider.Context context, float scale) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.GIANT)), 0.5F * scale);
        this.scale = scale;
    }

    /** getTextureLocation */
    @Override
    public ResourceLocation m_5478_(Giant giant) {
        return ZOMBIE_LOCATION;
    }
}
