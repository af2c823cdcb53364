/*
 * Exercises the mod's event rules on a running test server from EventTestBase. Each test joins a
 * named player, spawns mobs or places blocks, advances time with game.tick, and then checks
 * health, attributes, effects, dropped items or inventory counts. Several tests change difficulty
 * or game rules on level partway through, and the later assertions depend on that order. Helpers
 * such as cashFromZombie and breakUntilDrop look for dropped ItemEntity objects near the action.
 * Expected values are worked out inline from base stats, for example 20 health less a bonus.
 */
package net.raltetro.idiotsgardenmod.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.raltetro.idiotsgardenmod.enchantment.ModEnchantments;
import net.raltetro.idiotsgardenmod.entity.custom.TofuSlimeEntity;
import net.raltetro.idiotsgardenmod.worldgen.dimension.ModDimensions;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.ForgeMod;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.entity.ModEntities;
import net.raltetro.idiotsgardenmod.game.ModGameRules;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.item.custom.CurrencyItem;
import net.raltetro.idiotsgardenmod.player.BeeType;

/** The rules and branches the event jobs rest on. */
class EventRulesTest extends EventTestBase {
    /**
     * Attribute keys that the expectations below are checked against; swapping an assignment would
     * make a rule check the wrong attribute.
     */
    private static final Attribute HEALTH = Attributes.f_22276_, SPEED = Attributes.f_22279_, DAMAGE = Attributes.f_22281_,
            ATTACK_SPEED = Attributes.f_22283_;

    /**
     * Assigns each BeeType listed in rules to one reused player, waits 20 ticks and checks all
     * five base attributes. An attribute named in the type's map must equal the rule value, and
     * every other attribute must fall back to base. For example, BUSY expects SPEED 0.125 but
     * HEALTH 20.0, so a modifier left behind by the previous type fails the fallback check.
     */
    @Test
    void eachBeeTypeSetsItsAttributeRuleAndDropsItOnChange() {
        ServerPlayer player = join("Attributes");
        Map<BeeType, Map<Attribute, Double>> rules = Map.ofEntries(
                Map.entry(BeeType.STUBBORN, Map.of(HEALTH, 32.0, SPEED, 0.075)),
                Map.entry(BeeType.BUSY, Map.of(SPEED, 0.125)),
                Map.entry(BeeType.BRAVE, Map.of(SPEED, 0.11, DAMAGE, 1.1)),
                Map.entry(BeeType.RASCAL, Map.of(HEALTH, 16.0, ATTACK_SPEED, 5.0)),
                Map.entry(BeeType.RILEY, Map.of(HEALTH, 16.0, ATTACK_SPEED, 5.0)),
                Map.entry(BeeType.PUMPKIN, Map.of(HEALTH, 14.0)),
                Map.entry(BeeType.BUCKO, Map.of(HEALTH, 14.0)),
                Map.entry(BeeType.TADPOLE, Map.of(SPEED, 0.11)),
                Map.entry(BeeType.SHY, Map.of(DAMAGE, 2.0)),
                Map.entry(BeeType.LION, Map.of(DAMAGE, 1.7)),
                Map.entry(BeeType.PHOTON, Map.of(HEALTH, 16.0)),
                Map.entry(BeeType.BEAR, Map.of(ForgeMod.ENTITY_REACH.get(), 4.5)),
                Map.entry(BeeType.DIGITAL, Map.of(DAMAGE, 0.6, ATTACK_SPEED, 1024.0)),
                Map.entry(BeeType.DIAMOND, Map.of(SPEED, 0.05)),
                Map.entry(BeeType.NINJA, Map.of(SPEED, 0.18)),
                Map.entry(BeeType.BASIC, Map.of()));
        // Values with no bee modifier; unlisted attributes are compared to these, which proves the
        // previous type's modifiers were removed.
        Map<Attribute, Double> base = Map.of(HEALTH, 20.0, SPEED, 0.1, DAMAGE, 1.0, ATTACK_SPEED, 4.0, ForgeMod.ENTITY_REACH.get(), 3.0);
        for (BeeType type : List.of(BeeType.values())) {
            // Types missing from rules are skipped rather than failed, so a new BeeType is only
            // covered once it has an entry here.
            if (!rules.containsKey(type)) {
                continue;
            }
            bee(player, type);
            game.tick(20);
            base.forEach((attribute, value) -> assertEquals(rules.get(type).getOrDefault(attribute, value),
                    player.getAttribute(attribute).getValue(), 1e-9, type + " " + attribute));
        }
    }

