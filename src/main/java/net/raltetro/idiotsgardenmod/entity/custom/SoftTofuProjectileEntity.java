/*
 * Throwable projectile tied to the SOFT_TOFU item, with constructors that take the entity type
 * either from the caller or from ModEntities. Its hit handlers always run the superclass logic
 * first and then add their own steps.
 */
package net.raltetro.idiotsgardenmod.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.raltetro.idiotsgardenmod.entity.ModEntities;
import net.raltetro.idiotsgardenmod.item.ModItems;

public class SoftTofuProjectileEntity  extends ThrowableItemProjectile {

    public SoftTofuProjectileEntity(EntityType<? extends ThrowableItemProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public SoftTofuProjectileEntity(Level pLevel) {
        super(ModEntities.SOFT_TOFU_PROJECTILE.get(), pLevel);
    }

    /**
     * The living entity goes to the superclass between the type and the level, matching that
     * superclass constructor's order.
     */
    public SoftTofuProjectileEntity(Level pLevel, LivingEntity livingEntity) {
        super(ModEntities.SOFT_TOFU_PROJECTILE.get(), livingEntity, pLevel);
    }

    protected Item m_7881_() {
        return ModItems.SOFT_TOFU.get();
    }

    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);
        // Only when the level's f_46443_ flag is false: byte 3 goes out through m_7605_ before
        // m_146870_ is called.
        if (!m_9236_().f_46443_) {
            m_9236_().m_7605_(this, (byte)3);
            m_146870_();
        }

    }

    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        Entity entity = pResult.m_82443_();
        // The hit entity gets an amount of 0.0F, paired with a value built from this projectile
        // and m_19749_.
        entity.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), 0.0F);
    }
}
