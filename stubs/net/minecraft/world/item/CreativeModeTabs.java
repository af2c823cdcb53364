// Stand-in for Minecraft 1.20.1 (not the real game): keys of the vanilla creative tabs the mod names.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    /** INGREDIENTS */
    public static final ResourceKey<CreativeModeTab> f_256968_ = key("ingredients");
    /** SPAWN_EGGS */
    public static final ResourceKey<CreativeModeTab> f_256731_ = key("spawn_eggs");

    /** Registers the (empty) vanilla tab: the stand-in lists no vanilla items in it. */
    private static ResourceKey<CreativeModeTab> key(String name) {
        ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(Registries.f_279569_, ResourceLocation.fromNamespaceAndPath("minecraft", name));
        BuiltInRegistries.CREATIVE_MODE_TAB.register(key.location(), CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup." + name)).m_257652_());
        return key;
    }
}
