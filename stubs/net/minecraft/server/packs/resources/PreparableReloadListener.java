// Stand-in for Minecraft 1.20.1 (not the real game): something that (re)loads when the packs are (re)loaded.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
    /** Reloads from the packs (the game does this in two asynchronous steps; here both run at once). */
    void reload(ResourceManager resourceManager);
}
