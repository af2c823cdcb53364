/*
 * Defines a hostile mob built on Monster. createAttributes supplies its attribute values, and the
 * spawn check defers entirely to Monster's rule. m_8099_ wires a melee chase of players into the
 * two goal selectors, and the sound overrides return fixed SoundEvents constants. The step sound
 * goes through the separate getStepSound method, which m_7355_ plays.
 */
package net.raltetro.idiotsgardenmod.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class FlasherEntity extends Monster {
    /**
     * Only used as the Attributes.f_22279_ value in createAttributes.
     */
    private static final double BABY_ZOMBIE_SPEED = 0.3450000062584877D;
    private static final double ZOMBIE_ATTACK_DAMAGE = 3.0D;

    public FlasherEntity(EntityType<? extends FlasherEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from the builder returned by Monster.m_33035_() and sets four attributes to fixed
     * values. It then adds Attributes.f_22287_ through m_22266_, which is given no value. The
     * builder is returned unbuilt.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22277_, 35.0D)
                .m_22268_(Attributes.f_22279_, BABY_ZOMBIE_SPEED)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22284_, 2.0D)
                .m_22266_(Attributes.f_22287_);
    }

    /**
     * Adds no condition of its own: whatever Monster.m_219013_ returns for this type, level, spawn
     * type, position and random is the answer.
     */
    public static boolean checkFlasherSpawnRules(EntityType<FlasherEntity> entityType, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return Monster.m_219013_(entityType, level, spawnType, pos, random);
    }

    @Override
    protected void m_8099_() {
        // The movement and look goals go to f_21345_ at priorities 0 to 4, while the only target
        // goal, which looks for players, sits alone in f_21346_.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12598_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12608_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12603_;
    }

    /**
     * Not an override; being protected, it lets a subclass change the step sound that m_7355_
     * plays without replacing m_7355_ itself.
     */
    protected SoundEvent getStepSound() {
        return SoundEvents.f_12614_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(this.getStepSound(), 0.15F, 1.0F);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }
}
