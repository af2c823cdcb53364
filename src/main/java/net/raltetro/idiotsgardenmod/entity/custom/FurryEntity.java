/*
 * Implements a hostile mob that has one of five variants, fights with its own melee goal and
 * lunges at its target in hops. The variant is an int in synced entity data, defined as 0 in
 * m_8097_ and chosen in m_6518_ from the spawn tag or a random draw. It is saved and loaded under
 * "Variant", and every later write goes through setVariant with bounds 0 and VARIANT_COUNT - 1.
 * Each m_8107_ call runs the hop helper and then the steering helper after the inherited logic.
 * Spawning also requires DangerZone.isOutside.
 */
package net.raltetro.idiotsgardenmod.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.raltetro.idiotsgardenmod.util.ModDamageTypes;
import net.raltetro.idiotsgardenmod.worldgen.DangerZone;

import org.jetbrains.annotations.Nullable;

public class FurryEntity extends Monster {
    /**
     * Created once for the class, so the key exists before any instance defines its value in
     * m_8097_.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(FurryEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Bounds the variant range: m_6518_ draws with this count, and setVariant limits values to 0
     * through VARIANT_COUNT - 1.
     */
    private static final int VARIANT_COUNT = 5;

    private static final double MOB_NAVIGATION_PLAYERLIKE_SPEED = 0.2D;
    /**
     * Speed modifier handed to the MeleeAttackGoal constructor by FurryAttackGoal.
     */
    private static final double CHASE_SPEED_MODIFIER = 0.53D;
    private static final double PLAYER_MELEE_REACH = 3.0D;
    /**
     * Squared by the attack goal's m_6639_: 2.7 * 2.7 = 7.29 is the threshold that m_6739_
     * compares distanceToTarget against.
     */
    private static final double ATTACK_REACH = 2.7D;

    /**
     * Horizontal push added once per hop. For a target 3 blocks away along x and 4 along z, the
     * unit direction (0.6, 0.8) gives a push of (0.144, 0.192).
     */
    private static final double JUMP_START_PUSH = 0.24D;
    /**
     * Added toward the target to the horizontal velocity on every steering tick, then capped at
     * MAX_AIR_CHASE_SPEED.
     */
    private static final double AIR_STEERING_ACCELERATION = 0.055D;
    private static final double MAX_AIR_CHASE_SPEED = 0.32D;

    /**
     * Ticks to wait before the next hop; jumpAtTarget resets it to 1 + m_188503_(3) after each
     * hop.
     */
    private int jumpCooldown;

