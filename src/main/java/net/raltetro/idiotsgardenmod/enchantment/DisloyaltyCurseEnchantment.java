/*
 * Defines a rare curse enchantment for the trident category, tied to the main hand slot. It
 * accepts any stack that matches Items.f_42713_, as well as any stack the base class already
 * allows.
 */
package net.raltetro.idiotsgardenmod.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class DisloyaltyCurseEnchantment extends Enchantment {
    public DisloyaltyCurseEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.TRIDENT, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // The matching-item test runs first, so a match returns true without calling the inherited
        // check.
        return stack.m_150930_(Items.f_42713_) || super.m_6081_(stack);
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
