/*
 * Reuses the standard slime rendering unchanged, swapping only the texture for one fixed image.
 */
package net.raltetro.idiotsgardenmod.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SlimeRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Slime;

public class TofuSlimeRenderer extends SlimeRenderer {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("idiotsgardenmod",
            "textures/entity/tofu_slime.png");

    public TofuSlimeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Slime slime) {
        // The slime passed in is ignored, so its size and other state never change the texture.
        return TEXTURE;
    }
}
