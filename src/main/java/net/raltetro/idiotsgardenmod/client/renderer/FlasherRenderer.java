/*
 * Draws every FlasherEntity with the player model and one fixed skin, whatever the entity's state.
 */
package net.raltetro.idiotsgardenmod.client.renderer;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.raltetro.idiotsgardenmod.entity.custom.FlasherEntity;

public class FlasherRenderer extends MobRenderer<FlasherEntity, PlayerModel<FlasherEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("idiotsgardenmod",
            "textures/entity/flasher.png");

    public FlasherRenderer(EntityRendererProvider.Context context) {
        // The model is built from the layer ModelLayers.f_171162_, and the 0.5 passed to
        // MobRenderer is the shadow radius.
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(FlasherEntity entity) {
        // The entity argument is ignored, so every instance shares this one texture.
        return TEXTURE;
    }
}
