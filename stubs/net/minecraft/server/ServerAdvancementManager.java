// Stand-in for Minecraft 1.20.1 (not the real game): the advancements the server loaded, by id.
package net.minecraft.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

    /**
     * The game has no such method and fills this manager only when data packs are reloaded.
     */
    public void add(Advancement advancement) {
        advancements.put(advancement.getId(), advancement);
    }

    /** getAdvancement: null when none has that id */
    public Advancement m_136041_(ResourceLocation id) {
        return advancements.get(id);
    }

    public Collection<Advancement> getAllAdvancements() {
        return advancements.values();
    }
}
