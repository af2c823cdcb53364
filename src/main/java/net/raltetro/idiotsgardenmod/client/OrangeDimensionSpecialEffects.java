/*
 * Sets client sky and fog for a dimension: clouds at 192 with ground and a normal sky, an orange
 * fog tint, and m_5781_ false everywhere.
 */
package net.raltetro.idiotsgardenmod.client;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.world.phys.Vec3;

public class OrangeDimensionSpecialEffects extends DimensionSpecialEffects {
    public OrangeDimensionSpecialEffects() {
        super(192.0F, true, SkyType.NORMAL, false, false);
    }

    @Override
    public Vec3 m_5927_(Vec3 color, float brightness) {
        // Ignores the incoming color; the fixed tint scales from 0.55 at brightness 0 to full at
        // brightness 1, giving (1.0, 0.72, 0.42).
        return new Vec3(1.0D, 0.72D, 0.42D).m_82490_(0.55D + brightness * 0.45D);
    }

    @Override
    public boolean m_5781_(int x, int z) {
        return false;
    }
}
