// Stand-in for Forge 47 (not the real Forge): the dimension special effects registered by id.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;

public final class DimensionSpecialEffectsManager {
    private static final Map<ResourceLocation, DimensionSpecialEffects> EFFECTS = new HashMap<>();

    private DimensionSpecialEffectsManager() {
    }

    /** The event to post on the mod bus; what it registers is kept here. */
    public static RegisterDimensionSpecialEffectsEvent createRegisterEvent() {
        return new RegisterDimensionSpecialEffectsEvent(EFFECTS);
    }

    public static DimensionSpecialEffects getForType(ResourceLocation type) {
        return EFFECTS.get(type);
    }
}
