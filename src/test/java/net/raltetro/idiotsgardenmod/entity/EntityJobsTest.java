/*
 * Spawns the mod's creatures and projectiles in a fresh overworld with one logged-in player and
 * checks their stats, saved data, targeting, spawn checks, drops and flight paths. Entities come
 * from spawn, which places them relative to the player, or from items the player uses. The helpers
 * all, only and dropped read the level back by class. Time moves only through game.tick, mostly
 * via tickUntil, which stops as soon as its condition holds. Every LivingHurtEvent posted on the
 * Forge bus is collected in HURTS, so tests can inspect damage sources and amounts afterwards.
 */
package net.raltetro.idiotsgardenmod.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.loading.Launcher;
import net.raltetro.idiotsgardenmod.entity.custom.FlasherEntity;
import net.raltetro.idiotsgardenmod.entity.custom.FurryEntity;
import net.raltetro.idiotsgardenmod.entity.custom.GiantEntity;
import net.raltetro.idiotsgardenmod.entity.custom.GooTileEntity;
import net.raltetro.idiotsgardenmod.entity.custom.LuckyEggLootProjectileEntity;
import net.raltetro.idiotsgardenmod.entity.custom.LuckyEggProjectileEntity;
import net.raltetro.idiotsgardenmod.entity.custom.SoccerBallEntity;
import net.raltetro.idiotsgardenmod.entity.custom.SoftTofuProjectileEntity;
import net.raltetro.idiotsgardenmod.entity.custom.TofuSlimeEntity;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.util.ModDamageTypes;

class EntityJobsTest {
    /**
     * Static because JUnit builds a new instance for each test while the listener is registered
     * only once for the class, so a single listener feeds one shared list.
     */
    private static final List<LivingHurtEvent> HURTS = new ArrayList<>();

    static {
        MinecraftForge.EVENT_BUS.addListener((LivingHurtEvent event) -> HURTS.add(event));
    }

    private Launcher game;
    private ServerLevel level;
    private ServerPlayer player;

    @BeforeEach
    void start() {
        game = Launcher.start();
        level = game.overworld();
        player = game.login("Steve");
        // Cleared after login, so hurt events from earlier tests or from the login itself are gone
        // and each test sees only its own.
        HURTS.clear();
    }

    // ---- E1 tofu slime ----

    @Test
    void tofuSlimeFromItsEggHasHealthAndAttackFromItsSizeAndTheTinyOneDropsTofu() {
        ItemStack egg = new ItemStack(ModItems.TOFU_SLIME_SPAWN_EGG.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, egg);
        // ground is a block derived from the player's position, and the egg is used on its top
        // face; only then asserts that exactly one slime appeared.
        BlockPos ground = player.blockPosition().m_7495_().m_122030_(3);
        player.gameMode.useItemOn(player, level, egg, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(ground), Direction.UP, ground, false));
        TofuSlimeEntity slime = only(TofuSlimeEntity.class);
        int size = slime.getSize();
        // Max health and current health are size squared times 1.5, and attack damage is size
        // times 1.5: size 2 gives 6.0 and 3.0, while size 4 gives 24.0 and 6.0.
        assertEquals(size * size * 1.5F, slime.m_21233_());
        assertEquals(size * size * 1.5F, slime.getHealth());
        assertEquals(size * 1.5D, slime.m_21133_(Attributes.f_22281_));
        // The used egg stack must be left empty.
        assertTrue(egg.isEmpty());

