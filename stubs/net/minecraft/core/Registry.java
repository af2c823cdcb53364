// Stand-in for Minecraft 1.20.1 (not the real game): a registry of ids to values.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    ResourceLocation getKey(T value);

    T get(ResourceLocation id);

    Optional<T> getOptional(ResourceLocation id);

    Set<ResourceLocation> keySet();

    int size();

    /** The holder of the value registered under the key; IllegalStateException when missing. */
    Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key);
}
