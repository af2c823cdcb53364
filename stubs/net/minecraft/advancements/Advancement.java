// Stand-in for Minecraft 1.20.1 (not the real game): an advancement loaded from data (its id and criterion names).
package net.minecraft.advancements;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final List<String> criteria;

    public Advancement(ResourceLocation id, List<String> criteria) {
        this.id = id;
        this.criteria = List.copyOf(criteria);
    }

    public ResourceLocation getId() {
        return id;
    }

    /** The criterion names; all of them must be granted for the advancement to be done. */
    public List<String> getCriteria() {
        return criteria;
    }

    @Override
    public String toString() {
        return "Advancement{" + id + "}";
    }
}
