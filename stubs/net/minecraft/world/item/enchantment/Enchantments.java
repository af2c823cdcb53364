// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla enchantments the mod names, registered under their real ids.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public class Enchantments {
    /** BLOCK_FORTUNE */
    public static final Enchantment f_44987_ = register("fortune",
            new Simple(Enchantment.Rarity.RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[] {EquipmentSlot.MAINHAND}, 3, false));
    public static final Enchantment BLOCK_FORTUNE = f_44987_;
    /** SILK_TOUCH: named by the block loot tables' match_tool conditions */
    public static final Enchantment f_44985_ = register("silk_touch",
            new Simple(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[] {EquipmentSlot.MAINHAND}, 1, false));
    /** MENDING */
    public static final Enchantment f_44962_ = register("mending",
            new Simple(Enchantment.Rarity.RARE, EnchantmentCategory.BREAKABLE, EquipmentSlot.values(), 1, true));
    public static final Enchantment LOYALTY = register("loyalty",
            new Simple(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.TRIDENT, new EquipmentSlot[] {EquipmentSlot.MAINHAND}, 3, false));

    private static Enchantment register(String name, Enchantment enchantment) {
        return BuiltInRegistries.ENCHANTMENT.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), enchantment);
    }

    /** A vanilla enchantment whose effect lives in the game code that reads its level. */
    private static final class Simple extends Enchantment {
        private final int maxLevel;
        private final boolean treasure;

        Simple(Enchantment.Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots, int maxLevel, boolean treasure) {
            super(rarity, category, slots);
            this.maxLevel = maxLevel;
            this.treasure = treasure;
        }

        @Override
        public int m_6586_() {
            return maxLevel;
        }

        @Override
        public boolean m_6591_() {
            return treasure;
        }
    }
}