    /**
     * Checks four passives on one player, switching type between steps. A CAT hit takes 1.75 off
     * the zombie's 20 health. DEMON stays at 20 while standing in the placed block for 20 ticks.
     * BABY's heal of 20 from 4 health ends at 10. CARPENTER's dig speed on the same block and tool
     * is five times BASIC's.
     */
    @Test
    void beeDamageDefenceHealAndMiningRules() {
        ServerPlayer player = join("Passives");
        Zombie zombie = mob(EntityType.f_20501_, player);
        bee(player, BeeType.CAT);
        game.tick(20);
        player.attack(zombie);
        assertEquals(20.0F - 1.75F, zombie.getHealth(), 1e-5);

        bee(player, BeeType.DEMON);
        place(player.blockPosition(), Blocks.f_49991_);
        game.tick(20);
        assertEquals(20.0F, player.getHealth());
        // Clearing the spot keeps the block from affecting the later steps taken at the same
        // position.
        place(player.blockPosition(), Blocks.f_50016_);

        bee(player, BeeType.BABY);
        player.setHealth(4.0F);
        player.m_5634_(20.0F);
        assertEquals(10.0F, player.getHealth());

        hold(player, Items.f_42391_, 1);
        bee(player, BeeType.BASIC);
        float basic = player.getDigSpeed(Blocks.f_50011_.m_49966_(), BlockPos.f_121853_);
        bee(player, BeeType.CARPENTER);
        assertEquals(basic * 5.0F, player.getDigSpeed(Blocks.f_50011_.m_49966_(), BlockPos.f_121853_));
    }

    /**
     * The zombie gets 200 health so eight hits never kill it, f_22278_ is set to 1.0, and hits are
     * spaced 15 ticks apart. Wound i appears from hit 4 + 2i on: red from hit 4, blue from hit 6
     * and yellow from hit 8, and each stays once present. After ENABLE_MOBS_HURT_WOUND is turned
     * off, four hits on a fresh zombie give no red wound, which would otherwise appear at hit 4.
     */
    @Test
    void woundColoursFollowTheHitCountInOrderWhileTheGameRuleAllows() {
        ServerPlayer player = join("Wounds");
        Zombie zombie = mob(EntityType.f_20501_, player);
        zombie.getAttribute(HEALTH).m_22100_(200.0);
        zombie.setHealth(200.0F);
        zombie.getAttribute(Attributes.f_22278_).m_22100_(1.0);
        List<MobEffect> wounds = List.of(ModEffects.RED_WOUND.get(), ModEffects.BLUE_WOUND.get(), ModEffects.YELLOW_WOUND.get());
        for (int hit = 1; hit <= 8; hit++) {
            game.tick(15);
            player.attack(zombie);
            for (int i = 0; i < 3; i++) {
                assertEquals(hit >= 4 + 2 * i, zombie.hasEffect(wounds.get(i)), "hit " + hit);
            }
        }
        level.m_46469_().getRule(ModGameRules.ENABLE_MOBS_HURT_WOUND).set(false);
        Zombie other = mob(EntityType.f_20501_, player);
        for (int hit = 1; hit <= 4; hit++) {
            game.tick(15);
            player.attack(other);
        }
        assertNull(other.getEffect(wounds.get(0)));
    }

