// Stand-in for Minecraft 1.20.1 (not the real game): reads enchantment levels off item stacks.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int getItemEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        return stack.m_41619_() ? 0 : stack.getEnchantmentLevel(enchantment);
    }

    public static int getLoyalty(ItemStack stack) {
        return getItemEnchantmentLevel(Enchantments.LOYALTY, stack);
    }

    /** The summed melee bonus of the stack's enchantments against the mob type. */
    public static float getDamageBonus(ItemStack stack, MobType mobType) {
        float bonus = 0.0F;
        ListTag list = stack.getEnchantmentTags();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            ResourceLocation id = ResourceLocation.m_135820_(entry.m_128461_("id"));
            Enchantment enchantment = id == null ? null : BuiltInRegistries.ENCHANTMENT.get(id);
            if (enchantment != null) {
                bonus += enchantment.getDamageBonus(entry.m_128451_("lvl"), mobType);
            }
        }
        return bonus;
    }
}
