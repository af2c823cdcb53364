// Stand-in for Forge 47 (not the real Forge): the side the launcher started.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    /**
     * Starts as CLIENT and can be reassigned; Forge's is final, set at launch.
     */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