    /**
     * Each step adds one wound to the same zombie, so the expected health carries over from step
     * to step.
     */
    @Test
    void woundEffectsChangeDamageHealingAndNewEffects() {
        ServerPlayer player = join("WoundEffects");
        Zombie zombie = mob(EntityType.f_20501_, player);
        zombie.addEffect(new MobEffectInstance(ModEffects.RED_WOUND.get(), 400, 1));
        // A red wound at amplifier 1 adds 3 to a 1-point hit, so health goes 20 - 1 - 3 = 16.
        zombie.hurt(zombie.damageSources().m_269425_(), 1.0F);
        assertEquals(20.0F - 1.0F - 3.0F, zombie.getHealth());

        zombie.addEffect(new MobEffectInstance(ModEffects.WHITE_WOUND.get(), 400, 0));
        // After 20 ticks under the white wound, a heal of 2 lowers health from 16 to 14 instead of
        // raising it.
        game.tick(20);
        zombie.m_5634_(2.0F);
        assertEquals(16.0F - 2.0F, zombie.getHealth());

        zombie.addEffect(new MobEffectInstance(ModEffects.YELLOW_WOUND.get(), 400, 0));
        // Under the yellow wound, f_19614_ added at amplifier 1 is stored at 3, while f_19596_ at
        // amplifier 1 stays at 1, so the raise applies only to some effects.
        zombie.addEffect(new MobEffectInstance(MobEffects.f_19614_, 100, 1));
        assertEquals(3, zombie.getEffect(MobEffects.f_19614_).getAmplifier());
        zombie.addEffect(new MobEffectInstance(MobEffects.f_19596_, 100, 1));
        assertEquals(1, zombie.getEffect(MobEffects.f_19596_).getAmplifier());

        // Adding the black wound at amplifier 1 leaves the zombie with f_19615_ lasting 160 ticks.
        zombie.addEffect(new MobEffectInstance(ModEffects.BLACK_WOUND.get(), 400, 1));
        assertEquals(160, zombie.getEffect(MobEffects.f_19615_).getDuration());

        // Moving at 0.3 along x for 20 ticks under the blue wound must cost the player exactly 2
        // health.
        player.addEffect(new MobEffectInstance(ModEffects.BLUE_WOUND.get(), 400, 0));
        float health = player.getHealth();
        for (int tick = 0; tick < 20; tick++) {
            player.m_20334_(0.3, 0, 0);
            game.tick(1);
        }
        assertEquals(health - 2.0F, player.getHealth());
    }

    /**
     * Each helper call kills a fresh zombie and sums its currency drops, and each set lists the
     * totals allowed for that setting. By default the total is 200, 300, 500, 600 or 800. On EASY
     * with f_46133_ on it is 100 to 300. On HARD with MOB_CASH_DROP_SCALE 2 it is a multiple of
     * 300 up to 1500. A last kill, followed by a 2-block move and 20 ticks, must complete
     * get_money_from_monster.
     */
    @Test
    void cashFromKillsScalesWithDifficultyKeepInventoryAndTheRule() {
        ServerPlayer player = join("Cash");
        assertTrue(Set.of(200, 300, 500, 600, 800).contains(cashFromZombie(player)));
        level.setDifficulty(Difficulty.EASY);
        level.m_46469_().getRule(GameRules.f_46133_).set(true);
        assertTrue(Set.of(100, 200, 300).contains(cashFromZombie(player)));
        level.setDifficulty(Difficulty.HARD);
        level.m_46469_().getRule(ModGameRules.MOB_CASH_DROP_SCALE).set(2);
        assertTrue(Set.of(300, 600, 900, 1200, 1500).contains(cashFromZombie(player)));
        mob(EntityType.f_20501_, player).hurt(player.damageSources().m_269075_(player), 100.0F);
        player.moveTo(player.getX() + 2, player.getY(), player.getZ(), 0, 0);
        game.tick(20);
        assertTrue(done(player, "get_money_from_monster"));
    }

    /**
     * Moves the zombie 3 blocks along x, kills it with 100 player damage, and adds value times
     * stack count for currency items within 1 block of its bounds. Each counted item is discarded,
     * so the next call does not count it again.
     */
    private int cashFromZombie(ServerPlayer player) {
        Zombie zombie = mob(EntityType.f_20501_, player);
        zombie.moveTo(player.getX() + 3, player.getY(), player.getZ(), 0, 0);
        zombie.hurt(player.damageSources().m_269075_(player), 100.0F);
        int total = 0;
        for (ItemEntity item : level.m_6443_(ItemEntity.class, zombie.m_20191_().m_82400_(1), item -> !item.m_213877_() && item.m_32055_().m_41720_() instanceof CurrencyItem)) {
            total += ((CurrencyItem) item.m_32055_().m_41720_()).getCurrencyValue() * item.m_32055_().m_41613_();
            item.m_146870_();
        }
        return total;
    }

