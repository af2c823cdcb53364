/*
 * Grants this mod's extra rewards and penalties around living-entity deaths, and tracks a few side
 * effects on the player. Death handling resets the player's survival ticks and, when a Luxury Bag
 * is carried, records an inventory and experience snapshot in LUXURY_BAG_DEATHS. The later drop
 * and experience events read that map to replace the player's drops with a single bag and to zero
 * the experience. The map entry, or a copy saved in persistent data, is restored when the player
 * is cloned. Currency stacks carry a source string that the pickup handler turns into an
 * advancement and then strips.
 */
package net.raltetro.idiotsgardenmod.event;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.entity.ModEntities;
import net.raltetro.idiotsgardenmod.game.ModGameRules;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.item.custom.CurrencyItem;

/**
 * Handles entity death-related rewards.
 *
 * <p>This class listens to {@link LivingDeathEvent}, {@link LivingDropsEvent},
 * {@link LivingExperienceDropEvent} and {@link EntityItemPickupEvent}. The division of responsibility is:</p>
 *
 * <ul>
 *     <li>{@link LivingDeathEvent}: resets persistent survival ticks and snapshots the inventory that should
 *     return to the player instead of dropping if the player carried the Luxury Bag at death.</li>
 *     <li>{@link LivingDropsEvent}: adds normal loot drops, entity-specific cube drops, currency drops,
 *     and named-player item drops.</li>
 *     <li>{@link LivingExperienceDropEvent}: suppresses experience drops for Luxury Bag deaths.</li>
 *     <li>{@link EntityItemPickupEvent}: awards currency acquisition advancements based on the currency source tag.</li>
 * </ul>
 */
public class EntityDropEvents {
    /**
     * Head chance on NORMAL difficulty; HARD uses 1.0 and any other difficulty uses 0.
     */
    private static final float PLAYER_HEAD_NORMAL_DROP_CHANCE = 0.25F;
    /**
     * Timed named-player drops are off until world game time reaches this many ticks.
     */
    private static final int NAMED_PLAYER_DROP_UNLOCK_TICKS = 36000;
    private static final int ERIT_PLAYER_DROP_COOLDOWN_TICKS = 36000;
    private static final int THE_KTS_DROP_COOLDOWN_TICKS = 18000;
    /**
     * Max health that gives a generic monster a health scale of exactly 1.0.
     */
    private static final double GENERIC_MONSTER_CASH_BASE_HEALTH = 20.0;
    /**
     * Upper bound on the health scale, reached at a max health of 100 or more.
     */
    private static final double GENERIC_MONSTER_CASH_MAX_HEALTH_SCALE = 5.0;
    /**
     * NBT key on dropped currency stacks; its value is one of the source strings below and picks
     * the advancement granted on pickup.
     */
    private static final String CURRENCY_SOURCE_TAG = "IdiotsGardenCurrencySource";
    private static final String CURRENCY_SOURCE_MONSTER = "monster";
    private static final String CURRENCY_SOURCE_STRONG_MONSTER = "strong_monster";
    private static final String CURRENCY_SOURCE_DRAGON = "ender_dragon";
    private static final String CURRENCY_SOURCE_WITHER = "wither";
    private static final String CURRENCY_SOURCE_WARDEN = "warden";
    /**
     * Persistent-data key holding the saved snapshot, used by restoreLuxuryBagOnClone when the
     * in-memory map has no entry.
     */
    private static final String LUXURY_BAG_SNAPSHOT_TAG = "IdiotsGardenLuxuryBagSnapshot";
    /**
     * Keyed by player UUID: filled at death, read by the drop and experience handlers, and emptied
     * only in restoreLuxuryBagOnClone.
     */
    private static final Map<UUID, LuxuryBagDeathSnapshot> LUXURY_BAG_DEATHS = new HashMap<>();
    /**
     * Keyed by profile name, not UUID, and holding the game time of the last timed drop; it lives
     * only in this static map.
     */
    private static final Map<String, Long> NAMED_PLAYER_LAST_DROPS = new HashMap<>();

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        // Skipped when the level's m_5776_ check is true, the same guard used by onLivingDrops.
        if (event.getEntity() instanceof Player player && !player.m_9236_().m_5776_()) {
            player.getPersistentData().m_128405_(EventUtil.SURVIVAL_TICKS_TAG, 0);
        }

