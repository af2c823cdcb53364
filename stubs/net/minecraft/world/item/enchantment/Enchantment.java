// Stand-in for Minecraft 1.20.1 (not the real game): an enchantment type (levels are stored on item stacks).
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    private final Rarity rarity;
    public final EnchantmentCategory category;
    protected final EquipmentSlot[] slots;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.rarity = rarity;
        this.category = category;
        this.slots = slots;
    }

    public Rarity getRarity() {
        return rarity;
    }

    /** getMaxLevel */
    public int m_6586_() {
        return 1;
    }

    /** Extra melee damage against a mob type at this level; none unless an enchantment says so. */
    public float getDamageBonus(int level, MobType mobType) {
        return 0.0F;
    }

    /** canEnchant */
    public boolean m_6081_(ItemStack stack) {
        return category.canEnchant(stack.m_41720_());
    }

    /** isTreasureOnly */
    public boolean m_6591_() {
        return false;
    }

    /** isCurse */
    public boolean m_6589_() {
        return false;
    }

    public enum Rarity {
        COMMON, UNCOMMON, RARE, VERY_RARE
    }
}
