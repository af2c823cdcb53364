// Stand-in for Minecraft 1.20.1 (not the real game): a thrown projectile: flies with gravity and calls onHit on what it meets.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
        setOwner(shooter);
    }

    protected float getGravity() {
        return 0.03F;
    }

    @Override
    public void m_8119_() {
        baseTick();
        updateLeftOwner();
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        // Unlike Forge, this stub posts no ProjectileImpactEvent before onHit, so the hit cannot
        // be cancelled, and end gateways do not teleport the projectile.
        if (hit.m_6662_() != HitResult.Type.MISS) {
            m_6532_(hit);
        }
        if (m_213877_()) {
            return;
        }
        Vec3 motion = m_20184_();
        m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
        float drag = m_20069_() ? 0.8F : 0.99F;
        Vec3 slowed = motion.m_82490_(drag);
        if (!m_20068_()) {
            slowed = slowed.m_82520_(0.0D, -getGravity(), 0.0D);
        }
        m_20256_(slowed);
    }
}
