// Stand-in for Minecraft 1.20.1 (not the real game): the layer definitions the entity models are baked from.
package net.minecraft.client.model.geom;

import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

public class EntityModelSet {
    /**
     * Only these three layers exist, with parts that have no cubes, whereas the game's set defines
     * every model layer.
     */
    private final Map<ModelLayerLocation, LayerDefinition> roots = Map.of(
            ModelLayers.f_171162_, LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64),
            ModelLayers.GIANT, LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64),
            ModelLayers.SLIME, LayerDefinition.m_171565_(new MeshDefinition(), 64, 32));

    public ModelPart bakeLayer(ModelLayerLocation layer) {
        LayerDefinition definition = roots.get(layer);
        if (definition == null) {
            throw new IllegalArgumentException("No model for layer " + layer);
        }
        return definition.m_171564_();
    }
}
