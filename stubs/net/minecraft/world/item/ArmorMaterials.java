// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla armour materials the mod names.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.crafting.Ingredient;

public enum ArmorMaterials implements ArmorMaterial {
    LEATHER("leather", 5, new int[] {1, 2, 3, 1}, 15, () -> SoundEvents.f_11678_, 0.0F, 0.0F, () -> Ingredient.m_43929_(Items.f_42454_)),
    IRON("iron", 15, new int[] {2, 5, 6, 2}, 9, () -> SoundEvents.f_11677_, 0.0F, 0.0F, () -> Ingredient.m_43929_(Items.IRON_INGOT)),
    DIAMOND("diamond", 33, new int[] {3, 6, 8, 3}, 10, () -> SoundEvents.f_11673_, 2.0F, 0.0F, () -> Ingredient.m_43929_(Items.f_42415_)),
    NETHERITE("netherite", 37, new int[] {3, 6, 8, 3}, 15, () -> SoundEvents.f_11679_, 3.0F, 0.1F, () -> Ingredient.m_43929_(Items.f_42418_));

    /** Base durability of boots, leggings, chestplate and helmet; multiplied by the material's factor. */
    private static final int[] HEALTH_PER_SLOT = {13, 15, 16, 11};

    private final String name;
    private final int durabilityMultiplier;
    /** Defense of boots, leggings, chestplate and helmet. */
    private final int[] defense;
    private final int enchantmentValue;
    private final Supplier<SoundEvent> sound;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repairIngredient;

    ArmorMaterials(String name, int durabilityMultiplier, int[] defense, int enchantmentValue, Supplier<SoundEvent> sound,
                   float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.defense = defense;
        this.enchantmentValue = enchantmentValue;
        this.sound = sound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    private static int index(ArmorItem.Type type) {
        return switch (type) {
            case BOOTS -> 0;
            case LEGGINGS -> 1;
            case CHESTPLATE -> 2;
            case HELMET -> 3;
        };
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        return HEALTH_PER_SLOT[index(type)] * durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return defense[index(type)];
    }

    @Override
    public int m_6646_() {
        return enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return sound.get();
    }

    @Override
    public Ingredient m_6230_() {
        // A new Ingredient is built on each call, whereas the game's enum caches the first one in
        // a lazily loaded value.
        return repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        return name;
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return knockbackResistance;
    }
}
