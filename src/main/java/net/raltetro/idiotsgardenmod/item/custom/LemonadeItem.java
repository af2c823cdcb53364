/*
 * Defines an item whose use animation is DRINK. Using it goes through ItemUtils.m_150959_, and
 * m_5922_ builds on the superclass result to hand a Player, unless their f_35937_ flag is set, an
 * extra bottle stack.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class LemonadeItem extends Item {
    public LemonadeItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        // The superclass result picks the branch below. If it is empty (m_41619_), the bottle
        // becomes the returned stack.
        ItemStack itemstack = super.m_5922_(pStack, pLevel, pEntityLiving);
        // Non-Player entities, and players whose m_150110_().f_35937_ is true, get no bottle and
        // receive only the superclass result.
        if (pEntityLiving instanceof Player player && !player.m_150110_().f_35937_) {
            ItemStack bottle = new ItemStack(Items.f_42590_);
            if (itemstack.m_41619_()) return bottle;
            // If the stack is not empty, the bottle is offered to m_150109_() via m_36054_. When
            // that returns false, it goes to m_36176_ instead.
            if (!player.m_150109_().m_36054_(bottle)) player.m_36176_(bottle, false);
        }

        return itemstack;
    }

    /**
     * Fixed at 32 whatever the stack.
     */
    public int m_8105_(ItemStack pStack) {
        return 32;
    }

    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.DRINK;
    }

    public SoundEvent m_6023_() {
        return SoundEvents.f_11911_;
    }

    /**
     * Both sound getters return the same SoundEvents entry.
     */
    public SoundEvent m_6061_() {
        return SoundEvents.f_11911_;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        return ItemUtils.m_150959_(pLevel, pPlayer, pUsedHand);
    }
}
