// Stand-in for Minecraft 1.20.1 (not the real game): reads and writes a stack's potion ("Potion" and "CustomPotionEffects").
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

/**
 * Reads a stack's potion id and custom effects from its tag, writes the id, and turns the combined
 * effects into tooltip lines.
 */
public class PotionUtils {
    public static final String TAG_POTION = "Potion";
    public static final String TAG_CUSTOM_POTION_EFFECTS = "CustomPotionEffects";

    /** getMobEffects: the potion's effects, then the custom ones. */
    public static List<MobEffectInstance> m_43547_(ItemStack stack) {
        List<MobEffectInstance> effects = new ArrayList<>(getPotion(stack.m_41783_()).getEffects());
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128425_(TAG_CUSTOM_POTION_EFFECTS, Tag.TAG_LIST)) {
            ListTag list = tag.m_128437_(TAG_CUSTOM_POTION_EFFECTS, Tag.TAG_COMPOUND);
            for (int i = 0; i < list.size(); i++) {
                MobEffectInstance effect = MobEffectInstance.load(list.m_128728_(i));
                if (effect != null) {
                    effects.add(effect);
                }
            }
        }
        return effects;
    }

    public static Potion getPotion(ItemStack stack) {
        return getPotion(stack.m_41783_());
    }

    public static Potion getPotion(@Nullable CompoundTag tag) {
        if (tag == null || !tag.m_128425_(TAG_POTION, Tag.TAG_STRING)) {
            return Potions.EMPTY;
        }
        ResourceLocation id = ResourceLocation.m_135820_(tag.m_128461_(TAG_POTION));
        return id == null ? Potions.EMPTY : Potions.byId(id);
    }

    /** setPotion */
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        if (potion == Potions.EMPTY) {
            if (stack.m_41783_() != null) {
                stack.m_41783_().m_128473_(TAG_POTION);
            }
        } else {
            stack.m_41784_().m_128359_(TAG_POTION, Potions.getKey(potion).toString());
        }
        return stack;
    }

    /** addPotionTooltip: one line per effect ("effect.<ns>.<path>", potency, m:ss), or "effect.none". */
    public static void m_43555_(ItemStack stack, List<Component> tooltip, float durationFactor) {
        List<MobEffectInstance> effects = m_43547_(stack);
        if (effects.isEmpty()) {
            tooltip.add(Component.m_237115_("effect.none").m_130940_(ChatFormatting.GRAY));
            return;
        }
        for (MobEffectInstance effect : effects) {
            ResourceLocation id = BuiltInRegistries.MOB_EFFECT.getKey(effect.m_19544_());
            MutableComponent line = Component.m_237115_(id == null ? "effect.unknown" : "effect." + id.m_135827_() + "." + id.m_135815_());
            if (effect.m_19564_() > 0) {
                line = Component.m_237110_("potion.withAmplifier", line, Component.m_237115_("potion.potency." + effect.m_19564_()));
            }
            // Unlike the game, effect lines get no colour, no attribute-modifier lines follow, and
            // the 20-tick cutoff tests the scaled duration: 30 ticks at factor 0.5 give 15, so no
            // time shows.
            int ticks = (int) Math.floor(effect.m_19557_() * durationFactor);
            if (ticks > 20) {
                int seconds = ticks / 20;
                line = Component.m_237110_("potion.withDuration", line, String.format("%d:%02d", seconds / 60, seconds % 60));
            }
            tooltip.add(line);
        }
    }
}
