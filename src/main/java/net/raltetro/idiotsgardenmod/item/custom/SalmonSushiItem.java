/*
 * Grants a player a lasting 25% attack damage boost once this item's use completes on the server,
 * and records the grant as a flag in the player's persistent data. Two static hooks re-apply the
 * boost from that flag: one for an existing player, and one that copies it from the original
 * player to the new player of a clone event. Every path goes through applyPermanentDamageBonus,
 * which adds the single shared modifier at most once per attribute instance.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.jetbrains.annotations.Nullable;

public class SalmonSushiItem extends Item {
    private static final String DAMAGE_BONUS_TAG = "IdiotsGardenSalmonSushiDamageBonus";
    /**
     * The fixed ID lets applyPermanentDamageBonus detect a bonus that is already applied, so
     * eating again or restoring never stacks it.
     */
    private static final UUID DAMAGE_BONUS_ID = UUID.fromString("18f1357c-3da7-4d4f-a60e-98fba30eef61");
    /**
     * MULTIPLY_TOTAL scales the final value by 1.25, so 8 attack damage becomes 10.
     */
    private static final AttributeModifier DAMAGE_BONUS = new AttributeModifier(
            DAMAGE_BONUS_ID,
            "Salmon sushi damage bonus",
            0.25D,
            AttributeModifier.Operation.MULTIPLY_TOTAL
    );

    public SalmonSushiItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack result = super.m_5922_(stack, level, entity);
        // Only a server-side player gets the bonus; the client's level is skipped.
        if (!level.m_5776_() && entity instanceof Player player) {
            applyPermanentDamageBonus(player);
        }

        return result;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.idiotsgardenmod.salmon_sushi.description")
                .m_130940_(ChatFormatting.GRAY));
    }

    public static void restorePermanentDamageBonus(Player player) {
        if (player.getPersistentData().m_128471_(DAMAGE_BONUS_TAG)) {
            applyPermanentDamageBonus(player);
        }
    }

    public static void copyPermanentDamageBonus(PlayerEvent.Clone event) {
        if (event.getOriginal().getPersistentData().m_128471_(DAMAGE_BONUS_TAG)) {
            // The flag is written before applying because applyPermanentDamageBonus returns
            // without setting it when there is no attack damage attribute.
            event.getEntity().getPersistentData().m_128379_(DAMAGE_BONUS_TAG, true);
            applyPermanentDamageBonus(event.getEntity());
        }
    }

    private static void applyPermanentDamageBonus(Player player) {
        AttributeInstance attackDamage = player.m_21051_(Attributes.f_22281_);
        if (attackDamage == null) {
            return;
        }

        // The check by ID makes a second call add nothing instead of a duplicate modifier.
        if (attackDamage.m_22111_(DAMAGE_BONUS_ID) == null) {
            attackDamage.m_22125_(DAMAGE_BONUS);
        }

        player.getPersistentData().m_128379_(DAMAGE_BONUS_TAG, true);
    }
}
