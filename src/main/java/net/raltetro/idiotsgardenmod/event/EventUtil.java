/*
 * Shared static helpers for the mod's event handlers: granting a mod advancement, scanning
 * inventories, spawning drops at an entity, random ranges, effect levels, and editing item lists.
 * copyStacks makes independent copies that removeOneItem can shrink without touching the
 * originals, so the live list changes only when restoreStacks writes the copies back.
 */
package net.raltetro.idiotsgardenmod.event;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.raltetro.idiotsgardenmod.item.ModItems;

final class EventUtil {
    static final String SURVIVAL_TICKS_TAG = "IdiotsGardenSurvivalTicks";

    private EventUtil() {}

    static void awardAdvancement(ServerPlayer player, String advancementName) {
        // The name is resolved in the idiotsgardenmod namespace, so callers pass only the path; an
        // advancement that isn't found is skipped by the null check.
        Advancement advancement = player.f_8924_.m_129889_().m_136041_(ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", advancementName));
        if (advancement == null) return;

        // Only criteria not yet done are iterated, and each is granted, so one call completes the
        // whole advancement.
        for (String criterion : player.m_8960_().m_135996_(advancement).m_8219_()) {
            player.m_8960_().m_135988_(advancement, criterion);
        }
    }

    static boolean hasItem(Player player, Item item) {
        Inventory inventory = player.m_150109_();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (inventory.m_8020_(i).m_150930_(item)) return true;
        }
        return false;
    }

    static void addDropWithChance(Collection<ItemEntity> drops, LivingEntity entity, ItemStack stack, float chance) {
        // A strict less-than means a chance of 0 never drops and 1 always does; 0.25 drops about
        // one time in four.
        if (entity.m_217043_().m_188501_() < chance) addDrop(drops, entity, stack);
    }

    static void addDrop(Collection<ItemEntity> drops, LivingEntity entity, ItemStack stack) {
        if (!stack.m_41619_()) {
            // Empty stacks are skipped; the drop sits 0.25 above the entity's position and is only
            // collected into the list, not spawned here.
            drops.add(new ItemEntity(entity.m_9236_(), entity.m_20185_(), entity.m_20186_() + 0.25, entity.m_20189_(), stack));
        }
    }

    static int randomCount(LivingEntity entity, int min, int max) {
        // The bound is max - min + 1 so both ends are included: min 2, max 4 gives bound 3 and
        // results 2, 3 or 4; max must not be below min.
        return min + entity.m_217043_().m_188503_(max - min + 1);
    }

    static int visibleEffectLevel(MobEffectInstance effect) {
        // The stored amplifier starts at 0, so an amplifier of 1 is shown as level 2.
        return effect.m_19564_() + 1;
    }

    static boolean hasDireEye(Player player) {
        return player.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItems.MYSTIC_EYE_OF_DEATH_PERCEPTION.get());
    }

    static List<ItemStack> copyStacks(NonNullList<ItemStack> stacks) {
        List<ItemStack> copy = new ArrayList<>(stacks.size());
        for (ItemStack stack : stacks) copy.add(stack.m_41777_());
        return copy;
    }

    static boolean removeOneItem(List<ItemStack> stacks, Item item) {
        for (ItemStack stack : stacks) {
            if (stack.m_150930_(item)) {
                stack.m_41774_(1);
                return true;
            }
        }
        return false;
    }

    static void restoreStacks(NonNullList<ItemStack> target, List<ItemStack> source) {
        // Stops at the shorter list, so target slots past the source's size keep their stacks;
        // each stack is copied again so the source list stays reusable.
        for (int i = 0; i < target.size() && i < source.size(); i++) {
            target.set(i, source.get(i).m_41777_());
        }
    }

    static ItemStack createPlayerHead(Player player) {
        ItemStack stack = new ItemStack(Items.f_42680_);
        stack.m_41784_().m_128365_("SkullOwner", NbtUtils.m_129230_(new CompoundTag(), player.m_36316_()));
        return stack;
    }
}
