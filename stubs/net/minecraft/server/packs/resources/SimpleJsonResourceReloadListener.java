// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.server.packs.resources;

import com.google.gson.JsonElement;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public abstract class SimpleJsonResourceReloadListener extends SimplePreparableReloadListener<Map<ResourceLocation, JsonElement>> {
}
