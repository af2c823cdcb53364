// Stand-in for Minecraft 1.20.1 (not the real game): the mobs a biome spawns.
package net.minecraft.world.level.biome;

import java.util.List;

import net.minecraft.util.random.WeightedEntry;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;

public class MobSpawnSettings {
    /** EMPTY_MOB_LIST */
    public static final WeightedRandomList<SpawnerData> f_151796_ = WeightedRandomList.m_146328_(List.of());

    public static class SpawnerData extends WeightedEntry.IntrusiveBase {
        /** type */
        public final EntityType<?> f_48404_;
        public final int minCount;
        public final int maxCount;

        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
            super(weight);
            // Vanilla replaces a type of the MISC mob category with the pig; this stub keeps
            // whatever type it is given.
            this.f_48404_ = type;
            this.minCount = minCount;
            this.maxCount = maxCount;
        }
    }
}
