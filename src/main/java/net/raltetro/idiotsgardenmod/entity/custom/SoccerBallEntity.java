/*
 * Runs a thrown ball that rebounds off blocks and entities, wears its item on each hit and can be
 * caught by its thrower. On block hits it mirrors its vector on the hit face's axis (fully
 * reversed on the third hit), and on the fifth it passes a copy of its item without the spin flag
 * to m_19983_. On entity hits it deals damage that scales with speed, reverses its vector and may
 * award an advancement to its owner. Once the ball has left the owner's box or rebounded, touching
 * the owner again puts the item back in their inventory. The hit and catch logic added here runs
 * only where m_5776_ is false.
 */
package net.raltetro.idiotsgardenmod.entity.custom;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.raltetro.idiotsgardenmod.entity.ModEntities;
import net.raltetro.idiotsgardenmod.item.ModItems;

public class SoccerBallEntity extends ThrowableItemProjectile{
    private static final String SPINING_TAG = "IdiotsGardenSoccerBallSpining";
    private static final float MIN_DAMAGE = 4.0f;
    private static final float MAX_DAMAGE = 14.0f;
    /**
     * The ball must have f_19797_ above this value before not overlapping the owner counts as
     * having left them.
     */
    private static final int OWNER_CATCH_GRACE_TICKS = 2;
    /**
     * Margin added to the ball's box for the owner overlap test, so a catch triggers slightly
     * before real contact.
     */
    private static final double OWNER_CATCH_INFLATE = 0.25d;
    /**
     * Block rebounds so far: at 2 the next hit reverses all three parts, and at 4 or more the
     * flight ends.
     */
    private int boundCount = 0;
    /**
     * Until set, touching the owner does not catch the ball, so it is not caught right after the
     * throw.
     */
    private boolean leftOwnerHitbox;
    /**
     * Makes returnToOwnerInventory hand the item over at most once, even if both the entity hit
     * and tryCatchByOwner reach it.
     */
    private boolean returnedToOwner;

