// Stand-in for Minecraft 1.20.1 (not the real game): a villager keeping a reputation score per entity.
package net.minecraft.world.entity.npc;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.village.ReputationEventType;
import net.minecraft.world.level.Level;

public class Villager extends PathfinderMob {
    private final Map<UUID, Integer> reputation = new HashMap<>();

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    /** onReputationEventFrom: a trade raises the trader's reputation as vanilla's gossip does (+2 minor positive, +2 trading) */
    public void m_6814_(ReputationEventType type, Entity target) {
        if (type == ReputationEventType.f_26989_) {
            reputation.merge(target.m_20148_(), 4, Integer::sum);
        }
    }

    public int getReputation(Entity entity) {
        return reputation.getOrDefault(entity.m_20148_(), 0);
    }
}
