// Stand-in for Minecraft 1.20.1 (not the real game): a sword.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Forge's sword also overrides canPerformAction to allow the default sword actions; this stub does
 * not.
 */
public class SwordItem extends TieredItem {
    private final float attackDamage;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamage + tier.m_6631_();
        this.defaultModifiers = ImmutableMultimap.of(
                Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamage, AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", attackSpeed, AttributeModifier.Operation.ADDITION));
    }

    /** canAttackBlock */
    @Override
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, net.minecraft.world.entity.player.Player player) {
        return !player.m_7500_();
    }

    /** getDestroySpeed */
    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // The game's sword gives 1.5 for blocks tagged sword_efficient, but this stub gives 1.0
        // for every block other than the one it checks.
        return state.m_60713_(Blocks.f_50033_) ? 15.0F : 1.0F;
    }

    /** hurtEnemy */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(1, attacker, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    /** mineBlock */
    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        if (state.m_60800_(level, pos) != 0.0F) {
            stack.m_41622_(2, miner, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
        }
        return true;
    }

    /** isCorrectToolForDrops */
    @Override
    public boolean m_8096_(BlockState state) {
        return state.m_60713_(Blocks.f_50033_);
    }

    /** getDefaultAttributeModifiers */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? defaultModifiers : super.m_7167_(slot);
    }
}
