/*
 * Draws FurryEntity with the player model, picking one of five skins by the entity's variant
 * number, with the same shadow radius of 0.5.
 */
package net.raltetro.idiotsgardenmod.client.renderer;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.raltetro.idiotsgardenmod.entity.custom.FurryEntity;

public class FurryRenderer extends MobRenderer<FurryEntity, PlayerModel<FurryEntity>> {
    /**
     * Array order fixes the mapping: variant 0 is furry_1 and so on up to variant 4, which is
     * furry_5.
     */
    private static final ResourceLocation[] TEXTURES = new ResourceLocation[] {
            texture("furry_1"),
            texture("furry_2"),
            texture("furry_3"),
            texture("furry_4"),
            texture("furry_5")
    };

    public FurryRenderer(EntityRendererProvider.Context context) {
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(FurryEntity entity) {
        // getVariant must return 0 to 4; any other value throws ArrayIndexOutOfBoundsException
        // here.
        return TEXTURES[entity.getVariant()];
    }

    private static ResourceLocation texture(String name) {
        // For example, "furry_3" gives "idiotsgardenmod:textures/entity/furry_3.png".
        return ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "textures/entity/" + name + ".png");
    }
}
