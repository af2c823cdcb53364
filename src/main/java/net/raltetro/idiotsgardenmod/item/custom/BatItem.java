package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BatItem extends Item {
    public BatItem(Properties pProperties) {
        super(pProperties);
    }

    // Each hit wears the bat; the double damage on furries is in CombatInteractionEvents
    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        pStack.m_41622_(1, pAttacker, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }
}
