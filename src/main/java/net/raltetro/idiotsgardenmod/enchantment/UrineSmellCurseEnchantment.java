/*
 * Defines an uncommon curse enchantment for the digger category in the main hand slot. Unlike the
 * disloyalty curse, it keeps the base item check, and m_6586_ returns 4 rather than 1.
 */
package net.raltetro.idiotsgardenmod.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class UrineSmellCurseEnchantment extends Enchantment {
    public UrineSmellCurseEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 4;
    }

    @Override
    public boolean m_6589_() {
        return true;
    }

    @Override
    public boolean m_6591_() {
        return true;
    }
}
