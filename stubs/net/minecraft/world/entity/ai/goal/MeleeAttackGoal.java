// Stand-in for Minecraft 1.20.1 (not the real game): walks to the mob's target and hits it when in reach.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/**
 * Chases and hits the target as Minecraft's goal does, but it re-aims the navigation every tick
 * and never turns to look at the target. It also skips the checks on whether a path can be made,
 * on the home restriction and on creative or spectator players.
 */
public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        if (target == null || !target.m_6084_()) {
            return false;
        }
        return followingTargetEvenIfNotSeen || !mob.m_21573_().isDone();
    }

    @Override
    public void m_8056_() {
        mob.m_21573_().moveTo(mob.m_5448_(), speedModifier);
        mob.m_21561_(true);
        this.ticksUntilNextAttack = 0;
    }

    @Override
    public void m_8041_() {
        mob.m_21561_(false);
        mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) {
            return;
        }
        mob.m_21573_().moveTo(target, speedModifier);
        this.ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        m_6739_(target, mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()));
    }

    /** checkAndPerformAttack */
    protected void m_6739_(LivingEntity target, double distanceToTargetSqr) {
        if (distanceToTargetSqr <= m_6639_(target) && ticksUntilNextAttack <= 0) {
            m_25563_();
            mob.m_6674_(InteractionHand.MAIN_HAND);
            mob.m_7327_(target);
        }
    }

    /** resetAttackCooldown */
    protected void m_25563_() {
        this.ticksUntilNextAttack = m_25566_();
    }

    /** isTimeToAttack */
    protected boolean m_25564_() {
        return ticksUntilNextAttack <= 0;
    }

    /** getAttackInterval */
    protected int m_25566_() {
        return 20;
    }

    /** getAttackReachSqr */
    protected double m_6639_(LivingEntity target) {
        return mob.m_20205_() * 2.0F * mob.m_20205_() * 2.0F + target.m_20205_();
    }
}
