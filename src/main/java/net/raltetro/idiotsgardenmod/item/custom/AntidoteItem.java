/*
 * Defines a drinkable item that, when m_5922_ runs on the server, clears the user's effects unless
 * the user has the DRUNK effect. Right-click is passed to ItemUtils.m_150959_, while the 16-tick
 * use time, drink animation and sound overrides shape that use. m_5922_ lets the base class
 * produce the returned stack before deciding whether to clear effects.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.raltetro.idiotsgardenmod.effect.ModEffects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AntidoteItem extends Item {
    public AntidoteItem(Properties properties) {
        super(properties);
    }

    // Remove all effects when the item is used, unless the user is drunk
    @Override
    public @NotNull ItemStack m_5922_(@NotNull ItemStack itemstack, Level level, @NotNull LivingEntity livingEntity) {
        // The base class result is kept and returned in both cases, so any change it makes to the
        // stack still happens when effects are not cleared.
        ItemStack itemStack = super.m_5922_(itemstack, level, livingEntity);
        // The clearing runs only where m_5776_ is false, the server side as BladderItem's cast to
        // ServerLevel shows. A DRUNK user keeps every effect, DRUNK included.
        if (!level.m_5776_() && !livingEntity.m_21023_(ModEffects.DRUNK.get())) {
            livingEntity.m_21219_();
        }
        return itemStack;
    }

    // Item use time
    @Override
    public int m_8105_(@NotNull ItemStack itemstack) {
        // 16 ticks, just under a second at the game's 20 ticks per second.
        return 16;
    }
    // Item use animation
    @Override
    public @NotNull UseAnim m_6164_(@NotNull ItemStack itemstack) {
        return UseAnim.DRINK;
    }
    // Item drinking sounds
    @Override
    public @NotNull SoundEvent m_6023_() {
        return SoundEvents.f_11911_;
    }
    /**
     * Both sound overrides return the same event.
     */
    @Override
    public @NotNull SoundEvent m_6061_() {
        return SoundEvents.f_11911_;
    }
    // Mechanics to make the player 'drink' the item
    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        return ItemUtils.m_150959_(level, player, hand);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> list, @NotNull TooltipFlag flag) {
        // The text comes from a translation key, so the wording lives in the language files.
        list.add(Component.m_237115_("tooltip.idiotsgardenmod.antidote.description").m_130940_(ChatFormatting.GRAY));
    }
}
