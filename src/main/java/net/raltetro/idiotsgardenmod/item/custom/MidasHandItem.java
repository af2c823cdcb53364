/*
 * Shovel item whose main-hand attributes come from its own fixed map rather than from the values
 * passed to ShovelItem. The constructor builds that immutable multimap once, and m_7167_ returns
 * the same map for MAINHAND while every other slot falls back to the superclass.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class MidasHandItem extends ShovelItem {
    private final Multimap<Attribute, AttributeModifier> swordModifiers;

    public MidasHandItem(Tier pTier, Properties pProperties) {
        // The 1.5 and -3.0 given here never reach the main hand, because m_7167_ replaces that
        // slot's map.
        super(pTier, 1.5F, -3.0F, pProperties);

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Both entries are ADDITION modifiers, of 6 and of -2.4, keyed by the inherited f_41374_
        // and f_41375_ identifiers.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", 6D, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -2.4D, AttributeModifier.Operation.ADDITION));
        swordModifiers = builder.build();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pSlot) {
        return pSlot == EquipmentSlot.MAINHAND ? this.swordModifiers : super.m_7167_(pSlot);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("tooltip.idiotsgardenmod.midas_hand.description").m_130940_(ChatFormatting.GRAY));
    }
}
