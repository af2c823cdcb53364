// Stand-in for Minecraft 1.20.1 (not the real game): structure templates by id. Template files are not read
// here, so every template is empty (size 0 x 0 x 0).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> structureRepository = new ConcurrentHashMap<>();

    /** getOrCreate */
    public StructureTemplate m_230359_(ResourceLocation id) {
        return structureRepository.computeIfAbsent(id, key -> new StructureTemplate());
    }
}
