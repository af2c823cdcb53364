/*
 * Implements a syringe item that carries potion data in its stack tag. copyPotionInto fills a
 * one-item copy of a syringe from a potion stack. Using a filled syringe applies its stored
 * effects to the user, starts a cooldown and hands back an empty syringe. hasStoredPotion decides
 * both whether a use does anything and which tooltip is shown. The cooldown is set on both syringe
 * items at once, so using either one blocks the other for the same span.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.special.UnitConverter;

import org.jetbrains.annotations.Nullable;

public class SyringeItem extends Item {
    /**
     * Three seconds converted to ticks and applied to both syringe items by addSharedCooldown.
     */
    public static final int SHARED_COOLDOWN_TICKS = UnitConverter.SecondsToTicks(3.0F);

    /**
     * These three keys are the only ones copyPotionInto carries over, so any other data on the
     * potion stack stays behind.
     */
    private static final String POTION_TAG = "Potion";
    private static final String CUSTOM_POTION_EFFECTS_TAG = "CustomPotionEffects";
    private static final String CUSTOM_POTION_COLOR_TAG = "CustomPotionColor";

    public SyringeItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * A syringe counts as filled if its tag has a Potion entry of any type or a
     * CustomPotionEffects list (NBT type 9); a stack with no tag is always empty.
     */
    public static boolean hasStoredPotion(ItemStack syringeStack) {
        CompoundTag tag = syringeStack.m_41783_();
        return tag != null && (tag.m_128441_(POTION_TAG) || tag.m_128425_(CUSTOM_POTION_EFFECTS_TAG, 9));
    }

    /**
     * Builds the result from a single-item copy of the syringe. Tag data already on that copy is
     * kept and only overwritten key by key, and a potion stack with no tag yields a plain copy.
     */
    public static ItemStack copyPotionInto(ItemStack syringeStack, ItemStack potionStack) {
        ItemStack fillSyringe = syringeStack.m_41777_();
        fillSyringe.m_41764_(1);

        CompoundTag potionTag = potionStack.m_41783_();
        if (potionTag == null) {
            return fillSyringe;
        }

        CompoundTag syringeTag = fillSyringe.m_41784_();
        // Each key is copied only when it is present with the expected NBT type: 8 for the string,
        // 9 for a list of compounds (10), and 3 for the int colour. A key of any other type is
        // skipped silently.
        if (potionTag.m_128425_(POTION_TAG, 8)) {
            syringeTag.m_128359_(POTION_TAG, potionTag.m_128461_(POTION_TAG));
        }

        if (potionTag.m_128425_(CUSTOM_POTION_EFFECTS_TAG, 9)) {
            syringeTag.m_128365_(CUSTOM_POTION_EFFECTS_TAG, potionTag.m_128437_(CUSTOM_POTION_EFFECTS_TAG, 10).m_6426_());
        }

        if (potionTag.m_128425_(CUSTOM_POTION_COLOR_TAG, 3)) {
            syringeTag.m_128405_(CUSTOM_POTION_COLOR_TAG, potionTag.m_128451_(CUSTOM_POTION_COLOR_TAG));
        }

        return fillSyringe;
    }

    /**
     * Both syringe items get the same cooldown, so emptying one cannot be followed at once by
     * using the other.
     */
    public static void addSharedCooldown(Player player) {
        player.m_36335_().m_41524_(ModItems.SYRINGE.get(), SHARED_COOLDOWN_TICKS);
        player.m_36335_().m_41524_(ModItems.OPIUM_SYRINGE.get(), SHARED_COOLDOWN_TICKS);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack syringeStack = pPlayer.m_21120_(pHand);
        // Empty syringes pass, so other handling of the use can go ahead.
        if (!hasStoredPotion(syringeStack)) {
            return InteractionResultHolder.m_19098_(syringeStack);
        }

        if (pPlayer.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(syringeStack);
        }

        // Effects, sound and cooldown happen on the server only, but both sides go on to swap the
        // stack and report success with the client flag.
        if (!pLevel.m_5776_()) {
            applyStoredPotion(syringeStack, pPlayer);
            pLevel.m_5594_(null, pPlayer.m_20183_(), SoundEvents.f_11970_, SoundSource.PLAYERS, 0.8F, 1.2F);
            addSharedCooldown(pPlayer);
        }

        ItemStack resultStack = returnEmptySyringe(syringeStack, pPlayer);
        return InteractionResultHolder.m_19092_(resultStack, pLevel.m_5776_());
    }

    private static void applyStoredPotion(ItemStack syringeStack, Player player) {
        // Instant effects are applied once, at full strength, with the player as source, attacker
        // and target. Other effects are added as new instances built from the stored ones.
        for (MobEffectInstance effectInstance : PotionUtils.m_43547_(syringeStack)) {
            if (effectInstance.m_19544_().m_8093_()) {
                effectInstance.m_19544_().m_19461_(player, player, player, effectInstance.m_19564_(), 1.0D);
            } else {
                player.m_7292_(new MobEffectInstance(effectInstance));
            }
        }
    }

    private static ItemStack returnEmptySyringe(ItemStack syringeStack, Player player) {
        // When this player ability flag is set, the filled syringe is returned untouched and can
        // be used again.
        if (player.m_150110_().f_35937_) {
            return syringeStack;
        }

        // Example: a stack of 3 filled syringes shrinks to 2 and stays in hand, and the empty one
        // goes into the inventory or is dropped if it does not fit; a stack of 1 becomes empty and
        // is replaced in hand by the empty syringe.
        syringeStack.m_41774_(1);

        ItemStack emptySyringe = new ItemStack(ModItems.SYRINGE.get());
        if (syringeStack.m_41619_()) {
            return emptySyringe;
        }

        if (!player.m_150109_().m_36054_(emptySyringe)) {
            player.m_36176_(emptySyringe, false);
        }

        return syringeStack;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Filled syringes list their potion effects with durations at full scale; empty ones show
        // a grey description line.
        if (hasStoredPotion(pStack)) {
            PotionUtils.m_43555_(pStack, pTooltipComponents, 1.0F);
        } else {
            pTooltipComponents.add(Component.m_237115_("tooltip.idiotsgardenmod.syringe.description")
                    .m_130940_(ChatFormatting.GRAY));
        }
    }
}
