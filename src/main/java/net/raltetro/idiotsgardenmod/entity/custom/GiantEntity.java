/*
 * Defines a hostile giant mob that extends the game's Giant, gives it an attribute set, a
 * spawn-rule check and AI goals, and limits its targets to players. Its melee goal widens attack
 * reach from both entities' widths, so the large body can hit a player standing beside it.
 */
package net.raltetro.idiotsgardenmod.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Giant;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public class GiantEntity extends Giant {
    private static final double ZOMBIE_SPEED = 0.28D;
    private static final double ZOMBIE_ATTACK_DAMAGE = 3.0D;
    private static final double ZOMBIE_FOLLOW_RANGE = 35.0D;
    private static final double ATTACK_REACH_BEYOND_HITBOX = 2.0D;

    public GiantEntity(EntityType<? extends GiantEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 20;
    }

    /**
     * Starts from Monster's base builder and sets five attributes; speed and follow range come
     * from the constants above, so editing those changes the registered values.
     */
    public static AttributeSupplier.Builder m_32796_() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22279_, ZOMBIE_SPEED)
                .m_22268_(Attributes.f_22281_, 7.5D)
                .m_22268_(Attributes.f_22278_, 0.75D)
                .m_22268_(Attributes.f_22277_, ZOMBIE_FOLLOW_RANGE);
    }

    /**
     * Delegates unchanged to Monster's check, so the giant spawns under exactly the rules that
     * check allows.
     */
    public static boolean checkGiantSpawnRules(EntityType<GiantEntity> entityType, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return Monster.m_219013_(entityType, level, spawnType, pos, random);
    }

    @Override
    public boolean m_6914_(LevelReader level) {
        return !level.m_46855_(this.m_20191_());
    }

    /**
     * Goals sit in two selectors: movement and attack goals share the first, while the second
     * holds only the player-targeting goal at priority 1.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The custom melee goal ranks just after floating and above wandering and looking, so an
        // active attack takes precedence over idle behaviour.
        this.f_21345_.m_25352_(1, new GiantAttackGoal(this));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 16.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_6710_(@Nullable LivingEntity target) {
        // Any non-player target, whether set by retaliation or by another goal, is replaced with
        // null, which clears the target instead.
        super.m_6710_(target instanceof Player ? target : null);
    }

    private static class GiantAttackGoal extends MeleeAttackGoal {
        private final GiantEntity giant;

        GiantAttackGoal(GiantEntity giant) {
            // The true flag keeps the mob following its target even when the target is out of
            // sight.
            super(giant, 1.0D, true);
            this.giant = giant;
        }

        @Override
        protected double m_6639_(LivingEntity target) {
            // Reach is half of each entity's m_20205_ value plus 2; with values 4 and 1 that gives
            // 2 + 0.5 + 2 = 4.5.
            double reach = this.giant.m_20205_() * 0.5D + target.m_20205_() * 0.5D + ATTACK_REACH_BEYOND_HITBOX;
            // Returned squared, 20.25 in that example, because the caller compares it against a
            // squared distance.
            return reach * reach;
        }
    }
}