    /**
     * HARD is set before joining, so a 1000-point hit drops an f_42680_ item whose SkullOwner Name
     * is the player's name. Once that item is discarded and f_46133_ is on, the same death drops
     * none.
     */
    @Test
    void playersDropTheirHeadOnHardUnlessInventoryIsKept() {
        level.setDifficulty(Difficulty.HARD);
        ServerPlayer player = join("Head");
        player.hurt(player.damageSources().m_269425_(), 1000.0F);
        assertEquals("Head", items(Items.f_42680_).get(0).m_32055_().m_41783_().m_128469_("SkullOwner").m_128461_("Name"));
        items(Items.f_42680_).get(0).m_146870_();
        level.m_46469_().getRule(GameRules.f_46133_).set(true);
        // The second death goes through the player object that respawn returns.
        ServerPlayer kept = game.server().m_6846_().respawn(player, false);
        kept.hurt(kept.damageSources().m_269425_(), 1000.0F);
        assertTrue(items(Items.f_42680_).isEmpty());
    }

    /**
     * Holding TOTEM_OF_UNKILLING, a hit on a 1-health zombie leaves it alive with f_19597_.
     * Hitting a FLASHER gives the player f_19596_. With TOTEM_OF_DYING in the inventory, a 1-point
     * mob hit leaves the player dead or dying and uses up the totem.
     */
    @Test
    void totemsAndFlashersChangeWhatAHitDoes() {
        ServerPlayer player = join("Totems");
        Zombie zombie = mob(EntityType.f_20501_, player);
        hold(player, ModItems.TOTEM_OF_UNKILLING.get(), 1);
        zombie.setHealth(1.0F);
        game.tick(20);
        player.attack(zombie);
        assertTrue(zombie.isAlive() && zombie.hasEffect(MobEffects.f_19597_));

        player.attack(mob(ModEntities.FLASHER.get(), player));
        assertTrue(player.hasEffect(MobEffects.f_19596_));

        player.m_150109_().m_36054_(new net.minecraft.world.item.ItemStack(ModItems.TOTEM_OF_DYING.get()));
        player.hurt(player.damageSources().mobAttack(zombie), 1.0F);
        assertTrue(player.isDeadOrDying());
        assertEquals(0, count(player, ModItems.TOTEM_OF_DYING.get()));
    }

    /**
     * For seeds 0 to 299, the habit must be the same on each read and stay in range. It needs
     * three distinct effects at amplifier 0 or 1 and three distinct behaviours. The first
     * threshold must be in 1..5, the second above the first and at most 10, and the third in
     * 1..10. The two nausea thresholds must differ, one in 2..10 and the other in 5..11.
     */
    @Test
    void drinkingHabitsAreSeededWithinTheirRanges() {
        ServerPlayer player = join("Habit");
        for (long seed = 0; seed < 300; seed++) {
            DrinkingHabit.setSeed(player, seed);
            DrinkingHabit habit = DrinkingHabit.of(player);
            assertEquals(habit.behaviorThresholds(), DrinkingHabit.of(player).behaviorThresholds());
            assertEquals(3, habit.effectRolls().stream().map(DrinkingHabit.EffectRoll::effect).distinct().count());
            assertTrue(habit.effectRolls().stream().allMatch(roll -> roll.amplifier() == 0 || roll.amplifier() == 1));
            List<DrinkingHabit.BehaviorThreshold> thresholds = habit.behaviorThresholds();
            assertEquals(3, thresholds.stream().map(DrinkingHabit.BehaviorThreshold::behavior).distinct().count());
            int first = thresholds.get(0).threshold(), second = thresholds.get(1).threshold(), third = thresholds.get(2).threshold();
            assertTrue(first >= 1 && first <= 5 && second > first && second <= 10 && third >= 1 && third <= 10);
            int nausea = habit.nauseaThresholds().get(0), nausea2 = habit.nauseaThresholds().get(1);
            assertTrue(nausea >= 2 && nausea <= 10 && nausea2 >= 5 && nausea2 <= 11 && nausea != nausea2);
        }
        // With the seed tag removed, getSeed must still return the same value on repeated calls.
        player.getPersistentData().m_128473_(DrinkingHabit.SEED_TAG);
        assertEquals(DrinkingHabit.getSeed(player), DrinkingHabit.getSeed(player));
        // The first behaviour starts inactive and turns active with DRUNK at amplifier threshold -
        // 1; for example, threshold 3 needs amplifier 2.
        DrinkingHabit.BehaviorThreshold first = DrinkingHabit.of(player).behaviorThresholds().get(0);
        assertFalse(DrinkingHabit.hasActiveBehavior(player, first.behavior()));
        player.addEffect(new MobEffectInstance(ModEffects.DRUNK.get(), 100, first.threshold() - 1));
        assertTrue(DrinkingHabit.hasActiveBehavior(player, first.behavior()));
    }

