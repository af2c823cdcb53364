// Stand-in for Minecraft 1.20.1 (not the real game): a flying entity with an owner that reacts to what it hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    /** getOwner */
    public Entity m_19749_() {
        // Only the stored entity is returned, whereas the game's projectile also keeps the owner's
        // UUID and looks the entity up again on a server.
        return owner;
    }

    public Entity getOwner() {
        return m_19749_();
    }

    /** Sets the motion toward the direction at the speed, spread by the inaccuracy, and faces it. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double spread = 0.0172275D * inaccuracy;
        Vec3 direction = new Vec3(x, y, z).m_82541_().m_82520_(
                spread * (f_19796_.m_188500_() - f_19796_.m_188500_()),
                spread * (f_19796_.m_188500_() - f_19796_.m_188500_()),
                spread * (f_19796_.m_188500_() - f_19796_.m_188500_())).m_82490_(velocity);
        m_20256_(direction);
        double horizontal = Math.sqrt(direction.m_165925_());
        setYRot((float) (Math.atan2(direction.f_82479_, direction.f_82481_) * (180.0D / Math.PI)));
        setXRot((float) (Math.atan2(direction.f_82480_, horizontal) * (180.0D / Math.PI)));
    }

    /** shootFromRotation: shoots along the shooter's look, adding the shooter's own motion */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zRotOffset, float velocity, float inaccuracy) {
        float radians = (float) Math.PI / 180.0F;
        float x = -(float) Math.sin(yRot * radians) * (float) Math.cos(xRot * radians);
        float y = -(float) Math.sin((xRot + zRotOffset) * radians);
        float z = (float) Math.cos(yRot * radians) * (float) Math.cos(xRot * radians);
        shoot(x, y, z, velocity, inaccuracy);
        Vec3 shooterMotion = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(shooterMotion.f_82479_, shooter.m_20096_() ? 0.0D : shooterMotion.f_82480_, shooterMotion.f_82481_));
    }

    /** Notes once the projectile is clear of its owner's box; until then it cannot hit its owner. */
    protected void updateLeftOwner() {
        if (!leftOwner) {
            leftOwner = owner == null || !owner.m_20191_().m_82400_(1.0D)
                    .m_82381_(m_20191_().m_82369_(m_20184_()).m_82400_(1.0D));
        }
    }

    protected boolean canHitEntity(Entity target) {
        return !target.m_5833_() && target.m_6084_() && target.m_6087_() && (target != owner || leftOwner);
    }

    /** onHit */
    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY) {
            m_5790_((EntityHitResult) result);
        } else if (result.m_6662_() == HitResult.Type.BLOCK) {
            m_8060_((BlockHitResult) result);
        }
    }

    /** onHitEntity */
    protected void m_5790_(EntityHitResult result) {
    }

    /** onHitBlock */
    protected void m_8060_(BlockHitResult result) {
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (owner != null) {
            tag.m_128362_("Owner", owner.m_20148_());
        }
    }

    /**
     * Nothing is read back, so a reloaded projectile has no owner and loses its left-owner flag,
     * unlike the game's, which restores both.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {
    }
}
