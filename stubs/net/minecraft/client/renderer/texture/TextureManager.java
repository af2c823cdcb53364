// Stand-in for Minecraft 1.20.1 (not the real game): the textures registered by id.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> byPath = new HashMap<>();
    private final Map<String, Integer> prefixRegister = new HashMap<>();

    /** register */
    public ResourceLocation m_118490_(String name, DynamicTexture texture) {
        int index = prefixRegister.merge(name, 1, Integer::sum);
        ResourceLocation location = ResourceLocation.fromNamespaceAndPath("minecraft", "dynamic/" + name + "_" + index);
        byPath.put(location, texture);
        return location;
    }

    /**
     * Unknown ids give null here, unlike the game, which creates and registers a texture for them.
     */
    public AbstractTexture getTexture(ResourceLocation location) {
        return byPath.get(location);
    }
}
