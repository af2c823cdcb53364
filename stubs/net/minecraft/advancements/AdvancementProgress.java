// Stand-in for Minecraft 1.20.1 (not the real game): one player's granted criteria of one advancement.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
    private final List<String> criteria;
    private final Set<String> granted = new LinkedHashSet<>();

    public AdvancementProgress(Advancement advancement) {
        this.criteria = advancement.getCriteria();
    }

    /** Grants a criterion; false when it is unknown or already granted. */
    public boolean grantProgress(String criterion) {
        return criteria.contains(criterion) && granted.add(criterion);
    }

    public boolean isDone() {
        // Needs every criterion, unlike the game, which needs one per requirement group.
        return !criteria.isEmpty() && granted.containsAll(criteria);
    }

    /** getRemainingCriteria: a copy, so callers may grant while iterating. */
    public Iterable<String> m_8219_() {
        List<String> remaining = new ArrayList<>();
        for (String criterion : criteria) {
            if (!granted.contains(criterion)) {
                remaining.add(criterion);
            }
        }
        return remaining;
    }
}
