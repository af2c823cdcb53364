// Stand-in for Minecraft 1.20.1 (not the real game): the files of the loaded resource or data packs.
package net.minecraft.server.packs.resources;

import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    /** getResource: the file with that id (namespace, path with extension) */
    Optional<Resource> m_213713_(ResourceLocation id);

    /** Every file under the directory (in any namespace) whose id passes the filter, by id. */
    Map<ResourceLocation, Resource> listResources(String directory, Predicate<ResourceLocation> filter);
}
