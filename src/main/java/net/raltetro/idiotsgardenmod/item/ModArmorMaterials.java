/*
 * Defines five armor materials as enum constants, each carrying fixed stats that the ArmorMaterial
 * overrides below return unchanged. Durability per slot is computed on each call by a per-constant
 * function, mostly scaled from a vanilla material's durability. Defense per slot is looked up in a
 * copied map. Repair ingredients are wrapped in suppliers, so the referenced mod items and blocks
 * are fetched only when a repair ingredient is requested.
 */
package net.raltetro.idiotsgardenmod.item;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.raltetro.idiotsgardenmod.block.ModBlocks;

public enum ModArmorMaterials implements ArmorMaterial {

    /**
     * Arguments follow the constructor order: name, enchantment value, equip sound, toughness,
     * knockback resistance, durability function, repair supplier, per-slot defense. Integer math
     * truncates, so a base durability of 13 gives 13 * 3 / 4 = 9.
     */
    CARAMEL(
            "caramel",
            14,
            SoundEvents.f_11673_,
            2.5f,
            0f,
            type -> ArmorMaterials.DIAMOND.m_266425_(type) * 3 / 4,
            () -> Ingredient.m_43929_(ModItems.CARAMEL.get()),
            Map.of(
                    ArmorItem.Type.HELMET, 4,
                    ArmorItem.Type.CHESTPLATE, 9,
                    ArmorItem.Type.LEGGINGS, 7,
                    ArmorItem.Type.BOOTS, 4
            )
    ),
    /**
     * Doubles netherite durability per slot, and is the only material here with nonzero knockback
     * resistance.
     */
    MIXED(
            "mixed",
            24,
            SoundEvents.f_11679_,
            4f,
            0.15f,
            type -> ArmorMaterials.NETHERITE.m_266425_(type) * 2,
            () -> Ingredient.m_43929_(ModItems.MIXED_INGOT.get()),
            Map.of(
                    ArmorItem.Type.HELMET, 5,
                    ArmorItem.Type.CHESTPLATE, 10,
                    ArmorItem.Type.LEGGINGS, 8,
                    ArmorItem.Type.BOOTS, 5
            )
    ),
    /**
     * Reuses iron durability unchanged through a method reference.
     */
    ASPHALT(
            "asphalt",
            9,
            SoundEvents.f_11677_,
            0f,
            0f,
            ArmorMaterials.IRON::m_266425_,
            () -> Ingredient.m_43929_(ModBlocks.ASPHALT.get()),
            Map.of(
                    ArmorItem.Type.HELMET, 2,
                    ArmorItem.Type.CHESTPLATE, 6,
                    ArmorItem.Type.LEGGINGS, 5,
                    ArmorItem.Type.BOOTS, 2
            )
    ),
    /**
     * The max keeps durability from dropping to zero on small bases: a base of 1 gives 1 * 2 / 3 =
     * 0, which is raised to 1.
     */
    DIRT(
            "dirt",
            15,
            SoundEvents.f_11678_,
            0f,
            0f,
            type -> Math.max(1, ArmorMaterials.LEATHER.m_266425_(type) * 2 / 3),
            () -> Ingredient.m_43929_(Items.f_42329_),
            Map.of(
                    ArmorItem.Type.HELMET, 1,
                    ArmorItem.Type.CHESTPLATE, 3,
                    ArmorItem.Type.LEGGINGS, 2,
                    ArmorItem.Type.BOOTS, 1
            )
    ),
    /**
     * Only the helmet slot gets defense; the other three slots are explicitly zero.
     */
    DIRE_EYE(
            "mystic_eye_of_death_perception",
            18,
            SoundEvents.f_11673_,
            2f,
            0f,
            ArmorMaterials.DIAMOND::m_266425_,
            () -> Ingredient.m_43929_(ModItems.EYEBALL.get()),
            Map.of(
                    ArmorItem.Type.HELMET, 2,
                    ArmorItem.Type.CHESTPLATE, 0,
                    ArmorItem.Type.LEGGINGS, 0,
                    ArmorItem.Type.BOOTS, 0
            )
    );

    private final String name;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;

    private final DurabilityFunction durabilityFunction;
    private final Supplier<Ingredient> repairIngredient;
    /**
     * Read by the defense getter and held as an EnumMap keyed by armor slot.
     */
    private final Map<ArmorItem.Type, Integer> defense;

    ModArmorMaterials(
            String name,
            int enchantmentValue,
            SoundEvent equipSound,
            float toughness,
            float knockbackResistance,
            DurabilityFunction durabilityFunction,
            Supplier<Ingredient> repairIngredient,
            Map<ArmorItem.Type, Integer> defense
    ) {
        this.name = name;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.durabilityFunction = durabilityFunction;
        this.repairIngredient = repairIngredient;

        // Copying into an EnumMap detaches this field from the caller's map. Map.of already
        // rejects null and duplicate keys, and every map passed here is non-empty, which EnumMap's
        // map constructor requires for a non-EnumMap source.
        this.defense = new EnumMap<>(defense);
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Delegates to the constant's function, so scaled values are recomputed on each call
        // rather than cached.
        return this.durabilityFunction.getDurability(type);
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // A slot missing from the map yields 0 defense instead of a null that would fail on
        // unboxing.
        return this.defense.getOrDefault(type, 0);
    }

    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        // Builds the ingredient from the supplier on each call, so the item lookup is deferred
        // until this point.
        return this.repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        // Prefixes the mod namespace, giving for example "idiotsgardenmod:caramel".
        return "idiotsgardenmod:" + this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }

    // Durability per armor slot, usually derived from a vanilla material
    private interface DurabilityFunction {
        /**
         * Implemented by each constant's lambda or method reference.
         */
        int getDurability(ArmorItem.Type type);
    }
}