        // Forced down to size 1 before the lethal 100 damage, since only the tiny slime is
        // expected to drop SOFT_TOFU.
        slime.setSize(1, true);
        slime.hurt(level.m_269111_().m_269264_(), 100.0F);
        assertTrue(dropped().contains(ModItems.SOFT_TOFU.get()));
    }

    @Test
    void aTofuSlimeBiggerThanTinyDropsNoTofuAndSplitsIntoTofuSlimes() {
        TofuSlimeEntity slime = spawn(ModEntities.TOFU_SLIME.get(), 3, 0);
        // Size 2 is the smallest above tiny; the 20 ticks let the death finish and children appear
        // before drops and slimes are counted.
        slime.setSize(2, true);
        slime.hurt(level.m_269111_().m_269264_(), 100.0F);
        game.tick(20);
        assertFalse(dropped().contains(ModItems.SOFT_TOFU.get()));
        List<TofuSlimeEntity> children = all(TofuSlimeEntity.class);
        assertTrue(children.size() >= 2);
        // 1.5 is the size-1 value, 1 * 1 * 1.5; the parent, at 6.0 max health, must be gone by now
        // for the first slime found to match.
        assertEquals(1.5F, children.get(0).m_21233_());
    }

    // ---- E2 furry ----

    @Test
    void furryKeepsItsVariantThroughSaveAndLoad() {
        FurryEntity furry;
        // Spawns again until the variant is not 0, so the round trip proves a saved value rather
        // than a default that load might produce anyway.
        do {
            furry = ModEntities.FURRY.get().m_262496_(level, player.blockPosition().m_122030_(5), MobSpawnType.SPAWN_EGG);
        } while (furry.getVariant() == 0);
        CompoundTag saved = furry.saveWithoutId(new CompoundTag());
        FurryEntity loaded = ModEntities.FURRY.get().create(level);
        loaded.load(saved);
        assertEquals(furry.getVariant(), loaded.getVariant());

        // A stored 9 is out of range and must load as variant 4.
        saved.putInt("Variant", 9);
        loaded.load(saved);
        assertEquals(4, loaded.getVariant());
    }

    @Test
    void furryLeapsAtThePlayerAndHitsWithFurrification() {
        FurryEntity furry = spawn(ModEntities.FURRY.get(), 4, 0);
        // A one-element array lets the lambda record, across ticks, whether vertical speed ever
        // exceeded 0.3; the wait ends on the first tick the player's health is below 20, or after
        // 300 ticks.
        boolean[] leapt = {false};
        assertTrue(tickUntil(300, () -> {
            leapt[0] |= furry.getDeltaMovement().f_82480_ > 0.3D;
            return player.getHealth() < 20.0F;
        }));
        assertTrue(leapt[0]);
        assertSame(player, furry.getTarget());
        // The first hurt event on the player must carry FURRIFICATION, with the furry as its
        // causing entity.
        LivingHurtEvent hit = HURTS.stream().filter(e -> e.getEntity() == player).findFirst().orElseThrow();
        assertTrue(hit.getSource().is(ModDamageTypes.FURRIFICATION));
        assertSame(furry, hit.getSource().getEntity());
    }

    @Test
    void furrySpawnsOnlyOutsideTheDangerZone() {
        FurryEntity furry = ModEntities.FURRY.get().create(level);
        // The two positions sit on either side of 2000 on x: 1999.5 is refused and 2001.5 is
        // allowed for a SPAWNER spawn.
        furry.moveTo(1999.5D, player.getY(), -1999.5D, 0, 0);
        assertFalse(ForgeEventFactory.checkSpawnPosition(furry, level, MobSpawnType.SPAWNER));
        furry.moveTo(2001.5D, player.getY(), 0.5D, 0, 0);
        assertTrue(ForgeEventFactory.checkSpawnPosition(furry, level, MobSpawnType.SPAWNER));
    }

    // ---- E3 giant ----

    @Test
    void giantTargetsOnlyPlayersAndItsNaturalPositionCheckIsForcedToAllow() {
        GiantEntity giant = spawn(ModEntities.GIANT.get(), 6, 0);
        // A flasher as target is refused, leaving getTarget null, while the player must be picked
        // up within 200 ticks.
        giant.setTarget(spawn(ModEntities.FLASHER.get(), 8, 0));
        assertNull(giant.getTarget());
        assertTrue(tickUntil(200, () -> giant.getTarget() == player));

        // in daylight the monster spawn rule refuses it, except for natural spawning
        assertFalse(ForgeEventFactory.checkSpawnPosition(giant, level, MobSpawnType.CHUNK_GENERATION));
        assertTrue(ForgeEventFactory.checkSpawnPosition(giant, level, MobSpawnType.NATURAL));
    }

    // ---- E4 flasher ----

    @Test
    void flasherHitsGiveWeaknessAndHittingItGivesSpeed() {
        FlasherEntity flasher = spawn(ModEntities.FLASHER.get(), 2, 0);
        // Hitting the flasher must give the player the first effect at once; the second must
        // arrive from the flasher's side within 300 ticks.
        player.attack(flasher);
        assertTrue(player.hasEffect(MobEffects.f_19596_));
        assertTrue(tickUntil(300, () -> player.hasEffect(MobEffects.f_19613_)));
    }

    // ---- E5 goo tile ----

    @Test
    void gummyBeeLaysGooThatSlowsMobsAndExpires() {
        game.command("beetype Steve gummy");
        // The furry stands one block away with AI off so it does not walk off before the check;
        // after one tick exactly nine tiles exist, and after a second tick the furry carries the
        // slowing effect.
        FurryEntity furry = spawn(ModEntities.FURRY.get(), 1, 0);
        furry.setNoAi(true);
        game.tick(1);
        List<GooTileEntity> goo = all(GooTileEntity.class);
        assertEquals(9, goo.size());
        game.tick(1);
        assertTrue(furry.hasEffect(MobEffects.f_19597_));

        // Back on basic, every tile must expire within 60 ticks.
        game.command("beetype Steve basic");
        assertTrue(tickUntil(60, () -> all(GooTileEntity.class).isEmpty()));
    }

    // ---- E6 soccer ball ----

    @Test
    void soccerBallHitsHarderTheFasterItFliesAndComesBackToItsOwner() {
        // Charges of 4 and 20 ticks; the failure message prints both damages, and both must lie
        // between 4 and 14 inclusive.
        float slow = soccerBallDamage(4);
        float fast = soccerBallDamage(20);
        assertTrue(fast > slow, fast + " > " + slow);
        assertTrue(slow >= 4.0F && fast <= 14.0F);
    }

    @Test
    void soccerBallBouncesStraightBackOffAWall() {
        // Three blocks stacked at z + 3 in front of a player at yaw 0 and pitch 0, which faces +z,
        // so the throw runs straight into them after 20 ticks of charge.
        for (int y = 0; y < 3; y++) {
            level.m_7731_(player.blockPosition().m_7918_(0, y, 3), Blocks.f_50069_.m_49966_(), 3);
        }
        ItemStack held = new ItemStack(ModItems.SOCCER_BALL.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        player.setYRot(0.0F);
        player.setXRot(0.0F);
        player.gameMode.useItem(player, level, held, InteractionHand.MAIN_HAND);
        game.tick(20);
        player.releaseUsingItem();
        SoccerBallEntity ball = only(SoccerBallEntity.class);
        // The ball counts as turned back once its z velocity becomes negative, which must happen
        // within 40 ticks.
        assertTrue(tickUntil(40, () -> ball.getDeltaMovement().f_82481_ < 0.0D));
        assertEquals(1, ball.m_7846_().m_41773_(), "one hit of the wall turns the ball back");
    }

    /** Charges a soccer ball throw for the ticks at a furry 4 blocks ahead; returns the damage dealt. */
    private float soccerBallDamage(int chargeTicks) {
        // The target stands 4 blocks along z with AI off. It is discarded at the end, so a second
        // call spawns its own fresh furry and damage is always measured from full health.
        FurryEntity target = spawn(ModEntities.FURRY.get(), 0, 4);
        target.setNoAi(true);
        player.getInventory().m_6211_();
        ItemStack ball = new ItemStack(ModItems.SOCCER_BALL.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, ball);
        player.setYRot(0.0F);
        player.setXRot(0.0F);
        player.gameMode.useItem(player, level, ball, InteractionHand.MAIN_HAND);
        game.tick(chargeTicks);
        player.releaseUsingItem();
        // Exactly one ball in flight, then none within 100 ticks, once it has come back to the
        // player.
        assertEquals(1, all(SoccerBallEntity.class).size());
        assertTrue(tickUntil(100, () -> all(SoccerBallEntity.class).isEmpty()));
        // The returned ball is found among the inventory stacks in f_35974_; its m_41773_ value
        // must be above 0, and it must no longer be marked as spinning.
        ItemStack back = player.getInventory().f_35974_.stream().filter(stack -> stack.is(ModItems.SOCCER_BALL.get())).findFirst().orElseThrow();
        assertTrue(back.m_41773_() > 0);
        assertFalse(SoccerBallEntity.isSpiningStack(back));
        // Damage is max health minus remaining health.
        float damage = target.m_21233_() - target.getHealth();
        target.discard();
        return damage;
    }

    // ---- E7 lucky egg ----

    @Test
    void luckyEggBouncesThreeTimesThenBurstsIntoThreeLootEggsThatDropLoot() {
        ItemStack egg = new ItemStack(ModItems.LUCKY_EGG.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, egg);
        player.setXRot(0.0F);
        player.gameMode.useItem(player, level, egg, InteractionHand.MAIN_HAND);
        LuckyEggProjectileEntity thrown = only(LuckyEggProjectileEntity.class);
        int[] bounces = {0};
        // Starting from the launch's vertical speed keeps an upward throw from counting as a
        // bounce. A bounce is a tick where vertical speed goes from 0 or below to above 0, for
        // example -0.2 then 0.3.
        double[] lastY = {thrown.getDeltaMovement().f_82480_};
        assertTrue(tickUntil(300, () -> {
            if (thrown.getDeltaMovement().f_82480_ > 0 && lastY[0] <= 0) {
                bounces[0]++;
            }
            lastY[0] = thrown.getDeltaMovement().f_82480_;
            return thrown.isRemoved();
        }));
        // Exactly three bounces before removal, then three loot eggs; once they are gone, exactly
        // three glowing item entities must lie in the level.
        assertEquals(3, bounces[0]);
        assertEquals(3, all(LuckyEggLootProjectileEntity.class).size());

        assertTrue(tickUntil(100, () -> all(LuckyEggLootProjectileEntity.class).isEmpty()));
        List<ItemEntity> loot = all(ItemEntity.class).stream().filter(Entity::hasGlowingTag).toList();
        assertEquals(3, loot.size());
    }

    // ---- E8 soft tofu projectile ----

    @Test
    void softTofuProjectileDealsNoDamageAndIsRemovedOnHit() {
        FurryEntity target = spawn(ModEntities.FURRY.get(), 0, 4);
        target.setNoAi(true);
        // Created with the player as owner and launched from the player before being added,
        // instead of being thrown from an item; the target stands 4 blocks ahead along z.
        SoftTofuProjectileEntity tofu = new SoftTofuProjectileEntity(level, player);
        tofu.m_37251_(player, 0.0F, 0.0F, 0.0F, 1.5F, 0.0F);
        level.addFreshEntity(tofu);
        assertTrue(tickUntil(20, tofu::isRemoved));
        // The hit must leave health at max while still posting a hurt event of amount 0 on the
        // target.
        assertEquals(target.m_21233_(), target.getHealth());
        assertTrue(HURTS.stream().anyMatch(e -> e.getEntity() == target && e.getAmount() == 0.0F));
    }

    // ---- helpers ----

    private <T extends Entity> T spawn(EntityType<T> type, double dx, double dz) {
        // Placed at the player's y, offset by dx on x and dz on z, with both rotations 0.
        T entity = type.create(level);
        entity.moveTo(player.getX() + dx, player.getY(), player.getZ() + dz, 0.0F, 0.0F);
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * Only the overworld is searched, subclasses match too, and the list keeps the level's order.
     */
    private <T> List<T> all(Class<T> type) {
        return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * Fails the test unless exactly one entity of the type exists.
     */
    private <T> T only(Class<T> type) {
        List<T> found = all(type);
        assertEquals(1, found.size());
        return found.get(0);
    }

    /**
     * One entry per item entity, so duplicates and order are kept.
     */
    private List<Item> dropped() {
        return all(ItemEntity.class).stream().<Item>map(item -> item.m_32055_().m_41720_()).toList();
    }

    /**
     * Checks before each tick and once more after the loop, so at most maxTicks ticks run and a
     * condition met on the last tick still passes. With maxTicks 2 and the condition true after
     * the second tick, it ticks twice and returns true.
     */
    private boolean tickUntil(int maxTicks, BooleanSupplier done) {
        for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) {
            game.tick(1);
        }
        return done.getAsBoolean();
    }
}