    /**
     * With BLOCK_BREAK_RANDOM_MOBS off, f_49997_ must drop FIRE within 60 breaks, and f_50034_
     * must drop WEED_SEED within 2000.
     */
    @Test
    void survivalMiningGivesFireFromCoalOreAndWeedSeedsFromGrass() {
        ServerPlayer player = join("Miner");
        level.m_46469_().getRule(ModGameRules.BLOCK_BREAK_RANDOM_MOBS).set(false);
        assertTrue(breakUntilDrop(player, Blocks.f_49997_, ModItems.FIRE.get(), 60));
        assertTrue(breakUntilDrop(player, Blocks.f_50034_, ModItems.WEED_SEED.get(), 2000));
    }

    /**
     * Places the block 2 along x and breaks it through the player's game mode until an item of
     * drop exists or the tries run out. Returns whether such an item exists, so zero tries returns
     * true only if one was already there.
     */
    private boolean breakUntilDrop(ServerPlayer player, Block block, Item drop, int tries) {
        BlockPos pos = player.blockPosition().m_7918_(2, 0, 0);
        for (int i = 0; i < tries && items(drop).isEmpty(); i++) {
            place(pos, block);
            player.gameMode.destroyBlock(pos);
        }
        return !items(drop).isEmpty();
    }

    /**
     * Joins a player and passes ORANGE_LEVEL, position (0.5, 64, 0.5) and yaw -90 to m_8999_.
     * Tests then read the level back from the player.
     */
    private ServerPlayer toOrange(String name) {
        ServerPlayer player = join(name);
        player.m_8999_(game.level(ModDimensions.ORANGE_LEVEL), 0.5, 64, 0.5, -90.0F, 0.0F);
        return player;
    }

    /**
     * In the orange level, a zombie spawned at z = 300 has 50 health and 5.25 DAMAGE. With
     * f_44962_ on the held tool, dig speed is divided by 3 and a 5-point hit on the pig falls to
     * 5/3, leaving 10 - 5/3. An armour piece with the same enchantment turns a 1-point hit into 3
     * lost health, 20 to 17.
     */
    @Test
    void theOrangeLevelScalesRingMobsAndPunishesMending() {
        ServerPlayer player = toOrange("Mending");
        ServerLevel orange = player.m_284548_();
        Zombie far = EntityType.f_20501_.m_262496_(orange, new BlockPos(0, 64, 300), MobSpawnType.NATURAL);
        assertEquals(50.0F, far.getHealth());
        assertEquals(5.25, far.getAttribute(DAMAGE).getValue(), 1e-9);

        hold(player, Items.f_42390_, 1);
        float plain = player.getDigSpeed(Blocks.f_50069_.m_49966_(), BlockPos.f_121853_);
        player.getMainHandItem().enchant(Enchantments.f_44962_, 1);
        assertEquals(plain / 3.0F, player.getDigSpeed(Blocks.f_50069_.m_49966_(), BlockPos.f_121853_), 1e-6);
        Pig pig = EntityType.f_20510_.m_262496_(orange, player.blockPosition().m_7918_(2, 0, 0), MobSpawnType.NATURAL);
        pig.m_21557_(true);
        game.tick(20);
        player.attack(pig);
        assertEquals(10.0F - 5.0F / 3.0F, pig.getHealth(), 1e-5);

        ItemStack chestplate = new ItemStack(Items.f_42473_);
        chestplate.enchant(Enchantments.f_44962_, 1);
        player.setItemSlot(EquipmentSlot.CHEST, chestplate);
        player.hurt(player.damageSources().m_269425_(), 1.0F);
        assertEquals(17.0F, player.getHealth());
    }