    public SoccerBallEntity(EntityType<? extends ThrowableItemProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public SoccerBallEntity(Level pLevel){
        super(ModEntities.SOCCER_BALL.get(), pLevel);
    }

    public SoccerBallEntity(Level pLevel, LivingEntity livingEntity){
        super(ModEntities.SOCCER_BALL.get(), livingEntity, pLevel);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.SOCCER_BALL.get();
    }

    /**
     * Writes the flag as boolean true under SPINING_TAG, which isSpiningStack reads back.
     */
    public static ItemStack createSpiningStack(ItemStack source) {
        ItemStack stack = source.m_255036_(1);
        stack.m_41784_().m_128379_(SPINING_TAG, true);
        return stack;
    }

    public static boolean isSpiningStack(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A stack with no tag at all is never spinning.
        return tag != null && tag.m_128471_(SPINING_TAG);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.tryCatchByOwner();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        Level pLevel = this.m_9236_();
        Vec3 pPos = this.m_20182_();
        if(!pLevel.m_5776_()){
            this.spawnBlockHitParticles(pLevel, pResult.m_82450_());

            // Wear comes first: if this hit breaks the item, the ball ends with no rebound and no
            // drop.
            if (this.hurtBallItem()) {
                this.m_146870_();
                return;
            }

            Vec3 velocity = this.m_20184_();
            // Reached on the fifth block hit, after four rebounds, provided the item survived the
            // wear above.
            if(this.boundCount >= 4) {
                this.m_19983_(createStillStack(this.m_7846_()));
                this.m_146870_();
                return;
            }

            // The third hit reverses all three parts of the vector and, unlike the other branch,
            // does not nudge the ball off the surface.
            if(this.boundCount == 2) {
                this.m_20256_(velocity.m_82542_(-1,-1,-1));

                //Adding Bound Count
                this.boundCount++;
                this.playBoundSound(pLevel);
            }else {
                // The speed across the face that was hit turns back
                Direction.Axis axis = pResult.m_82434_().m_122434_();
                // e.g. hitting a face on the X axis with (0.5, -0.1, 0.2) gives (-0.5, -0.1, 0.2).
                this.m_20256_(velocity.m_82542_(axis == Direction.Axis.X ? -1 : 1, axis == Direction.Axis.Y ? -1 : 1, axis == Direction.Axis.Z ? -1 : 1));

                //Avoid Collide Forever
                this.m_146884_(pPos.m_82549_(this.m_20184_().m_82541_().m_82490_(0.1)));

                //Adding Bound Count
                this.boundCount++;
                this.playBoundSound(pLevel);

            }
        }


        // Base handling runs after the rebound, on both sides.
        super.m_8060_(pResult);
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        Level pLevel = this.m_9236_();

        if(!pLevel.m_5776_()){
            Entity target = pResult.m_82443_();
            // Hitting its own thrower counts as a catch, not an attack: no damage, wear or
            // rebound.
            if (target == this.m_19749_() && target instanceof Player player) {
                this.returnToOwnerInventory(player);
                return;
            }

            if (target instanceof LivingEntity) {
                this.spawnEntityHitParticles(pLevel, target);
            }
            // Wear comes after the particles but before damage, so a breaking hit shows particles
            // yet deals no damage.
            if (this.hurtBallItem()) {
                this.m_146870_();
                return;
            }

            boolean hurt = target.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), getVelocityDamage(this.m_20184_().m_82553_()));
            // The advancement needs a successful hurt on a living target and a ServerPlayer owner.
            if (hurt && target instanceof LivingEntity && this.m_19749_() instanceof ServerPlayer serverPlayer) {
                awardAdvancement(serverPlayer, "hit_mob_with_soccer_ball");
            }

            Vec3 velocity = this.m_20184_();
            Vec3 reflected = velocity.m_82490_(-1.0d);
            // When m_82556_ of the reflection is below 0.01, a fixed upward vector of 0.2 is used
            // instead.
            if(reflected.m_82556_() < 0.01d) {
                reflected = new Vec3(0.0d, 0.2d, 0.0d);
            }

            this.m_20256_(reflected);
            // Moved 0.2 along the new direction, twice the 0.1 used after a block rebound.
            this.m_146884_(this.m_20182_().m_82549_(reflected.m_82541_().m_82490_(0.2)));
            this.f_19812_ = true;
            this.playAttackSound(pLevel);
        }
    }

    /**
     * Speed is bounded to 0.2..1.0 and mapped linearly onto 4..14; e.g. 0.6 gives progress 0.5 and
     * 9 damage, at or below 0.2 gives 4, and at or above 1.0 gives 14.
     */
    private static float getVelocityDamage(double velocity) {
        double clampedVelocity = Math.max(0.2f, Math.min(1.0d, velocity));
        double progress = (clampedVelocity - 0.2f) / 0.8f;
        return (float)(MIN_DAMAGE + (MAX_DAMAGE - MIN_DAMAGE) * progress);
    }

    private boolean hurtBallItem() {
        // Works on a copy; a stack that m_41763_ rejects is left alone and never breaks the ball.
        ItemStack stack = this.m_7846_().m_41777_();
        if (!stack.m_41763_()) {
            return false;
        }

        stack.m_41721_(stack.m_41773_() + 1);
        // Once the raised damage reaches the maximum, it sends event byte 3 and reports broken
        // without storing the copy; otherwise m_37446_ stores the worn copy.
        if (stack.m_41773_() >= stack.m_41776_()) {
            this.m_9236_().m_7605_(this, (byte)(3));
            return true;
        }

        this.m_37446_(stack);
        return false;
    }

    private void returnToOwnerInventory(Player player) {
        if (this.returnedToOwner || this.m_213877_()) {
            return;
        }

        this.returnedToOwner = true;
        ItemStack stack = createStillStack(this.m_7846_());
        // An empty stack is not given; if m_36356_ returns false, the stack goes to the player's
        // m_19983_ instead.
        if (!stack.m_41619_() && !player.m_36356_(stack)) {
            player.m_19983_(stack);
        }
        // The ball ends after the handover in either case.
        this.m_146870_();
    }

    private static ItemStack createStillStack(ItemStack source) {
        ItemStack stack = source.m_255036_(1);
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            tag.m_128473_(SPINING_TAG);
            // If removing the flag leaves the tag empty, the whole tag is cleared, so the result
            // matches an item that never had one.
            if (tag.m_128456_()) {
                stack.m_41751_(null);
            }
        }
        return stack;
    }

    private void tryCatchByOwner() {
        Entity owner = this.m_19749_();
        // Only a Player owner that passes m_6084_ can catch the ball.
        if (!(owner instanceof Player player) || !player.m_6084_()) {
            return;
        }

        boolean overlapsOwner = this.m_20191_().m_82400_(OWNER_CATCH_INFLATE).m_82381_(player.m_20191_());
        // This phase only decides whether the ball has left: after f_19797_ passes 2 without
        // overlap, or once it has rebounded. No catch happens during a call that reaches this
        // branch.
        if (!this.leftOwnerHitbox) {
            if (this.f_19797_ > OWNER_CATCH_GRACE_TICKS && !overlapsOwner) {
                this.leftOwnerHitbox = true;
            }
            if (this.boundCount > 0) {
                this.leftOwnerHitbox = true;
            }
            return;
        }

        if (overlapsOwner) {
            this.returnToOwnerInventory(player);
        }
    }

    private void playBoundSound(Level pLevel) {
        pLevel.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_144099_, SoundSource.PLAYERS, 1.0f, 1.0f);
    }

    private void playAttackSound(Level pLevel) {
        pLevel.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_144117_, SoundSource.PLAYERS, 1.0f, 1.0f);
    }

    private void spawnBlockHitParticles(Level level, Vec3 location) {
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123759_, location.f_82479_, location.f_82480_, location.f_82481_, 10, 0.12d, 0.12d, 0.12d, 0.02d);
        }
    }

    private void spawnEntityHitParticles(Level level, Entity target) {
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123744_, target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.5d, target.m_20189_(), 14, target.m_20205_() * 0.35d, target.m_20206_() * 0.25d, target.m_20205_() * 0.35d, 0.025d);
        }
    }

    private static void awardAdvancement(ServerPlayer player, String advancementName) {
        // Looks the advancement up by name in the idiotsgardenmod namespace and does nothing if it
        // is not found.
        Advancement advancement = player.f_8924_.m_129889_().m_136041_(ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", advancementName));
        if (advancement == null) {
            return;
        }

        // Each criterion listed by m_8219_ for this player's progress is awarded, so the
        // advancement completes in one call.
        for (String criterion : player.m_8960_().m_135996_(advancement).m_8219_()) {
            player.m_8960_().m_135988_(advancement, criterion);
        }
    }
}
