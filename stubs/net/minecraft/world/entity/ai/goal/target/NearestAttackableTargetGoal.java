// Stand-in for Minecraft 1.20.1 (not the real game): targets the nearest entity of a kind within the mob's follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Keeps the target only while it is in range. It lacks Minecraft's step of dropping a target that
 * stays out of sight when mustSee is set.
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final boolean mustSee;
    private T target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
        this.mustSee = mustSee;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    private double getFollowDistance() {
        AttributeInstance followRange = mob.m_21051_(Attributes.f_22277_);
        return followRange == null ? 16.0D : followRange.getValue();
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_217043_().m_188503_(10) != 0) {
            return false;
        }
        double range = getFollowDistance();
        target = null;
        double best = range * range;
        for (T candidate : mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82377_(range, 4.0D, range),
                entity -> entity != mob && entity.canBeSeenAsEnemy() && entity.m_6097_())) {
            double distance = mob.m_20238_(candidate.m_20182_());
            if (distance <= best && (!mustSee || mob.m_142582_(candidate))) {
                best = distance;
                target = candidate;
            }
        }
        return target != null;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity current = mob.m_5448_();
        if (current == null || !current.canBeSeenAsEnemy()) {
            return false;
        }
        double range = getFollowDistance();
        return mob.m_20238_(current.m_20182_()) <= range * range;
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(target);
    }

    @Override
    public void m_8041_() {
        mob.m_6710_(null);
        target = null;
    }
}
