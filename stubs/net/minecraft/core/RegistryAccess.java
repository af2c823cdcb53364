// Stand-in for Minecraft 1.20.1 (not the real game): the registries a server (and its levels) can see.
package net.minecraft.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
    /** The registry with that key; IllegalStateException when this access has none. */
    <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key);

    /** Every registry of this access. */
    Collection<Registry<?>> registries();

    /** A fixed set of registries (the code registries plus the ones loaded from data). */
    final class ImmutableRegistryAccess implements RegistryAccess {
        private final Map<ResourceKey<?>, Registry<?>> registries = new LinkedHashMap<>();

        public ImmutableRegistryAccess(List<? extends Registry<?>> registries) {
            registries.forEach(r -> this.registries.put(r.key(), r));
        }

        @Override
        @SuppressWarnings("unchecked")
        public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
            Registry<?> registry = registries.get(key);
            if (registry == null) {
                throw new IllegalStateException("Missing registry: " + key);
            }
            return (Registry<E>) registry;
        }

        @Override
        public Collection<Registry<?>> registries() {
            return registries.values();
        }
    }
}
