// Stand-in for Minecraft 1.20.1 (not the real game): the slime renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Slime;

public class SlimeRenderer extends MobRenderer<Slime, SlimeModel<Slime>> {
    private static final ResourceLocation SLIME_LOCATION =
            ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/slime/slime.png");

    /**
     * No outer layer or size-based scaling here; the game's renderer adds both.
     */
    public SlimeRenderer(EntityRendererProvider.Context context) {
        super(context, new SlimeModel<>(context.m_174023_(ModelLayers.SLIME)), 0.25F);
    }

    /** getTextureLocation */
    @Override
    public ResourceLocation m_5478_(Slime slime) {
        return SLIME_LOCATION;
    }
}