    public FurryEntity(EntityType<? extends FurryEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 5;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 50.0D)
                .m_22268_(Attributes.f_22279_, MOB_NAVIGATION_PLAYERLIKE_SPEED)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22277_, 35);
    }

    public static boolean checkFurrySpawnRules(EntityType<FurryEntity> entityType, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // DangerZone.isOutside is checked first, so a position it rejects never reaches Monster's
        // rule.
        return DangerZone.isOutside(pos) && Monster.m_219013_(entityType, level, spawnType, pos, random);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new FurryAttackGoal(this));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // The attacker-retaliation goal at priority 1 is listed ahead of player seeking at
        // priority 2.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // This 0 is the value until m_6518_ or m_7378_ assigns a variant.
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Variant", this.getVariant());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Routed through setVariant, so a loaded value also passes through its bounds.
        this.setVariant(tag.m_128451_("Variant"));
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        // An explicit "Variant" in the spawn tag takes precedence; otherwise the value comes from
        // m_188503_(VARIANT_COUNT). Either result then goes through setVariant.
        int variant = tag != null && tag.m_128441_("Variant")
                ? tag.m_128451_("Variant")
                : level.m_213780_().m_188503_(VARIANT_COUNT);
        this.setVariant(variant);
        // The variant is set before the inherited call, which receives the same tag.
        return super.m_6518_(level, difficulty, spawnType, spawnData, tag);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Only runs m_21561_ when m_5776_ is false, based on whether any target exists. Both
        // helpers below return at once under that same m_5776_ condition.
        if (!this.m_9236_().m_5776_()) {
            this.m_21561_(this.m_5448_() != null);
        }

        this.jumpAtTarget();
        this.steerTowardTargetInAir();
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Damage is the current Attributes.f_22281_ value (2.0 from createAttributes), dealt as
        // ModDamageTypes.FURRIFICATION with this furry as the source.
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        boolean hurt = target.m_6469_(ModDamageTypes.getEntityDamageSource(
                this.m_9236_(), ModDamageTypes.FURRIFICATION, this
        ), damage);
        // The two follow-up calls happen only when the target accepted the damage, and the method
        // returns that same result.
        if (hurt) {
            this.m_19970_(this, target);
            this.m_21335_(target);
        }
        return hurt;
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_VARIANT);
    }

    private void setVariant(int variant) {
        // Passes the value to Mth.m_14045_ with bounds 0 and VARIANT_COUNT - 1 before writing it.
        this.f_19804_.m_135381_(DATA_VARIANT, Mth.m_14045_(variant, 0, VARIANT_COUNT - 1));
    }

    private void jumpAtTarget() {
        // The cooldown is decremented only after the m_20096_ check passes, so it counts down only
        // on ticks where m_20096_ is true. steerTowardTargetInAir needs m_20096_ false, so at most
        // one of the two helpers acts in a tick.
        if (this.m_9236_().m_5776_() || !this.m_20096_()) {
            return;
        }

        if (this.jumpCooldown > 0) {
            this.jumpCooldown--;
            return;
        }

        // A hop needs a target that exists, passes m_6084_ and passes m_142582_; otherwise the
        // cooldown stays at 0 and the check repeats next tick.
        if (this.m_5448_() == null || !this.m_5448_().m_6084_() || !this.m_142582_(this.m_5448_())) {
            return;
        }

        this.m_6135_();
        Vec3 directionToPlayer = this.m_5448_().m_20182_().m_82546_(this.m_20182_());
        Vec3 horizontalDirection = new Vec3(directionToPlayer.f_82479_, 0.0D, directionToPlayer.f_82481_);
        // A horizontal length squared of 1.0E-4 or less skips the push, so a near-zero vector is
        // never normalised. Even then m_6135_ has already run and the cooldown is still reset.
        if (horizontalDirection.m_82556_() > 1.0E-4D) {
            Vec3 boost = horizontalDirection.m_82541_().m_82490_(JUMP_START_PUSH);
            this.m_20256_(this.m_20184_().m_82520_(boost.f_82479_, 0.0D, boost.f_82481_));
        }

        this.jumpCooldown = 1 + this.m_217043_().m_188503_(3);
    }
    private void steerTowardTargetInAir() {
        LivingEntity target = this.m_5448_();
        // There is no cooldown here, so the steering is added on every tick that passes these
        // checks.
        if (this.m_9236_().m_5776_() || this.m_20096_() || target == null || !target.m_6084_()) {
            return;
        }

        Vec3 directionToPlayer = target.m_20182_().m_82546_(this.m_20182_());
        Vec3 horizontalDirection = new Vec3(directionToPlayer.f_82479_, 0.0D, directionToPlayer.f_82481_);
        if (horizontalDirection.m_82556_() <= 1.0E-4D) {
            return;
        }

        Vec3 velocity = this.m_20184_();
        // Only the horizontal part of the velocity is steered; the vertical component is passed
        // back unchanged to m_20334_.
        Vec3 steered = new Vec3(velocity.f_82479_, 0.0D, velocity.f_82481_)
                .m_82549_(horizontalDirection.m_82541_().m_82490_(AIR_STEERING_ACCELERATION));

        // 0.1024 is MAX_AIR_CHASE_SPEED squared
        if (steered.m_82556_() > 0.1024D) {
            // Example: moving at 0.3 straight toward the target gives 0.355, whose square 0.126
            // exceeds 0.1024. The vector is therefore scaled back to 0.32 in the same direction.
            steered = steered.m_82541_().m_82490_(MAX_AIR_CHASE_SPEED);
        }

        this.m_20334_(steered.f_82479_, velocity.f_82480_, steered.f_82481_);
    }

    /**
     * Keeps MeleeAttackGoal's chase at CHASE_SPEED_MODIFIER but replaces its reach and hit step.
     * Hits go through FurryEntity.m_7327_, so the FURRIFICATION damage applies.
     */
    private static class FurryAttackGoal extends MeleeAttackGoal {
        private final FurryEntity furry;

        FurryAttackGoal(FurryEntity furry) {
            super(furry, CHASE_SPEED_MODIFIER, true);
            this.furry = furry;
        }

        @Override
        protected void m_6739_(LivingEntity target, double distanceToTarget) {
            // Skips the attack when distanceToTarget exceeds the 7.29 threshold or when m_25564_
            // returns false; otherwise m_25563_ runs before the swing and the hit.
            if (distanceToTarget > this.m_6639_(target) || !this.m_25564_()) {
                return;
            }

            this.m_25563_();
            this.furry.m_6674_(InteractionHand.MAIN_HAND);
            this.furry.m_7327_(target);
        }

        @Override
        protected int m_25566_() {
            return 16;
        }

        @Override
        protected double m_6639_(LivingEntity target) {
            return ATTACK_REACH * ATTACK_REACH;
        }
    }
}
