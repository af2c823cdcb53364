// Stand-in for Minecraft 1.20.1 and Forge 47 (not the real game): a tool that mines one tag of blocks faster.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends TieredItem {
    private final TagKey<Block> blocks;
    /** speed */
    protected final float f_40980_;
    private final float attackDamageBaseline;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, TagKey<Block> blocks, Item.Properties properties) {
        super(tier, properties);
        this.blocks = blocks;
        this.f_40980_ = tier.m_6624_();
        this.attackDamageBaseline = attackDamage + tier.m_6631_();
        this.defaultModifiers = ImmutableMultimap.of(
                Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", attackDamageBaseline, AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", attackSpeed, AttributeModifier.Operation.ADDITION));
    }

    /** getDestroySpeed */
    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        return state.m_204336_(blocks) ? f_40980_ : 1.0F;
    }

    /** hurtEnemy */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(2, attacker, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    /** mineBlock */
    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        if (!level.m_5776_() && state.m_60800_(level, pos) != 0.0F) {
            stack.m_41622_(1, miner, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
        }
        return true;
    }

    /** getDefaultAttributeModifiers */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? defaultModifiers : super.m_7167_(slot);
    }

    /** Vanilla's tier rule: a block that needs a better tool drops nothing. */
    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        // Forge checks the tier through its TierSortingRegistry here; this stub uses fixed tier
        // levels instead, so a modded tier ranks only by its level number. The one-argument
        // m_8096_ is not overridden and stays false for diggers, unlike the game's DiggerItem.
        int level = getTier().getLevel();
        if (level < 3 && state.m_204336_(BlockTags.f_144284_)) {
            return false;
        }
        if (level < 2 && state.m_204336_(BlockTags.f_144285_)) {
            return false;
        }
        if (level < 1 && state.m_204336_(BlockTags.f_144286_)) {
            return false;
        }
        return state.m_204336_(blocks);
    }
}
