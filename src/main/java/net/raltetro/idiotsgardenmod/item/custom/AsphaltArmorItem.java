/*
 * Builds one immutable attribute-modifier map per armor piece at construction, combining the
 * parent's modifiers for the piece's slot with an extra MULTIPLY_TOTAL modifier of -0.05 on
 * Attributes.f_22279_. The m_7167_ override hands out that prebuilt map only for the piece's own
 * slot and falls back to the parent for any other slot. The tooltip hook appends a single gray
 * translatable line.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AsphaltArmorItem extends ArmorItem {
    /**
     * Indexed by type.ordinal(), so each armor type gets its own fixed modifier id rather than
     * sharing one; an ordinal of 4 or more would throw during construction.
     */
    private static final UUID[] SPEED_UUIDS = new UUID[]{
            UUID.fromString("b52e2d49-a2c3-45d0-9417-8ba854fc5f01"),
            UUID.fromString("a6dbf2a7-6d70-4e05-9ebe-f99745c589d3"),
            UUID.fromString("bd85323f-2428-4929-b1cb-d662cfbcf87c"),
            UUID.fromString("baef7efe-0a40-440c-80f8-6d1b59575e6d")
    };

    private final Multimap<Attribute, AttributeModifier> modifiers;

    public AsphaltArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Runs after super(...), so the parent is initialised and its entries for this slot are
        // copied first.
        builder.putAll(super.m_7167_(type.m_266308_()));

        // MULTIPLY_TOTAL multiplies the final value by 0.95; with four pieces worn, each piece
        // applies it, giving 0.95^4 ≈ 0.815 of the base.
        builder.put(Attributes.f_22279_, new AttributeModifier(
                SPEED_UUIDS[type.ordinal()],
                "Asphalt armor speed penalty",
                -0.05,
                AttributeModifier.Operation.MULTIPLY_TOTAL
        ));

        this.modifiers = builder.build();
    }

    @Override
    public @NotNull Multimap<Attribute, AttributeModifier> m_7167_(@NotNull EquipmentSlot slot) {
        // Returns the cached map, so the map is never rebuilt per call.
        return slot == this.m_266204_().m_266308_() ? this.modifiers : super.m_7167_(slot);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> list, @NotNull TooltipFlag flag) {
        list.add(Component.m_237115_("tooltip.idiotsgardenmod.asphalt_armor.description").m_130940_(ChatFormatting.GRAY));
    }
}