    /**
     * From exhaustion 1.0 in the orange level, one tick of sprinting at 0.3 leaves 0.9. With
     * sprinting off, so only the placement counts, using f_41904_ on the top face of the block
     * below adds 0.25, giving 1.15.
     */
    @Test
    void sprintingInTheOrangeLevelTiresLessAndPlacingBlocksMore() {
        ServerPlayer player = toOrange("Sprinter");
        FoodData food = player.m_36324_();
        food.m_150378_(1.0F);
        player.setSprinting(true);
        player.m_20334_(0.3, 0, 0);
        game.tick(1);
        assertEquals(0.9F, food.m_150380_(), 1e-6);
        player.setSprinting(false);
        BlockPos below = player.blockPosition().m_7918_(2, -1, 0);
        player.m_284548_().m_7731_(below, Blocks.f_50069_.m_49966_(), 3);
        hold(player, Items.f_41904_, 1);
        player.gameMode.useItemOn(player, player.m_284548_(), player.getMainHandItem(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(below), Direction.UP, below, false));
        assertEquals(0.9F + 0.25F, food.m_150380_(), 1e-6);
    }

    /**
     * Uses BLOCKY_BUCKET at yaw -90 on a source one block up and over, which must leave air. A
     * waterlogged f_50398_ at the same spot stays but loses its water. Three placed blocks are
     * then taken by using the bucket on them, each leaving air.
     */
    @Test
    void theBlockyBucketTakesSourcesAndBlocksAsItems() {
        ServerPlayer player = join("Bucket");
        player.setYRot(-90.0F);
        BlockPos water = player.blockPosition().m_7918_(1, 1, 0);
        place(water, Blocks.f_49990_);
        hold(player, ModItems.BLOCKY_BUCKET.get(), 1);
        player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
        assertTrue(level.m_8055_(water).m_60795_());
        level.m_7731_(water, Blocks.f_50398_.m_49966_().m_61124_(BlockStateProperties.f_61362_, true), 3);
        player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
        assertEquals(Blocks.f_50398_.m_49966_(), level.m_8055_(water), "a waterlogged slab keeps standing, dry");
        level.m_7731_(water, Blocks.f_50016_.m_49966_(), 3);
        BlockPos pos = player.blockPosition().m_7918_(-2, 0, 0);
        for (Block block : List.of(Blocks.f_50090_, Blocks.f_50058_, Blocks.f_50440_)) {
            place(pos, block);
            player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND,
                    new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
            assertTrue(level.m_8055_(pos).m_60795_());
        }
        // After the three takes, one item from each block exists. The two water takes give two
        // WATER_BLOCK items, and the bucket has 5 damage, one per take.
        assertTrue(List.of(ModItems.BLUE_CUBE.get(), Items.f_41904_, Blocks.f_50440_.m_5456_()).stream()
                .allMatch(item -> items(item).size() == 1));
        assertEquals(2, items(ModItems.WATER_BLOCK.get()).size());
        assertEquals(5, player.getMainHandItem().m_41773_());
    }

    /**
     * From food level 10, using the held f_42680_ raises food to 18 and empties the hand.
     */
    @Test
    void eatingAPlayerHeadFeedsEight() {
        ServerPlayer player = join("Cannibal");
        player.m_36324_().setFoodLevel(10);
        hold(player, Items.f_42680_, 1);
        player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
        assertEquals(18, player.m_36324_().m_38702_());
        assertTrue(player.getMainHandItem().isEmpty());
    }

    /**
     * Hitting a zombie spends one of three SOFT_TOFU. Using one on a size 2 slime removes the
     * slime, spends another, and leaves a size 2 TofuSlimeEntity within 4 blocks. Using one of two
     * f_42590_ on a horse leaves one, gives one ROUON_BREATH, and makes m_6060_ true for the
     * player.
     */
    @Test
    void softTofuIsSpentOnHitsAndSlimesAndAGlassBottleTakesAHorsesBreath() {
        ServerPlayer player = join("Tofu");
        hold(player, ModItems.SOFT_TOFU.get(), 3);
        player.attack(mob(EntityType.f_20501_, player));
        assertEquals(2, player.getMainHandItem().m_41613_());
        Slime slime = mob(EntityType.f_20526_, player);
        slime.setSize(2, true);
        player.interactOn(slime, InteractionHand.MAIN_HAND);
        assertTrue(slime.m_213877_() && player.getMainHandItem().m_41613_() == 1);
        assertEquals(2, level.m_6443_(TofuSlimeEntity.class, player.m_20191_().m_82400_(4), tofu -> true).get(0).getSize());

        hold(player, Items.f_42590_, 2);
        player.interactOn(mob(EntityType.HORSE, player), InteractionHand.MAIN_HAND);
        assertEquals(1, player.getMainHandItem().m_41613_());
        assertTrue(count(player, ModItems.ROUON_BREATH.get()) == 1 && player.m_6060_());
    }

