/*
 * Item whose m_5922_ override gives a Player a new Items.f_42399_ stack unless the player's
 * f_35937_ flag is set, and whose tooltip gains one gray translated line when a key was supplied.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class BowlReturnFoodItem extends Item {
    /**
     * Translation key for the tooltip line; when it is null, m_7373_ adds nothing.
     */
    private final String tooltipKey;

    public BowlReturnFoodItem(Properties properties, String tooltipKey) {
        super(properties);
        this.tooltipKey = tooltipKey;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack result = super.m_5922_(stack, level, entity);

        // Non-players, and players whose m_150110_().f_35937_ is true, get no bowl, and the
        // superclass result is returned unchanged.
        if (entity instanceof Player player && !player.m_150110_().f_35937_) {
            ItemStack bowl = new ItemStack(Items.f_42399_);

            // When the superclass result satisfies m_41619_, the bowl becomes the returned stack
            // itself instead of being placed in the inventory.
            if (result.m_41619_()) {
                return bowl;
            }

            // If m_36054_ returns false for the bowl, the code falls back to m_36176_ with the
            // same bowl stack.
            if (!player.m_150109_().m_36054_(bowl)) {
                player.m_36176_(bowl, false);
            }
        }

        return result;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        if (tooltipKey != null) {
            tooltip.add(Component.m_237115_(tooltipKey).m_130940_(ChatFormatting.GRAY));
        }
    }
}
