/*
 * Sword item with an extra area attack. slash takes the attacking player and the entity hit,
 * spawns one particle in front of the player, then damages every other living entity near that
 * entity that passes canSlash and isInSlashArc. Each victim's damage comes from getPaleDamage
 * applied to its own m_21223_ value, using the ratio and bounds this class gives PaleDamageWeapon.
 * m_7579_ plays the slash sound for non-player attackers only.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.raltetro.idiotsgardenmod.sound.ModSounds;
import net.raltetro.idiotsgardenmod.util.ModDamageTypes;

import org.jetbrains.annotations.Nullable;

public class KatanaItem extends SwordItem implements PaleDamageWeapon {
    private static final float ATTACK_SPEED_MODIFIER = -2.9333334F;
    private static final double SLASH_RADIUS = 3D;
    private static final double SLASH_VERTICAL_RADIUS = 0.75D;
    private static final double MIN_SLASH_VIEW_DOT = -0.2D;

    public KatanaItem(Tier pTier, Properties pProperties) {
        super(pTier, 1, ATTACK_SPEED_MODIFIER, pProperties);
    }

    /**
     * The ratio here and the two bounds below feed getPaleDamage in slash. The tooltip shows 40, 3
     * and 20 as literals, so any change here means editing m_7373_ too.
     */
    @Override
    public float getHealthRatio() {
        return 0.4F;
    }

    @Override
    public float getMinPaleDamage() {
        return 3.0F;
    }

    @Override
    public float getMaxPaleDamage() {
        return 20.0F;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Players are skipped, so this hook plays the sound only for other attackers, and the
        // superclass's result is returned unchanged.
        if (!(pAttacker instanceof Player)) {
            playSlashSound(pAttacker);
        }

        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    public void playSlashSound(LivingEntity owner) {
        owner.m_9236_().m_5594_(null, owner.m_20183_(), ModSounds.KATANA_SLASH.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    public void slash(Player owner, LivingEntity primaryTarget) {
        Level level = owner.m_9236_();
        if (level.m_5776_()) return;

        spawnSlashParticle(owner);

        // The search box is built around the primary target from 3, 0.75 and 3, so reach is
        // measured from the target rather than from the player.
        AABB area = primaryTarget.m_20191_().m_82377_(SLASH_RADIUS, SLASH_VERTICAL_RADIUS, SLASH_RADIUS);
        // Scaling by (1, 0, 1) drops the vertical part, so only horizontal facing counts in the
        // arc test.
        Vec3 look = owner.m_20154_().m_82542_(1D, 0D, 1D).m_82541_();
        Iterable<LivingEntity> targets = level.m_6443_(LivingEntity.class, area, target -> canSlash(owner, primaryTarget, target));
        for (LivingEntity target : targets) {
            if (!isInSlashArc(owner, target, look)) continue;

            // Damage is worked out for each target from its own m_21223_ value, so two mobs hit by
            // one slash can take different amounts.
            float damage = getPaleDamage(target.m_21223_());
            target.m_6469_(ModDamageTypes.getEntityDamageSource(level, ModDamageTypes.PALE, owner), damage);
        }
    }

    private static boolean canSlash(Player owner, LivingEntity primaryTarget, LivingEntity target) {
        // This excludes the primary target, the owner, allies per m_7307_, armor stands for which
        // m_31677_ is true, and targets failing m_6084_ or m_6097_.
        return target != primaryTarget
                && target != owner
                && target.m_6084_()
                && target.m_6097_()
                && !owner.m_7307_(target)
                && !(target instanceof ArmorStand armorStand && armorStand.m_31677_());
    }

    private static boolean isInSlashArc(Player owner, Entity target, Vec3 look) {
        // When either flattened vector measures at most 1.0E-6, no direction can be judged, so the
        // target is accepted.
        if (look.m_82556_() <= 1.0E-6D) return true;

        Vec3 directionToTarget = target.m_20182_().m_82546_(owner.m_20182_()).m_82542_(1D, 0D, 1D);
        if (directionToTarget.m_82556_() <= 1.0E-6D) return true;

        double directionDot = look.m_82526_(directionToTarget.m_82541_());
        return directionDot >= MIN_SLASH_VIEW_DOT;
    }

    private static void spawnSlashParticle(Player owner) {
        if (!(owner.m_9236_() instanceof ServerLevel serverLevel)) return;

        Vec3 look = owner.m_20154_();
        serverLevel.m_8767_(
                ParticleTypes.f_123766_,
                owner.m_20185_() + look.f_82479_ * 1.2D,
                owner.m_20186_() + owner.m_20206_() * 0.5D,
                owner.m_20189_() + look.f_82481_ * 1.2D,
                1,
                0.0D,
                0.0D,
                0.0D,
                0.0D
        );
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(
                Component.m_237110_("tooltip.idiotsgardenmod.pale_damage.percent", new Object[]{Integer.valueOf(40)})
                        .m_130940_(ChatFormatting.GRAY)
        );
        pTooltipComponents.add(
                Component.m_237110_("tooltip.idiotsgardenmod.pale_damage.range", new Object[]{Integer.valueOf(3), Integer.valueOf(20)})
                        .m_130940_(ChatFormatting.GRAY)
        );
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return true;
    }
}
