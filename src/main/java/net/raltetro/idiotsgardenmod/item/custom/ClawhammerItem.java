/*
 * Gives every block state one of two fixed speed values, accepts every block state through
 * m_8096_, and in m_6813_ plays a block sound and applies one unit through pStack.m_41622_ to a
 * player holder, returning true in every case.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClawhammerItem extends Item {
    public static final int TARGET_BREAK_TICKS = 100;

    public ClawhammerItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * There are only two outcomes: 1.0 when pState.m_60795_() is true and 16.0 for every other
     * state.
     */
    @Override
    public float m_8102_(ItemStack pStack, BlockState pState) {
        // Air mines at normal speed, everything else is broken quickly
        return pState.m_60795_() ? 1.0F : 16.0F;
    }

    @Override
    public boolean m_8096_(BlockState pState) {
        return true;
    }

    @Override
    public boolean m_6813_(ItemStack pStack, Level pLevel, BlockState pState, BlockPos pPos, LivingEntity pEntityLiving) {
        float destroySpeed = pState.m_60800_(pLevel, pPos);

        // Three gates must all pass: m_5776_ is false, the state's destroySpeed is positive, and
        // the holder is a Player. A zero or negative speed skips everything, and so does any other
        // LivingEntity.
        if (!pLevel.m_5776_() && destroySpeed > 0.0F && pEntityLiving instanceof Player player) {
            pLevel.m_5594_(null, pPos, SoundEvents.f_12064_, SoundSource.BLOCKS, 1.0F, 1.0F);

            // The wear call runs only when m_7500_ is false, and its callback passes MAINHAND to
            // the holder's m_21166_.
            if (!player.m_7500_()) {
                pStack.m_41622_(1, player, damagedPlayer -> damagedPlayer.m_21166_(EquipmentSlot.MAINHAND));
            }
        }

        return true;
    }
}
