/*
 * An item consumed over 32 ticks with the EAT animation. m_7203_ hands the start of use to
 * ItemUtils.m_150959_. When m_5922_ finishes it for a ServerPlayer, every Villager in a box around
 * the player receives a reputation event, and 24 particles are sent above the player. The
 * superclass result of m_5922_ is computed first and returned unchanged, so the stack handling
 * comes entirely from Item.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.village.ReputationEventType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class CosmeticsItem extends Item {
    public CosmeticsItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        ItemStack result = super.m_5922_(pStack, pLevel, pLivingEntity);

        if (!pLevel.m_5776_() && pLivingEntity instanceof ServerPlayer player) {
            ServerLevel serverLevel = (ServerLevel) pLevel;
            // The search box is derived from the player's own m_20191_ box with 16.0, so it moves
            // with the player and only villagers inside it are affected.
            AABB area = player.m_20191_().m_82400_(16.0D);

            // Nearby villagers react to the player as if a trade happened
            for (Villager villager : serverLevel.m_45976_(Villager.class, area)) {
                // Each villager found receives the same event type f_26989_, with the player
                // passed as the other party.
                villager.m_6814_(ReputationEventType.f_26989_, player);
            }

            // The arguments are a count of 24, spreads of 0.5, 0.7 and 0.5, and a final 0.0. They
            // are placed 1.0 above the player's m_20186_ coordinate.
            serverLevel.m_8767_(ParticleTypes.f_123748_,
                    player.m_20185_(), player.m_20186_() + 1.0D, player.m_20189_(),
                    24,
                    0.5D, 0.7D, 0.5D, 0.0D);
        }

        return result;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        // The same constant 32 is returned for every stack.
        return 32;
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.EAT;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        return ItemUtils.m_150959_(pLevel, pPlayer, pUsedHand);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Adds one gray line from a translation key; pLevel may be null here and is not read.
        pTooltipComponents.add(Component.m_237115_("tooltip.idiotsgardenmod.cosmetics.description").m_130940_(ChatFormatting.GRAY));
    }
}
