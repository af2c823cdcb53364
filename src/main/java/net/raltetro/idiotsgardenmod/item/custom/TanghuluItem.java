/*
 * Defines an item that carries fixed attack modifiers in the main hand and hurts a player who
 * finishes using it. The modifier map is built once per instance in the constructor and returned
 * for the main-hand slot, while other slots get the parent's modifiers.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TanghuluItem extends Item {
    private static final double ATTACK_DAMAGE_BONUS = 2.0D;
    private static final double ATTACK_SPEED_BONUS = 1024.0D;

    /**
     * Built once in the constructor and returned for every main-hand query.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public TanghuluItem(Properties pProperties) {
        super(pProperties);

        ImmutableMultimap.Builder<Attribute, AttributeModifier> modifiers = ImmutableMultimap.builder();
        // Both modifiers use ADDITION, adding 2.0 and 1024.0 to their attributes, with IDs
        // inherited from Item since neither is declared here.
        modifiers.put(Attributes.f_22281_,
                new AttributeModifier(f_41374_, "Item modifier", ATTACK_DAMAGE_BONUS, AttributeModifier.Operation.ADDITION));
        modifiers.put(Attributes.f_22283_,
                new AttributeModifier(f_41375_, "Item modifier", ATTACK_SPEED_BONUS, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = modifiers.build();
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        // The parent's result is kept and returned unchanged; the extra 4.0 damage from a level
        // damage source is dealt only when f_46443_ is false and the user is a Player.
        ItemStack result = super.m_5922_(pStack, pLevel, pEntityLiving);

        if (!pLevel.f_46443_ && pEntityLiving instanceof Player player) {
            player.m_6469_(pLevel.m_269111_().m_269264_(), 4.0F);
        }

        return result;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pEquipmentSlot) {
        return pEquipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(pEquipmentSlot);
    }
}
