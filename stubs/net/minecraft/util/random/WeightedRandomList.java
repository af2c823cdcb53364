// Stand-in for Minecraft 1.20.1 (not the real game): a fixed list of weighted entries.
package net.minecraft.util.random;

import java.util.List;

public class WeightedRandomList<E extends WeightedEntry> {
    private final List<E> items;

    private WeightedRandomList(List<E> items) {
        this.items = List.copyOf(items);
    }

    /** create */
    public static <E extends WeightedEntry> WeightedRandomList<E> m_146328_(List<E> items) {
        return new WeightedRandomList<>(items);
    }

    public List<E> unwrap() {
        return items;
    }
}
