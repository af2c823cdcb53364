// Stand-in for Forge 47 (not the real Forge): hands out the capability instances by type name.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public final class CapabilityManager {
    private static final Map<String, Capability<?>> PROVIDERS = new HashMap<>();

    private CapabilityManager() {
    }

    /** The one Capability for the token's type (the same instance for every call with that type). */
    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> type) {
        synchronized (PROVIDERS) {
            return (Capability<T>) PROVIDERS.computeIfAbsent(type.getType(), Capability::new);
        }
    }
}
