// Stand-in for Forge 47's registries (not the real Forge): a lazy handle to a registered entry.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Keeps Object's identity equality, so two handles for the same name are unequal. Forge's
 * RegistryObject compares handles by name.
 */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ResourceKey<? extends Registry<?>> registryKey;
    private IForgeRegistry<T> registry;
    private T value;

    RegistryObject(ResourceLocation name, ResourceKey<? extends Registry<?>> registryKey) {
        this.name = name;
        this.registryKey = registryKey;
    }

    /** A handle to the entry of that name in an existing registry, looked up when first read. */
    @SuppressWarnings("unchecked")
    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, IForgeRegistry<T> registry) {
        RegistryObject<U> object = new RegistryObject<>(name, registry.getRegistryKey());
        object.registry = (IForgeRegistry<U>) registry;
        return object;
    }

    void bind(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        if (value == null && registry != null && registry.containsKey(name)) {
            value = registry.getValue(name);
        }
        return Objects.requireNonNull(value, () -> "Registry Object not present: " + name);
    }

    public ResourceLocation getId() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public ResourceKey<T> getKey() {
        return ResourceKey.m_135785_((ResourceKey<? extends Registry<T>>) registryKey, name);
    }

    public boolean isPresent() {
        return value != null || registry != null && registry.containsKey(name);
    }
}
