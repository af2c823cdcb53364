// Stand-in for Minecraft 1.20.1 (not the real game): reads and writes enchantment levels on item stacks.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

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

    /** The stack's enchantments with their levels, in listed order (a later entry of the same one wins). */
    public static Map<Enchantment, Integer> getEnchantments(ItemStack stack) {
        Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
        forEachEntry(stack, enchantments::put);
        return enchantments;
    }

    /** Writes the stack's enchantment list anew from the map. */
    public static void setEnchantments(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        // Always rewrites the Enchantments tag, even on an enchanted book; Minecraft puts a book's
        // map in StoredEnchantments instead.
        stack.m_41749_("Enchantments");
        enchantments.forEach(stack::enchant);
    }

    /** The summed melee bonus of the stack's enchantment entries against the mob type. */
    public static float getDamageBonus(ItemStack stack, MobType mobType) {
        float[] bonus = {0.0F};
        forEachEntry(stack, (enchantment, level) -> bonus[0] += enchantment.getDamageBonus(level, mobType));
        return bonus[0];
    }

    /** Each entry of the stack's enchantment list whose enchantment is registered, in listed order. */
    private static void forEachEntry(ItemStack stack, BiConsumer<Enchantment, Integer> action) {
        ListTag list = stack.getEnchantmentTags();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            ResourceLocation id = ResourceLocation.m_135820_(entry.m_128461_("id"));
            Enchantment enchantment = id == null ? null : BuiltInRegistries.ENCHANTMENT.get(id);
            if (enchantment != null) {
                // The level goes through unclamped; Minecraft clamps it to 0 to 255 when reading.
                action.accept(enchantment, entry.m_128451_("lvl"));
            }
        }
    }
}
