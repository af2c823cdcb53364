// Stand-in for Minecraft 1.20.1 (not the real game): keys of the vanilla creative tabs the mod names.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    /** INGREDIENTS */
    public static final ResourceKey<CreativeModeTab> f_256968_ = key("ingredients");
    /** SPAWN_EGGS */
    public static final ResourceKey<CreativeModeTab> f_256731_ = key("spawn_eggs");

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.m_135785_(Registries.f_279569_, ResourceLocation.fromNamespaceAndPath("minecraft", name));
    }
}
