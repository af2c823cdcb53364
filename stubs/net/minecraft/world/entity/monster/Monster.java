// Stand-in for Minecraft 1.20.1 (not the real game): a hostile mob.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends PathfinderMob {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 5;
    }

    /** createMonsterAttributes */
    public static AttributeSupplier.Builder m_33035_() {
        return m_21552_().m_22266_(Attributes.f_22281_);
    }

    /** isDarkEnoughToSpawn: block light none and the raw brightness under a random 0..7 */
    public static boolean isDarkEnoughToSpawn(ServerLevelAccessor level, BlockPos pos, RandomSource random) {
        return level.m_45524_(pos, 0) <= random.m_188503_(8);
    }

    /** checkMonsterSpawnRules: not peaceful, dark enough, and standing on a block */
    public static boolean m_219013_(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType spawnType,
            BlockPos pos, RandomSource random) {
        return level.m_6018_().m_46791_() != Difficulty.PEACEFUL
                && (spawnType == MobSpawnType.SPAWNER || isDarkEnoughToSpawn(level, pos, random))
                && level.m_8055_(pos.m_7495_()).m_280555_();
    }
}
