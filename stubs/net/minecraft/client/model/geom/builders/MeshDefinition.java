// Stand-in for Minecraft 1.20.1 (not the real game): the root of a model's part definitions.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition();

    public PartDefinition getRoot() {
        return root;
    }
}