        // Snapshot is taken here because the drop event runs later, and it is minus one bag, which
        // the drop handler spawns in the world instead.
        if (event.getEntity() instanceof Player player && !player.m_9236_().m_5776_() && EventUtil.hasItem(player, ModItems.LUXURY_BAG.get())) {
            LUXURY_BAG_DEATHS.put(player.m_20148_(), snapshotInventoryWithoutOneItem(player, ModItems.LUXURY_BAG.get()));
        }
    }

    @SubscribeEvent
    public void onLivingDrops(LivingDropsEvent event) {
        LivingEntity entity = event.getEntity();
        // All drop logic runs only when the level's m_5776_ check is false, so random rolls and
        // map updates happen once.
        if (entity.m_9236_().m_5776_()) return;

        Collection<ItemEntity> drops = event.getDrops();

        if (entity instanceof Player player) {
            // A Luxury Bag death clears every other drop and returns early, so no head or bladder
            // drops; the named drop is added after the clear so it survives.
            if (handleLuxuryBagDeathDrops(event, drops, player)) {
                addNamedPlayerDeathDrop(drops, player);
                return;
            }

            addNamedPlayerDeathDrop(drops, player);
            addPlayerHeadDrop(drops, player);
            EventUtil.addDropWithChance(drops, player, new ItemStack(ModItems.BLADDER.get()), 0.01f);
        }

        // Snot at 1% and the coupon roll apply to every MONSTER-category entity, furries included,
        // before the furry early return.
        if (entity.m_6095_().m_20674_() == MobCategory.MONSTER) {
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.SNOT.get()), 0.01f);
            addBaeminCouponDrop(drops, entity);
        }

        // Furries get currency plus their own table and return early, skipping Midas, ERIT,
        // goldapple and all later cube tables.
        if (isFurry(entity)) {
            addCurrencyDrops(event, drops, entity);
            addFurryDrops(drops, entity);
            return;
        }

        // currencies
        addCurrencyDrops(event, drops, entity);
        addMidasHandDrops(event, drops, entity);

        if (entity.m_6095_().m_20674_() == MobCategory.MONSTER) {
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.ERIT.get()), 0.005f);
            addGoldappleDrop(drops, entity);
        }

        // The else-if keeps the zombie table from also applying to a flasher.
        if (isFlasher(entity)) {
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.YELLOW_CUBE.get()), 0.1f);
        } else if (entity instanceof Zombie) {
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.WHITE_CUBE.get()), 0.01f);
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.GREEN_CUBE.get()), 0.01f);
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.YELLOW_CUBE.get()), 0.01f);
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.RED_CUBE.get()), 0.05f);

            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.WEED_SEED.get()), 0.01f);
        }

        if (isSkeletonLike(entity)) {
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.WHITE_CUBE.get()), 0.1f);
        }

        if (entity instanceof Creeper) {
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.GREEN_CUBE.get()), 0.13f);
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.WEED_LEAF.get()), 0.5f);
        }

        if (entity instanceof Spider) {
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.RED_CUBE.get()), 0.1f);
        }

        if (entity instanceof Shulker) {
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.RUBIKS_CUBE.get()), 0.05f);
        }

        if (entity instanceof Piglin) {
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.YELLOW_CUBE.get()), 0.01f);
        }

        if (entity instanceof Witch) {
            EventUtil.addDrop(drops, entity, new ItemStack(ModItems.RED_CUBE.get()));
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.GREEN_CUBE.get()), 0.25f);
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.RUBIKS_CUBE.get()), 0.1f);
        }

        if (entity instanceof PiglinBrute) {
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.RUBIKS_CUBE.get()), 0.05f);
            EventUtil.addDrop(drops, entity, new ItemStack(ModItems.YELLOW_CUBE.get()));
        }

        if (entity instanceof MagmaCube magmaCube) {
            // Only entities whose m_33632_ value is at most 1 can drop fire, 1 to 2 of it at a 50%
            // roll.
            if (magmaCube.m_33632_() <= 1) {
                EventUtil.addDropWithChance(drops, entity,
                        new ItemStack(ModItems.FIRE.get(), EventUtil.randomCount(entity, 1, 2)), 0.5f);
            }
        }

        if (entity instanceof Blaze) {
            EventUtil.addDrop(drops, entity, new ItemStack(ModItems.FIRE.get()));
        }

        if (entity instanceof Bat) {
            EventUtil.addDrop(drops, entity, new ItemStack(Items.f_42454_));
            EventUtil.addDrop(drops, entity, new ItemStack(Items.f_42525_, EventUtil.randomCount(entity, 2, 5)));

            EventUtil.addDropWithChance(drops, entity, new ItemStack(Items.f_42714_), 0.2f);
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.YELLOW_CUBE.get()), 0.01f);
        }

        if (entity instanceof Silverfish) {
            EventUtil.addDrop(drops, entity, new ItemStack(Items.f_42594_, EventUtil.randomCount(entity, 1, 2)));
            EventUtil.addDrop(drops, entity, new ItemStack(Items.f_42749_, EventUtil.randomCount(entity, 1, 3)));
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.WHITE_CUBE.get()), 0.01f);
        }

        if (entity instanceof Bee) {
            // One random boolean picks which of the two vanilla items drops, so exactly one is
            // always added.
            EventUtil.addDrop(drops, entity, new ItemStack(entity.m_217043_().m_188499_() ? Items.f_41939_ : Items.f_41940_));
            EventUtil.addDropWithChance(drops, entity, PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Potions.f_43584_), 0.25f);
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.STINGER.get()), 0.25f);
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.ROYAL_JELLY.get()), 0.20f);
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModBlocks.OPIUM_POPPY.get().m_5456_()), 0.01f);
        }
    }

    @SubscribeEvent
    public void onCurrencyPickup(EntityItemPickupEvent event) {
        // The pickup event hands over the live stack, so tag edits below change the item being
        // picked up.
        ItemStack stack = event.getItem().m_32055_();
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_(CURRENCY_SOURCE_TAG)) return;

        // Forge asks before the inventory takes the stack: a full inventory takes nothing, so nothing is awarded or stripped.
        ItemStack untagged = stack.m_41777_();
        // An untagged copy is tested because that is what the stack becomes before merging,
        // letting it match currency already held.
        untagged.m_41749_(CURRENCY_SOURCE_TAG);
        if (event.getEntity().m_150109_().m_36062_() < 0 && event.getEntity().m_150109_().m_36050_(untagged) < 0) return;

        if (event.getEntity() instanceof ServerPlayer player) {
            // Both monster sources share one advancement; unknown source strings award nothing but
            // are still stripped below.
            switch (tag.m_128461_(CURRENCY_SOURCE_TAG)) {
                case CURRENCY_SOURCE_MONSTER, CURRENCY_SOURCE_STRONG_MONSTER -> EventUtil.awardAdvancement(player, "get_money_from_monster");
                case CURRENCY_SOURCE_DRAGON -> EventUtil.awardAdvancement(player, "get_money_from_ender_dragon");
                case CURRENCY_SOURCE_WITHER -> EventUtil.awardAdvancement(player, "get_money_from_wither");
                case CURRENCY_SOURCE_WARDEN -> EventUtil.awardAdvancement(player, "get_money_from_warden");
                default -> {
                }
            }
        }

        // Removing the source keeps later pickups of this stack from re-awarding and lets it stack
        // with plain currency.
        tag.m_128473_(CURRENCY_SOURCE_TAG);
        if (tag.m_128456_()) {
            // An emptied tag is cleared entirely so the stack compares equal to untagged currency.
            stack.m_41751_(null);
        }
    }

    @SubscribeEvent
    public void onLivingExperienceDrop(LivingExperienceDropEvent event) {
        // The UUID is still in the map because removal waits for the clone, and the experience
        // comes back through the snapshot instead.
        if (event.getEntity() instanceof Player player && LUXURY_BAG_DEATHS.containsKey(player.m_20148_())) {
            event.setDroppedExperience(0);
        }
    }

    /**
     * Prefers the in-memory snapshot and falls back to the NBT copy saved on the original player;
     * when neither exists, the new player is left as is.
     */
    static void restoreLuxuryBagOnClone(PlayerEvent.Clone event) {
        LuxuryBagDeathSnapshot snapshot = LUXURY_BAG_DEATHS.remove(event.getOriginal().m_20148_());
        CompoundTag saved = event.getOriginal().getPersistentData().m_128469_(LUXURY_BAG_SNAPSHOT_TAG);
        if (snapshot == null && !saved.m_128456_()) {
            snapshot = LuxuryBagDeathSnapshot.load(saved);
        }
        if (snapshot != null) {
            restoreLuxuryBagSnapshot(event.getEntity(), snapshot);
        }
    }

    /**
     * Public delegate to EventUtil.hasItem.
     */
    public static boolean hasItem(Player player, Item item) {
        return EventUtil.hasItem(player, item);
    }

    private static boolean isSkeletonLike(LivingEntity entity) {
        // Matches AbstractSkeleton subclasses or any type carrying the f_13120_ entity type tag.
        return entity instanceof AbstractSkeleton || entity.m_6095_().m_204039_(EntityTypeTags.f_13120_);
    }

    private static boolean isFurry(LivingEntity entity) {
        return entity.m_6095_() == ModEntities.FURRY.get();
    }

    private static boolean isFlasher(LivingEntity entity) {
        return entity.m_6095_() == ModEntities.FLASHER.get();
    }

    private static void addBaeminCouponDrop(Collection<ItemEntity> drops, LivingEntity entity) {
        // Only monsters with max health of 20 or more roll the 3% coupon.
        if (entity.m_21233_() >= 20.0f) {
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.BAEMIN_COUPON.get()), 0.03f);
        }
    }

    private static void addGoldappleDrop(Collection<ItemEntity> drops, LivingEntity entity) {
        // Thresholds stack: max health 40 or more rolls both the 10% slice and the 2% whole apple.
        if (entity.m_21233_() >= 20.0f) {
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.GOLDAPPLE_SLICE.get()), 0.1f);
        }
        if (entity.m_21233_() >= 40.0f) {
            EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.GOLDAPPLE.get()), 0.02f);
        }
    }

    private static void addFurryDrops(Collection<ItemEntity> drops, LivingEntity entity) {
        EventUtil.addDrop(drops, entity, new ItemStack(Items.f_42454_, EventUtil.randomCount(entity, 1, 2)));
        EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.EYEBALL.get()), 0.2f);
        EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.BLADDER.get()), 0.1f);

        // A single 40% roll gives at most one random cube, chosen by getRandomFurryCube.
        if (entity.m_217043_().m_188501_() < 0.4f) {
            EventUtil.addDrop(drops, entity, new ItemStack(getRandomFurryCube(entity)));
        }

        EventUtil.addDropWithChance(drops, entity, new ItemStack(ModItems.BLUE_CUBE.get()), 0.01f);
    }

    private static Item getRandomFurryCube(LivingEntity entity) {
        // Bound 3 gives indices 0, 1 and 2; the default arm covers 2.
        return switch (entity.m_217043_().m_188503_(3)) {
            case 0 -> ModItems.WHITE_CUBE.get();
            case 1 -> ModItems.YELLOW_CUBE.get();
            default -> ModItems.GREEN_CUBE.get();
        };
    }

    private static void addCurrencyDrops(LivingDropsEvent event, Collection<ItemEntity> drops, LivingEntity entity) {
        // Only deaths whose source's m_7639_ entity is a Player drop currency.
        if (!(event.getSource().m_7639_() instanceof Player)) return;

        // Branch order matters: bosses and strong mobs are checked before the MONSTER category, so
        // each entity gets exactly one amount.
        if (entity instanceof WitherBoss) {
            addCurrencyDrop(event, drops, entity, 100_000, CURRENCY_SOURCE_WITHER);
        } else if (entity instanceof EnderDragon) {
            addCurrencyDrop(event, drops, entity, 50_000, CURRENCY_SOURCE_DRAGON);
        } else if (entity instanceof Warden) {
            addCurrencyDrop(event, drops, entity, 50_000, CURRENCY_SOURCE_WARDEN);
        } else if (entity instanceof Ravager
                || entity instanceof PiglinBrute
                || entity instanceof Evoker) {
            // Strong monsters give 1,000 times a 1–5 roll before adjustment.
            addCurrencyDrop(event, drops, entity, 1_000 * EventUtil.randomCount(entity, 1, 5), CURRENCY_SOURCE_STRONG_MONSTER);
        } else if (isFurry(entity)) {
            addCurrencyDrop(event, drops, entity, 500 * EventUtil.randomCount(entity, 1, 5), CURRENCY_SOURCE_MONSTER);
        } else if (isFlasher(entity)) {
            // A flasher gets triple the generic health-scaled amount.
            addCurrencyDrop(event, drops, entity, getGenericMonsterCurrencyAmount(entity) * 3, CURRENCY_SOURCE_MONSTER);
        } else if (entity.m_6095_().m_20674_() == MobCategory.MONSTER) {
            addCurrencyDrop(event, drops, entity, getGenericMonsterCurrencyAmount(entity), CURRENCY_SOURCE_MONSTER);
        }
    }

    private static void addCurrencyDrop(LivingDropsEvent event, Collection<ItemEntity> drops, LivingEntity entity, double baseAmount, String source) {
        // Each stack from CurrencyItem is tagged with the source so onCurrencyPickup can award the
        // matching advancement.
        for (ItemStack stack : CurrencyItem.toItemStacks(adjustCurrencyAmount(event, baseAmount))) {
            stack.m_41784_().m_128359_(CURRENCY_SOURCE_TAG, source);
            EventUtil.addDrop(drops, entity, stack);
        }
    }

    private static double getGenericMonsterCurrencyAmount(LivingEntity entity) {
        // Example: max health 40 gives 40/20 = 2.0; 300 would give 15, capped at 5; a negative
        // value counts as 0.
        double healthScale = Math.min(
                GENERIC_MONSTER_CASH_MAX_HEALTH_SCALE,
                Math.max(0.0, entity.m_21233_()) / GENERIC_MONSTER_CASH_BASE_HEALTH
        );
        // With a roll of 3 and scale 2.0 this gives 100 × 3 × 2.0 = 600 before adjustAmount.
        return 100 * EventUtil.randomCount(entity, 1, 5) * healthScale;
    }

    private static int adjustCurrencyAmount(LivingDropsEvent event, double baseAmount) {
        // Difficulty sets the base multiplier; any difficulty not listed, such as PEACEFUL, uses
        // 1.0.
        double multiplier = switch (event.getEntity().m_9236_().m_46791_()) {
            case EASY -> 0.5;
            case NORMAL -> 1.0;
            case HARD -> 1.5;
            default -> 1.0;
        };

        // When the boolean rule f_46133_ is off, the multiplier grows by half again; for example,
        // HARD becomes 2.25.
        if (!event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) {
            multiplier *= 1.5;
        }

        // The integer rule MOB_CASH_DROP_SCALE multiplies the amount directly; negative values are
        // treated as 0, and 0 yields no currency.
        int scale = Math.max(0, event.getEntity().m_9236_().m_46469_().m_46215_(ModGameRules.MOB_CASH_DROP_SCALE));
        if (scale <= 0) return 0;

        // rounded to whole hundreds and clamped to the int range
        long adjusted = Math.round(baseAmount * multiplier * scale / 100.0D) * 100L;
        if (adjusted > Integer.MAX_VALUE) return Integer.MAX_VALUE;
        return (int) adjusted;
    }

    private static boolean handleLuxuryBagDeathDrops(LivingDropsEvent event, Collection<ItemEntity> drops, Player player) {
        // Proceeds if the death handler stored a snapshot, or if the bag is still held here
        // without one.
        if (!LUXURY_BAG_DEATHS.containsKey(player.m_20148_()) && !EventUtil.hasItem(player, ModItems.LUXURY_BAG.get())) {
            return false;
        }

        // The death-time snapshot is reused when present; a fresh one is built from the current
        // inventory only when none was recorded.
        LuxuryBagDeathSnapshot snapshot = LUXURY_BAG_DEATHS.computeIfAbsent(player.m_20148_(), ignored -> snapshotInventoryWithoutOneItem(player, ModItems.LUXURY_BAG.get()));
        // Saved with the player too, so that a server stop before the respawn does not lose the inventory.
        player.getPersistentData().m_128365_(LUXURY_BAG_SNAPSHOT_TAG, snapshot.save());
        // Clearing the drops removes all normal loot, since the snapshot returns it on respawn.
        drops.clear();
        // Exactly one bag drops, matching the one bag left out of the snapshot.
        EventUtil.addDrop(drops, player, new ItemStack(ModItems.LUXURY_BAG.get()));
        // Keeps the event uncancelled so the bag drop is actually spawned.
        event.setCanceled(false);
        return true;
    }

    private static void addMidasHandDrops(LivingDropsEvent event, Collection<ItemEntity> drops, LivingEntity entity) {
        // Only villagers killed by a player holding MIDAS_HAND in the m_21205_ slot drop 4 to 8 of
        // f_42417_.
        if (!(entity instanceof Villager) || !(event.getSource().m_7639_() instanceof Player player)) return;

        ItemStack weapon = player.m_21205_();
        if (weapon.m_150930_(ModItems.MIDAS_HAND.get())) {
            EventUtil.addDrop(drops, entity, new ItemStack(Items.f_42417_, EventUtil.randomCount(entity, 4, 8)));
        }
    }

    private static void addNamedPlayerDeathDrop(Collection<ItemEntity> drops, Player player) {
        // Matching is by exact profile name, case-sensitive; other names add nothing.
        String name = player.m_36316_().getName();
        switch (name) {
            case "ExamplePlayerA" -> EventUtil.addDrop(drops, player, new ItemStack(ModItems.DANMUJI.get()));
            case "ExamplePlayerB" -> EventUtil.addDrop(drops, player, new ItemStack(ModItems.SOFT_TOFU.get()));
            // Guaranteed drop at most once per 36000 ticks for this name, once game time passes
            // the unlock point.
            case "ExamplePlayerC" -> addTimedNamedPlayerDrop(drops, player, name, new ItemStack(ModItems.ERIT.get()), ERIT_PLAYER_DROP_COOLDOWN_TICKS, 1.0F);
            // Cooldown 0 means no limit: a 33% roll on every death, with nothing recorded.
            case "ExamplePlayerD" -> addTimedNamedPlayerDrop(drops, player, name, new ItemStack(ModItems.LIMONITE.get()), 0, 0.33F);
            case "ExamplePlayerE" -> addTimedNamedPlayerDrop(drops, player, name, new ItemStack(Items.f_41996_), THE_KTS_DROP_COOLDOWN_TICKS, 1.0F);
            default -> {
            }
        }
    }

    private static void addTimedNamedPlayerDrop(Collection<ItemEntity> drops, Player player, String name, ItemStack stack,
                                                int cooldownTicks, float chance) {
        long gameTime = player.m_9236_().m_46467_();
        // Example: a death at game time 20000 never gets a timed drop, whatever the chance.
        if (gameTime < NAMED_PLAYER_DROP_UNLOCK_TICKS) return;
        // The chance roll comes before the cooldown check, so a failed roll does not touch the
        // stored time.
        if (player.m_217043_().m_188501_() >= chance) return;

        Long lastDropTime = NAMED_PLAYER_LAST_DROPS.get(name);
        // Example: last drop at 40000 with a 36000 cooldown; a death at 70000 gives 30000 < 36000,
        // so it is skipped.
        if (cooldownTicks > 0 && lastDropTime != null && gameTime - lastDropTime < cooldownTicks) return;

        EventUtil.addDrop(drops, player, stack);
        if (cooldownTicks > 0) {
            NAMED_PLAYER_LAST_DROPS.put(name, gameTime);
        }
    }

    private static LuxuryBagDeathSnapshot snapshotInventoryWithoutOneItem(Player player, Item consumedItem) {
        Inventory inventory = player.m_150109_();
        // The three lists are captured separately so restoreLuxuryBagSnapshot can write each back
        // to the same section.
        List<ItemStack> items = EventUtil.copyStacks(inventory.f_35974_);
        List<ItemStack> armor = EventUtil.copyStacks(inventory.f_35975_);
        List<ItemStack> offhand = EventUtil.copyStacks(inventory.f_35976_);

        // Removes one bag, searching main items first, then armor, then offhand, and stopping at
        // the first hit.
        if (!EventUtil.removeOneItem(items, consumedItem)) {
            if (!EventUtil.removeOneItem(armor, consumedItem)) {
                EventUtil.removeOneItem(offhand, consumedItem);
            }
        }

        // The selected slot and the three experience fields are stored alongside the stacks so the
        // respawned player keeps their hotbar choice and levels.
        return new LuxuryBagDeathSnapshot(
                items,
                armor,
                offhand,
                inventory.f_35977_,
                player.f_36078_,
                player.f_36079_,
                player.f_36080_
        );
    }

    /**
     * Mirrors snapshotInventoryWithoutOneItem field by field, writing each list back to the
     * section it came from.
     */
    private static void restoreLuxuryBagSnapshot(Player player, LuxuryBagDeathSnapshot snapshot) {
        EventUtil.restoreStacks(player.m_150109_().f_35974_, snapshot.items());
        EventUtil.restoreStacks(player.m_150109_().f_35975_, snapshot.armor());
        EventUtil.restoreStacks(player.m_150109_().f_35976_, snapshot.offhand());
        player.m_150109_().f_35977_ = snapshot.selectedSlot();
        player.f_36078_ = snapshot.experienceLevel();
        player.f_36079_ = snapshot.totalExperience();
        player.f_36080_ = snapshot.experienceProgress();
    }

    private static void addPlayerHeadDrop(Collection<ItemEntity> drops, Player player) {
        // Heads drop only when the boolean rule f_46133_ is off; chance then depends on
        // difficulty.
        if (player.m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) return;

        float chance = switch (player.m_9236_().m_46791_()) {
            case NORMAL -> PLAYER_HEAD_NORMAL_DROP_CHANCE;
            case HARD -> 1.0f;
            default -> 0.0f;
        };
        EventUtil.addDropWithChance(drops, player, EventUtil.createPlayerHead(player), chance);
    }

    /**
     * save and load must use the same keys; stacks keep list order so slot positions line up on
     * restore.
     */
    private record LuxuryBagDeathSnapshot(
            List<ItemStack> items,
            List<ItemStack> armor,
            List<ItemStack> offhand,
            int selectedSlot,
            int experienceLevel,
            int totalExperience,
            float experienceProgress
    ) {
        private CompoundTag save() {
            CompoundTag tag = new CompoundTag();
            // Each section is stored as a list of compound tags, one per stack in order, including
            // empty slots.
            tag.m_128365_("Items", saveStacks(items));
            tag.m_128365_("Armor", saveStacks(armor));
            tag.m_128365_("Offhand", saveStacks(offhand));
            tag.m_128405_("SelectedSlot", selectedSlot);
            tag.m_128405_("XpLevel", experienceLevel);
            tag.m_128405_("XpTotal", totalExperience);
            tag.m_128350_("XpP", experienceProgress);
            return tag;
        }

        /**
         * Reads the lists as compound-typed elements, matching what saveStacks writes.
         */
        private static LuxuryBagDeathSnapshot load(CompoundTag tag) {
            return new LuxuryBagDeathSnapshot(
                    loadStacks(tag.m_128437_("Items", Tag.TAG_COMPOUND)),
                    loadStacks(tag.m_128437_("Armor", Tag.TAG_COMPOUND)),
                    loadStacks(tag.m_128437_("Offhand", Tag.TAG_COMPOUND)),
                    tag.m_128451_("SelectedSlot"),
                    tag.m_128451_("XpLevel"),
                    tag.m_128451_("XpTotal"),
                    tag.m_128457_("XpP")
            );
        }

        private static ListTag saveStacks(List<ItemStack> stacks) {
            ListTag list = new ListTag();
            // Every stack is written, so list positions stay equal to inventory slot indices.
            for (ItemStack stack : stacks) list.add(stack.m_41739_(new CompoundTag()));
            return list;
        }

        private static List<ItemStack> loadStacks(ListTag list) {
            List<ItemStack> stacks = new ArrayList<>(list.size());
            // Rebuilds each stack with ItemStack.m_41712_ in list order, giving a list the same
            // length as the saved one.
            for (int i = 0; i < list.size(); i++) stacks.add(ItemStack.m_41712_(list.m_128728_(i)));
            return stacks;
        }
    }

}
