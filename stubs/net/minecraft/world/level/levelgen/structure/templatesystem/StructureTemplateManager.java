// Stand-in for Minecraft 1.20.1 (not the real game): structure templates by id, read from
// data/<namespace>/structures/<path>.nbt on the classpath (only their size is kept).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import net.minecraft.core.Vec3i;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> structureRepository = new ConcurrentHashMap<>();

    /** getOrCreate */
    public StructureTemplate m_230359_(ResourceLocation id) {
        return structureRepository.computeIfAbsent(id, StructureTemplateManager::load);
    }

    private static StructureTemplate load(ResourceLocation id) {
        StructureTemplate template = new StructureTemplate();
        String path = "data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt";
        try (InputStream in = StructureTemplateManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in != null) {
                ListTag size = NbtIo.read(new DataInputStream(new GZIPInputStream(in))).m_128437_("size", Tag.TAG_INT);
                template.setSize(new Vec3i(axis(size, 0), axis(size, 1), axis(size, 2)));
            }
        } catch (IOException e) {
            // An unreadable file throws here, where Minecraft logs the error and falls back to an
            // empty template.
            throw new UncheckedIOException("Could not read structure " + path, e);
        }
        return template;
    }

    private static int axis(ListTag size, int index) {
        return ((NumericTag) size.get(index)).value().intValue();
    }
}
