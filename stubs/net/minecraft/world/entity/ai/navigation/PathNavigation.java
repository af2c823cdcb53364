// Stand-in for Minecraft 1.20.1 (not the real game): straight-line walking toward a position or entity (no path finding).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 target;
    private Entity targetEntity;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /**
     * Always returns true, where Minecraft returns false when no path can be made.
     */
    public boolean moveTo(double x, double y, double z, double speedModifier) {
        this.target = new Vec3(x, y, z);
        this.targetEntity = null;
        this.speedModifier = speedModifier;
        return true;
    }

    public boolean moveTo(Entity entity, double speedModifier) {
        this.target = entity.m_20182_();
        this.targetEntity = entity;
        this.speedModifier = speedModifier;
        return true;
    }

    /** stop */
    public void m_26573_() {
        this.target = null;
        this.targetEntity = null;
    }

    public boolean isDone() {
        return target == null;
    }

    public void tick() {
        if (target == null) {
            return;
        }
        if (targetEntity != null) {
            target = targetEntity.m_20182_();
        }
        Vec3 offset = target.m_82546_(mob.m_20182_());
        Vec3 horizontal = new Vec3(offset.f_82479_, 0.0D, offset.f_82481_);
        if (horizontal.m_82556_() < 0.25D) {
            // A followed entity keeps the navigation running even after it is reached, so isDone
            // stays false until stop is called, unlike a finished path in Minecraft.
            if (targetEntity == null) {
                m_26573_();
            }
            return;
        }
        double speed = mob.m_21133_(Attributes.f_22279_) * speedModifier * 0.5D;
        Vec3 step = horizontal.m_82541_().m_82490_(speed);
        mob.m_20334_(step.f_82479_, mob.m_20184_().f_82480_, step.f_82481_);
        mob.setYRot((float) (Math.atan2(offset.f_82481_, offset.f_82479_) * (180.0D / Math.PI)) - 90.0F);
    }
}
