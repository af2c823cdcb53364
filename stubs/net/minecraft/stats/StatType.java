// Stand-in for Minecraft 1.20.1 (not the real game): a kind of statistic, one Stat per counted thing.
package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;

public class StatType<T> {
    private final String name;
    private final Map<T, Stat<T>> stats = new IdentityHashMap<>();

    public StatType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** get */
    public Stat<T> m_12902_(T value) {
        return stats.computeIfAbsent(value, v -> new Stat<>(this, v));
    }

    public Stat<T> get(T value) {
        return m_12902_(value);
    }
}
