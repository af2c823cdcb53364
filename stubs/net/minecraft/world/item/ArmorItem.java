// Stand-in for Minecraft 1.20.1 (not the real game): a piece of armour and the attribute modifiers it gives when worn.
package net.minecraft.world.item;

import java.util.UUID;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final Type type;
    private final int defense;
    private final float toughness;
    private final float knockbackResistance;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public ArmorItem(ArmorMaterial material, Type type, Item.Properties properties) {
        // Unlike the game's ArmorItem, no dispenser behaviour for equipping this armour is
        // registered here.
        super(properties.defaultDurability(material.m_266425_(type)));
        this.material = material;
        this.type = type;
        this.defense = material.m_7366_(type);
        this.toughness = material.m_6651_();
        this.knockbackResistance = material.m_6649_();
        UUID uuid = type.modifierUuid;
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22284_, new AttributeModifier(uuid, "Armor modifier", defense, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(uuid, "Armor toughness", toughness, AttributeModifier.Operation.ADDITION));
        if (knockbackResistance > 0.0F) {
            builder.put(Attributes.f_22278_, new AttributeModifier(uuid, "Armor knockback resistance", knockbackResistance, AttributeModifier.Operation.ADDITION));
        }
        this.defaultModifiers = builder.build();
    }

    /** getType */
    public Type m_266204_() {
        return type;
    }

    /** getMaterial */
    public ArmorMaterial m_40401_() {
        return material;
    }

    /** getDefaultAttributeModifiers */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return slot == type.m_266308_() ? defaultModifiers : super.m_7167_(slot);
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, "helmet", "2AD3F246-FEE1-4E67-B886-69FD380BB150"),
        CHESTPLATE(EquipmentSlot.CHEST, "chestplate", "9F3D476D-C118-4544-8365-64846904B48E"),
        LEGGINGS(EquipmentSlot.LEGS, "leggings", "D8499B04-0E66-4726-AB29-64469D734E0D"),
        BOOTS(EquipmentSlot.FEET, "boots", "845DB27C-C624-495F-8C9F-6020A9A58B6B");

        private final EquipmentSlot slot;
        private final String name;
        private final UUID modifierUuid;

        Type(EquipmentSlot slot, String name, String modifierUuid) {
            this.slot = slot;
            this.name = name;
            this.modifierUuid = UUID.fromString(modifierUuid);
        }

        /** getSlot */
        public EquipmentSlot m_266308_() {
            return slot;
        }

        public String getName() {
            return name;
        }
    }
}
