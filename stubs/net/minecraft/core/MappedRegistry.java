// Stand-in for Minecraft 1.20.1 and Forge 47 (not the real game): one registry serving both the vanilla and the Forge views.
package net.minecraft.core;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class MappedRegistry<T> implements Registry<T>, IForgeRegistry<T> {
    private static final ResourceLocation AIR = ResourceLocation.fromNamespaceAndPath("minecraft", "air");

    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<ResourceLocation, Holder.Reference<T>> holders = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<Registry<T>> key) {
        this.key = key;
    }

    public <V extends T> V register(ResourceLocation id, V value) {
        // Unlike the game's registry, there is no frozen state, so registering never fails after
        // setup; only a repeated id throws.
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        }
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    @Override
    public ResourceKey<Registry<T>> key() {
        return key;
    }

    @Override
    public ResourceKey<Registry<T>> getRegistryKey() {
        return key;
    }

    @Override
    public ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    @Override
    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    /** Forge: an unknown id gives the default entry of a defaulted registry (air for blocks and items), else null. */
    @Override
    public T getValue(ResourceLocation id) {
        T value = byId.get(id);
        return value != null ? value : byId.get(AIR);
    }

    @Override
    public Optional<T> getOptional(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    @Override
    public Collection<T> getValues() {
        return Collections.unmodifiableCollection(byId.values());
    }

    @Override
    public Set<ResourceLocation> keySet() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    @Override
    public Iterator<T> iterator() {
        return getValues().iterator();
    }

    @Override
    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
        T value = byId.get(key.location());
        if (value == null) {
            throw new IllegalStateException("Missing key in " + this.key + ": " + key);
        }
        // Holders are made on first lookup here; the game creates each entry's holder when it is
        // registered.
        return holders.computeIfAbsent(key.location(), id -> new Holder.Reference<>(key, value));
    }

    @Override
    public int size() {
        return byId.size();
    }
}
