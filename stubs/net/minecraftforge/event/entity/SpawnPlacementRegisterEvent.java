// Stand-in for Forge 47 (not the real Forge): posted on the mod bus to set where entity types may spawn.
package net.minecraftforge.event.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
    /** How a registration combines with the existing predicate of the entity type. */
    public enum Operation { OR, AND, REPLACE }

    /** One registration, to go into SpawnPlacements. */
    public record Entry<T extends Entity>(EntityType<T> entityType, SpawnPlacements.Type placementType,
            Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
    }

    private final List<Entry<?>> entries = new ArrayList<>();

    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacements.Type placementType, Heightmap.Types heightmap,
            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        entries.add(new Entry<>(entityType, placementType, heightmap, predicate, operation));
    }

    public List<Entry<?>> getEntries() {
        return Collections.unmodifiableList(entries);
    }
}
