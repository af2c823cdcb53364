/*
 * Runs a thrown egg that bounces a fixed number of times before it breaks into loot. On each block
 * hit where m_5776_ is false, it first uses up remainingBoundCount, each time giving itself a
 * purely vertical vector through m_20334_ and playing a sound. Once the count is zero, it sends
 * event byte 3 and spawns three LuckyEggLootProjectileEntity in a ring, each holding a diamond
 * with a chance of 1 in diamondChanceDenominator. It adds a firework when all three hold one, then
 * plays the sound and calls m_146870_.
 */
package net.raltetro.idiotsgardenmod.entity.custom;

import java.util.Random;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.raltetro.idiotsgardenmod.entity.ModEntities;
import net.raltetro.idiotsgardenmod.item.ModItems;

public class LuckyEggProjectileEntity extends ThrowableItemProjectile {

    /**
     * With 2, each loot piece has a 1 in 2 chance of a diamond, so all three win together with a
     * chance of 1/8.
     */
    private int diamondChanceDenominator = 2;
    /**
     * Bounces left before the egg breaks; counts down from 3, one per block hit.
     */
    private int remainingBoundCount = 3;

    public LuckyEggProjectileEntity(EntityType<? extends ThrowableItemProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public LuckyEggProjectileEntity(Level pLevel){
        super(ModEntities.LUCKY_EGG_PROJECTILE.get(), pLevel);
    }

    public LuckyEggProjectileEntity(Level pLevel, LivingEntity livingEntity){
        super(ModEntities.LUCKY_EGG_PROJECTILE.get(), livingEntity, pLevel);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.LUCKY_EGG.get();
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        Level pLevel = this.m_9236_();
        Vec3 pPos = this.m_20182_();
        if(!pLevel.m_5776_()){
            //Bound Function
            if(remainingBoundCount != 0) {
                // The vertical value shrinks with the count: 0.15·1.4^3 ≈ 0.41, then 0.15·1.4^2 ≈
                // 0.29, then 0.15·1.4 = 0.21, so each bounce is lower than the last.
                this.m_20334_(0,0.15f * Math.pow(1.4f, remainingBoundCount),0);
                this.m_6034_(pPos.f_82479_, pPos.f_82480_+0.029999999329447746, pPos.f_82481_);
                remainingBoundCount--;

                //Playing Sound
                pLevel.m_6263_(null, pPos.f_82479_, pPos.f_82480_, pPos.f_82481_, SoundEvents.f_12534_, SoundSource.PLAYERS, 1.0f,1.0f);
            } else {

                pLevel.m_7605_(this, (byte)(3));

                Random random = new Random();
                boolean won = true;
                // A random offset turns the whole ring, and the three pieces sit 120 degrees
                // apart; e.g. offset 30 gives 30, 150 and 270 degrees.
                int degreeOffset = random.nextInt(360);

                for(int i = 0; i < 3; i++) {
                    double angle = Math.toRadians(i * 120 + degreeOffset);
                    LuckyEggLootProjectileEntity entity = new LuckyEggLootProjectileEntity(ModEntities.LUCKY_EGG_LOOT_PROJECTILE.get(), pLevel);
                    entity.m_6034_(pPos.f_82479_, pPos.f_82480_+0.70f, pPos.f_82481_);
                    // Each piece starts 0.7 above the egg, with 0.13 outward along its angle and
                    // 0.19 upward.
                    entity.m_20334_(Math.cos(angle) * 0.13f, 0.19f, Math.sin(angle) * 0.13f);
                    pLevel.m_7967_(entity);
                    // The roll happens after the piece is added to the level. A single miss clears
                    // won, so the firework needs all three rolls to succeed.
                    if(random.nextInt(this.diamondChanceDenominator) == 0){
                        entity.setHasDiamond(true);
                    }else{
                        entity.setHasDiamond(false);
                        won = false;
                    }
                }

                //Spawning Fire works Entity
                if(won) {
                    ItemStack pStack = new ItemStack(Items.f_42688_);
                    FireworkRocketEntity firework = new FireworkRocketEntity(pLevel, pPos.f_82479_, pPos.f_82480_+0.20000000298023224, pPos.f_82481_, pStack);
                    pLevel.m_7967_(firework);
                }
                //Playing Sound
                pLevel.m_6263_(null, pPos.f_82479_, pPos.f_82480_, pPos.f_82481_, SoundEvents.f_12534_, SoundSource.PLAYERS, 1.0f,1.0f);


                this.m_146870_();
            }

        }

        // Base handling runs on every block hit, on both sides, after the bounce or break above.
        super.m_8060_(pResult);
    }


}
