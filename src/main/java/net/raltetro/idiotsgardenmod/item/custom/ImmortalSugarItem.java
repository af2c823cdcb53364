/*
 * Item that permanently marks a server player with a boolean in their persistent data once m_5922_
 * runs for them, and also plays a sound and grants the eat_immortal_sugar advancement. Two static
 * hooks then use that mark. tickPermanentHealing heals the player one point every
 * HEAL_INTERVAL_TICKS while health is below the maximum, and copyPermanentHealing carries the mark
 * onto the new entity when a player is cloned. The item reports true from m_5812_ and adds one
 * grey translated tooltip line.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.jetbrains.annotations.Nullable;

public class ImmortalSugarItem extends Item {
    /**
     * Key read and written by every path here, so changing it leaves marks stored under the old
     * key unread.
     */
    private static final String IMMORTAL_SUGAR_TAG = "IdiotsGardenImmortalSugar";
    private static final int HEAL_INTERVAL_TICKS = 60;

    public ImmortalSugarItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The parent result is returned unchanged; the mark is added only when m_5776_ is false
        // and the entity is a ServerPlayer.
        ItemStack result = super.m_5922_(stack, level, entity);
        if (!level.m_5776_() && entity instanceof ServerPlayer player) {
            player.getPersistentData().m_128379_(IMMORTAL_SUGAR_TAG, true);
            player.m_6330_(SoundEvents.f_12496_, SoundSource.MASTER, 1.0f, 1.0f);
            awardAdvancement(player, "eat_immortal_sugar");
        }
        return result;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.idiotsgardenmod.immortal_sugar.description")
                .m_130940_(ChatFormatting.GRAY));
    }

    public static void tickPermanentHealing(ServerPlayer player) {
        if (!player.getPersistentData().m_128471_(IMMORTAL_SUGAR_TAG)) {
            return;
        }
        // Heals only on ticks whose count is a multiple of 60, which at 20 ticks a second gives 1
        // health every 3 seconds, and skips once health reaches the maximum.
        if (player.f_19797_ % HEAL_INTERVAL_TICKS != 0 || player.m_21223_() >= player.m_21233_()) {
            return;
        }
        player.m_5634_(1.0f);
    }

    /**
     * Only a true mark is copied; if the original lacks it, the clone's data is left as it is.
     */
    public static void copyPermanentHealing(PlayerEvent.Clone event) {
        if (event.getOriginal().getPersistentData().m_128471_(IMMORTAL_SUGAR_TAG)) {
            event.getEntity().getPersistentData().m_128379_(IMMORTAL_SUGAR_TAG, true);
        }
    }

    private static void awardAdvancement(ServerPlayer player, String advancementName) {
        Advancement advancement = player.f_8924_.m_129889_()
                .m_136041_(ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", advancementName));
        // An unknown advancement id grants nothing and raises no error.
        if (advancement == null) {
            return;
        }

        // Each criterion name from the player's progress on this advancement is awarded in turn.
        for (String criterion : player.m_8960_().m_135996_(advancement).m_8219_()) {
            player.m_8960_().m_135988_(advancement, criterion);
        }
    }
}
