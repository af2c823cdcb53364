// Stand-in for Minecraft 1.20.1 (not the real game): loads every JSON file of one data directory.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener extends SimplePreparableReloadListener<Map<ResourceLocation, JsonElement>> {
    private final Gson gson;
    private final String directory;

    public SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    /** Every data/<namespace>/<directory>/<path>.json, parsed, by <namespace>:<path>. */
    @Override
    protected Map<ResourceLocation, JsonElement> prepare(ResourceManager resourceManager, ProfilerFiller profiler) {
        Map<ResourceLocation, JsonElement> map = new HashMap<>();
        int prefix = directory.length() + 1;
        for (Map.Entry<ResourceLocation, Resource> entry : resourceManager.listResources(directory, id -> id.m_135815_().endsWith(".json")).entrySet()) {
            ResourceLocation file = entry.getKey();
            String path = file.m_135815_();
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(file.m_135827_(), path.substring(prefix, path.length() - ".json".length()));
            try (Reader reader = entry.getValue().openAsReader()) {
                JsonElement json = gson.fromJson(reader, JsonElement.class);
                if (map.put(id, json) != null) {
                    throw new IllegalStateException("Duplicate data file ignored with ID " + id);
                }
            } catch (IOException | JsonParseException e) {
                // A file that can't be read or parsed aborts the whole load by throwing here; the
                // game logs the error and goes on without that file.
                throw new IllegalStateException("Couldn't parse data file " + id + " from " + file, e);
            }
        }
        return map;
    }
}
