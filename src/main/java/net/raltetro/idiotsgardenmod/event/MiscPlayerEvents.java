/*
 * Instance event handlers for player-wide features: a gold apple tooltip, attaching the fame
 * capability, carrying data across respawn, reapplying a damage bonus on login, and a random burp
 * item after eating. Since the methods are not static, an instance of the class must be registered
 * on the event bus for any of them to run. On clone, the other features' copy helpers run for
 * every clone, while fame is copied only after a death.
 */
package net.raltetro.idiotsgardenmod.event;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.raltetro.idiotsgardenmod.fame.PlayerFame;
import net.raltetro.idiotsgardenmod.fame.PlayerFameProvider;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.item.custom.ImmortalSugarItem;
import net.raltetro.idiotsgardenmod.item.custom.SalmonSushiItem;

public class MiscPlayerEvents {
    /**
     * Multiplied by nutrition squared: nutrition 8 gives 64 × 0.001 = 0.064, a 6.4% chance, and
     * nutrition 32 or more reaches the cap.
     */
    private static final float BURP_CHANCE_PER_NUTRITION_SQUARED = 0.001F;

    @SubscribeEvent
    public void onItemTooltip(ItemTooltipEvent event) {
        if (event.getItemStack().m_150930_(ModItems.GOLDAPPLE.get())) {
            event.getToolTip().add(Component.m_237115_("tooltip.idiotsgardenmod.goldapple.description").m_130940_(ChatFormatting.GRAY));
        }
    }

    @SubscribeEvent
    public void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player player) {
            // Skipping players that already expose the capability keeps the same key from being
            // attached twice.
            if (!player.getCapability(PlayerFameProvider.PLAYER_FAME).isPresent()) {
                event.addCapability(ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "properties"), new PlayerFameProvider());
            }
        }
    }

    @SubscribeEvent
    public void onPlayerCloned(PlayerEvent.Clone event) {
        WoundEffectEvents.clearMeleeCounters(event.getOriginal().m_20148_(), event.getEntity().m_20148_());
        EntityDropEvents.restoreLuxuryBagOnClone(event);
        SalmonSushiItem.copyPermanentDamageBonus(event);
        ImmortalSugarItem.copyPermanentHealing(event);

        if (event.isWasDeath()) {
            // The dead player's capabilities are revived only so they can be read, then
            // invalidated again once the fame data has been copied.
            event.getOriginal().reviveCaps();

            event.getOriginal().getCapability(PlayerFameProvider.PLAYER_FAME).ifPresent(oldHeroism -> {
                event.getEntity().getCapability(PlayerFameProvider.PLAYER_FAME).ifPresent(newHeroism -> {
                    newHeroism.copyFrom(oldHeroism);
                });
            });

            event.getOriginal().invalidateCaps();
        }
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        SalmonSushiItem.restorePermanentDamageBonus(event.getEntity());
    }

    @SubscribeEvent
    public void onFoodEaten(LivingEntityUseItemEvent.Finish event) {
        // Runs only on the server and only for edible items, so the burp roll happens once per
        // finished meal.
        if (!(event.getEntity() instanceof Player player) || player.m_9236_().m_5776_() || !event.getItem().m_41614_()) return;

        float burpChance = getBurpChance(event.getItem(), player);
        // A random float at or above the chance means no burp, so a chance of 0 never triggers
        // one.
        if (player.m_217043_().m_188501_() >= burpChance) return;

        ItemStack burp = new ItemStack(ModItems.BURP.get());
        // If the inventory has no room, the burp item is dropped at the player instead of being
        // lost.
        if (!player.m_36356_(burp)) player.m_19983_(burp);
    }

    // Chance grows with the square of the food's nutrition, capped at 100%.
    private static float getBurpChance(ItemStack foodStack, Player player) {
        FoodProperties food = foodStack.getFoodProperties(player);
        // Items without food properties never cause a burp.
        if (food == null) return 0F;

        // Negative nutrition is clamped to 0 so squaring it can't turn it into a positive chance.
        int nutrition = Math.max(0, food.m_38744_());
        return Math.min(1F, nutrition * nutrition * BURP_CHANCE_PER_NUTRITION_SQUARED);
    }
}