    /**
     * Alex and Dev each use two f_42590_ on Bob. Alex keeps both, gets no ROUON_BREATH and m_6060_
     * stays false. Dev spends one, gets one ROUON_BREATH and m_6060_ becomes true.
     */
    @Test
    void onlyDevTakesAnotherPlayersBreathWithAGlassBottle() {
        ServerPlayer alex = join("Alex");
        ServerPlayer bob = join("Bob");
        ServerPlayer dev = join("Dev");
        for (ServerPlayer player : List.of(alex, dev)) {
            hold(player, Items.f_42590_, 2);
            player.interactOn(bob, InteractionHand.MAIN_HAND);
        }
        assertTrue(count(alex, Items.f_42590_) == 2 && count(alex, ModItems.ROUON_BREATH.get()) == 0 && !alex.m_6060_());
        assertTrue(count(dev, Items.f_42590_) == 1 && count(dev, ModItems.ROUON_BREATH.get()) == 1 && dev.m_6060_());
    }

    @Test
    void waterWashesUrineSmellOff() {
        ServerPlayer player = join("Wash");
        MobEffect smell = ModEffects.URINE_SMELL.get();
        player.addEffect(new MobEffectInstance(smell, 1000, 0));
        // Out of water, 8 ticks drop the 1000-tick smell to 992 by the normal countdown.
        game.tick(8);
        assertEquals(992, player.getEffect(smell).getDuration());
        place(player.blockPosition(), Blocks.f_49990_);
        game.tick(8);
        // two washes of 4 seconds each in 8 ticks, at the first smell level
        assertEquals(992 - 8 - 2 * 80, player.getEffect(smell).getDuration());
    }

    /**
     * A 10000-health zombie is hit with QUICKSILVER_SWORD up to 200 times until the player has
     * QUICKSILVER_POISON. Then one hit with f_42388_ carrying URINE_SMELL_CURSE at level 2 gives
     * the attacker URINE_SMELL at amplifier 1 for 300 ticks.
     */
    @Test
    void quicksilverWeaponsMayPoisonAndTheUrineCurseSmellsOnEveryHit() {
        ServerPlayer player = join("Curse");
        Zombie zombie = mob(EntityType.f_20501_, player);
        zombie.getAttribute(HEALTH).m_22100_(10000.0);
        zombie.setHealth(10000.0F);
        hold(player, ModItems.QUICKSILVER_SWORD.get(), 1);
        for (int i = 0; i < 200 && !player.hasEffect(ModEffects.QUICKSILVER_POISON.get()); i++) {
            player.attack(zombie);
        }
        assertTrue(player.hasEffect(ModEffects.QUICKSILVER_POISON.get()));
        hold(player, Items.f_42388_, 1);
        player.getMainHandItem().enchant(ModEnchantments.URINE_SMELL_CURSE.get(), 2);
        player.attack(zombie);
        MobEffectInstance smell = player.getEffect(ModEffects.URINE_SMELL.get());
        assertTrue(smell.getAmplifier() == 1 && smell.getDuration() == 300);
    }

    /**
     * Eats COOKED_BLADDER at food level 0 up to 20 times until one BURP is in the inventory. Then
     * eats SALMON_SUSHI, removes the player and rejoins under the same name. The new player's
     * DAMAGE must be 1.25 against the base 1.0, so the bonus returns on login.
     */
    @Test
    void bigMealsMayBurpAndSalmonSushiDamageReturnsOnLogin() {
        ServerPlayer player = join("Burp");
        for (int i = 0; i < 20 && count(player, ModItems.BURP.get()) == 0; i++) {
            hold(player, ModItems.COOKED_BLADDER.get(), 1);
            player.m_36324_().setFoodLevel(0);
            use(player);
        }
        assertEquals(1, count(player, ModItems.BURP.get()));
        hold(player, ModItems.SALMON_SUSHI.get(), 1);
        player.m_36324_().setFoodLevel(0);
        use(player);
        game.server().m_6846_().remove(player);
        assertEquals(1.25, join("Burp").getAttribute(DAMAGE).getValue(), 1e-9);
    }
}
