/*
 * Drives the mod's gameplay event handlers through game actions on a logged-in server player and
 * asserts the results. It covers drinking habits, bee types, fame, melee wounds, urine smell,
 * happy blocks, money tools, cash drops, game rules, the orange portal, weapons, a curse, food and
 * spawn checks. Each test joins under its own player name and works through helpers inherited from
 * EventTestBase, such as hold, use, mob, place, items and done, along with the game and level kept
 * there. Time moves only by game.tick, so the tick counts set the windows in which handlers must
 * act.
 */
package net.raltetro.idiotsgardenmod.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.LongStream;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.ForgeEventFactory;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.client.ClientBeeData;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.entity.ModEntities;
import net.raltetro.idiotsgardenmod.entity.custom.GiantEntity;
import net.raltetro.idiotsgardenmod.entity.custom.SoccerBallEntity;
import net.raltetro.idiotsgardenmod.game.ModGameRules;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.item.custom.CurrencyItem;
import net.raltetro.idiotsgardenmod.player.BeeType;
import net.raltetro.idiotsgardenmod.util.ModDamageTypes;

/** One test per job V1–V18: the mod's event handlers as the launcher registers them, driven by game actions. */
class EventJobsTest extends EventTestBase {
    @Test
    void v1SojuTwiceMakesDrunkLevelTwoWithTheHabitsFirstEffect() {
        ServerPlayer player = join("V1");
        for (int drink = 0; drink < 2; drink++) {
            // hold is repeated before each drink, so a single stack is in hand for every use.
            hold(player, ModItems.SOJU.get(), 1);
            use(player);
        }
        // Two soju give amplifier 1, which is level two; the habit's first effect roll must then
        // be present at its own amplifier or higher.
        assertEquals(1, player.getEffect(ModEffects.DRUNK.get()).getAmplifier());
        DrinkingHabit.EffectRoll first = DrinkingHabit.of(player).effectRolls().get(0);
        assertTrue(player.getEffect(first.effect()).getAmplifier() >= first.amplifier());
        assertTrue(done(player, "first_alcohol"));
        // Drinking DOM_PERIGNON afterwards must change the stored seed.
        long seed = DrinkingHabit.getSeed(player);
        hold(player, ModItems.DOM_PERIGNON.get(), 1);
        use(player);
        assertNotEquals(seed, DrinkingHabit.getSeed(player));
    }

    @Test
    void v2ADrunkardDropsTheHeldStackAndIsAnnounced() {
        ServerPlayer player = join("V2");
        // Searches seeds 0 to 9,999 for a habit that has DROP_MAIN_HAND_STACK and neither
        // SELF_HARM nor SHUFFLE_INVENTORY, so only the drop can empty the hand. The filter sets
        // each candidate seed as it tests it, and the outer call sets the chosen one again.
        // orElseThrow fails the test if no seed qualifies.
        DrinkingHabit.setSeed(player, LongStream.range(0, 10_000).filter(seed -> {
            DrinkingHabit.setSeed(player, seed);
            List<DrinkingHabit.Behavior> behaviors = DrinkingHabit.of(player).behaviorThresholds().stream().map(t -> t.behavior()).toList();
            return behaviors.contains(DrinkingHabit.Behavior.DROP_MAIN_HAND_STACK) && !behaviors.contains(DrinkingHabit.Behavior.SELF_HARM)
                    && !behaviors.contains(DrinkingHabit.Behavior.SHUFFLE_INVENTORY);
        }).findFirst().orElseThrow());
        // Amplifier 9 is drunk level 10 for 2000 ticks. After 60 ticks the hand must be empty,
        // exactly one such item must lie on the ground, and the exact announcement text must have
        // reached the player.
        player.addEffect(new MobEffectInstance(ModEffects.DRUNK.get(), 2000, 9));
        hold(player, Items.f_42413_, 1);
        game.tick(60);
        assertTrue(player.getMainHandItem().isEmpty());
        assertEquals(1, items(Items.f_42413_).size());
        assertTrue(player.getReceivedMessages().stream().anyMatch(message -> message.getString().equals("V2이(가) 만취했습니다!")));
        assertTrue(done(player, "drunkard"));
    }

    @Test
    void v3ARageBeeHoldingAngryEritDealsAtLeastSixteen() {
        ServerPlayer player = join("V3");
        // A fresh zombie has 20 health, so 4 or less after one swing means at least 16 damage; the
        // 20 ticks before the swing let the attack recharge after the item change.
        Zombie zombie = mob(EntityType.f_20501_, player);
        bee(player, BeeType.RAGE);
        hold(player, ModItems.ANGRY_ERIT.get(), 1);
        game.tick(20);
        player.attack(zombie);
        assertTrue(zombie.getHealth() <= 4.0F);
        // The client side must report RAGE as well.
        assertEquals(BeeType.RAGE, ClientBeeData.getBeeType());
    }

    @Test
    void v4FameItemsChangeFameAndFameSurvivesDeath() {
        ServerPlayer player = join("V4");
        Zombie zombie = mob(EntityType.f_20501_, player);
        // Two increases and one decrease give fame 1.
        hold(player, ModItems.INCREASE_FAME.get(), 1);
        player.interactOn(zombie, InteractionHand.MAIN_HAND);
        player.interactOn(zombie, InteractionHand.MAIN_HAND);
        hold(player, ModItems.DECREASE_FAME.get(), 1);
        player.interactOn(zombie, InteractionHand.MAIN_HAND);
        assertEquals(1, fame(player).getFame());
        // Death and respawn must keep fame at 1.
        player.hurt(player.damageSources().m_269425_(), 1000.0F);
        ServerPlayer respawned = game.server().m_6846_().respawn(player, false);
        assertEquals(1, fame(respawned).getFame());

        // The command must report a result of 1.
        assertEquals(1, game.command("beetype V4 rage"));
        // Removing the player and resetting ClientBeeData to BASIC before rejoining means RAGE on
        // the client can only come from what the rejoin sends; fame and bee type must both be
        // restored.
        game.server().m_6846_().remove(respawned);
        ClientBeeData.setBeeType(BeeType.BASIC);
        ServerPlayer back = join("V4");
        assertEquals(1, fame(back).getFame());
        assertEquals(BeeType.RAGE, fame(back).getBeeType());
        assertEquals(BeeType.RAGE, ClientBeeData.getBeeType());
    }

    @Test
    void v5TheFourthHitWithinFiveSecondsAddsARedWound() {
        ServerPlayer player = join("V5");
        Zombie zombie = mob(EntityType.f_20501_, player);
        // Hits land every 15 ticks, at 15, 30, 45 and 60, so the first to the fourth spans 45
        // ticks, 2.25 seconds at 20 ticks a second, inside five seconds. No wound may appear
        // before the fourth hit, and it then has amplifier 0.
        for (int hit = 1; hit <= 4; hit++) {
            assertNull(zombie.getEffect(ModEffects.RED_WOUND.get()));
            game.tick(15);
            player.attack(zombie);
        }
        assertEquals(0, zombie.getEffect(ModEffects.RED_WOUND.get()).getAmplifier());

        Zombie shot = mob(EntityType.f_20501_, player);
        for (int hit = 1; hit <= 4; hit++) {
            game.tick(15);
            // Same count and spacing, but the damage source is a projectile built from an
            // unspawned SoccerBallEntity owned by the player.
            shot.hurt(player.damageSources().m_269390_(new SoccerBallEntity(level, player), player), 1.0F);
        }
        assertNull(shot.getEffect(ModEffects.RED_WOUND.get()), "projectile hits are not melee hits");
    }

    @Test
    void v6UrineSmellSlowsAndMergesBetweenNeighbours() {
        ServerPlayer player = join("V6");
        Zombie zombie = mob(EntityType.f_20501_, player);
        // The zombie stands half a block from the player, so the two count as neighbours.
        zombie.moveTo(player.getX() + 0.5, player.getY(), player.getZ(), 0, 0);
        // Player: amplifier 1 for 200 ticks; zombie: amplifier 0 for 1000. After 20 ticks the
        // zombie must have amplifier 1 and the player more than 900 ticks left, which only the
        // zombie's 1000-tick effect can supply. So each side takes the stronger amplifier and the
        // longer duration.
        player.addEffect(new MobEffectInstance(ModEffects.URINE_SMELL.get(), 200, 1));
        zombie.addEffect(new MobEffectInstance(ModEffects.URINE_SMELL.get(), 1000, 0));
        game.tick(20);
        assertEquals(1, zombie.getEffect(ModEffects.URINE_SMELL.get()).getAmplifier());
        assertTrue(player.getEffect(ModEffects.URINE_SMELL.get()).getDuration() > 900);
        assertTrue(done(player, "combine_urine_smell"));
        // Amplifier 1 is level 2 at 5 percent per level: 0.1 × (1 − 0.05 × 2) = 0.09.
        assertEquals(0.1 * (1 - 0.05 * 2), player.getAttribute(Attributes.f_22279_).getValue(), 1e-9);
        BlockPos crop = player.blockPosition().m_7918_(-2, 0, 0);
        place(crop, Blocks.f_50092_);
        // Thirty direct calls on the crop block with the level's random must bring its age to at
        // least 3.
        for (int i = 0; i < 30; i++) {
            level.m_8055_(crop).m_60734_().m_213898_(level.m_8055_(crop), level, crop, level.f_46441_);
        }
        assertTrue(level.m_8055_(crop).m_61143_(net.minecraft.world.level.block.CropBlock.AGE) >= 3);
    }

    @Test
    void v7HappyBlocksAsphaltAndTheDireEye() {
        ServerPlayer player = join("V7");
        BlockPos feet = player.blockPosition();
        // i % 3 + 1 and i / 3 + 1 lay the nine blocks in a 3 × 3 grid at offsets 1 to 3 on x and
        // z; i = 5 gives (3, 0, 2).
        for (int i = 0; i < 9; i++) {
            place(feet.m_7918_(i % 3 + 1, 0, i / 3 + 1), ModBlocks.HAPPY_BLOCK.get());
        }
        place(feet.m_7495_(), ModBlocks.ASPHALT.get());
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.MYSTIC_EYE_OF_DEATH_PERCEPTION.get()));
        Zombie zombie = mob(EntityType.f_20501_, player);
        // Forty ticks must mark feel_good and kimotti while enter_furry_meteorite_zone stays
        // unmarked.
        game.tick(40);
        assertTrue(done(player, "feel_good") && done(player, "kimotti"));
        assertFalse(done(player, "enter_furry_meteorite_zone"));
        // 1.75 times the base 0.1 gives 0.175.
        assertEquals(0.1 * 1.75, player.getAttribute(Attributes.f_22279_).getValue(), 1e-9);
        player.attack(zombie);
        // The swing leaves the zombie at 18.5, so it takes 1.5 of its 20.
        assertEquals(18.5F, zombie.getHealth());
        // Moving to x 2500 and waiting 20 ticks must mark the zone entry.
        player.moveTo(2500, player.getY(), 0, 0, 0);
        game.tick(20);
        assertTrue(done(player, "enter_furry_meteorite_zone"));
    }

    @Test
    void v8MoneyToolsGetFortuneAndTheHoeDropsCashFromRipeCrops() {
        ServerPlayer player = join("V8");
        hold(player, ModItems.MONEY_PICKAXE.get(), 1);
        game.tick(1);
        // After one tick each, the pickaxe must carry Fortune at level 1 and the hoe at level 3.
        assertEquals(1, player.getMainHandItem().getEnchantmentLevel(Enchantments.f_44987_));
        hold(player, ModItems.MONEY_HOE.get(), 1);
        game.tick(1);
        assertEquals(3, player.getMainHandItem().getEnchantmentLevel(Enchantments.f_44987_));
        // A hoe already at Fortune 1 must be raised to 3 within three ticks, keeping a single
        // enchantment entry.
        ItemStack enchanted = new ItemStack(ModItems.MONEY_HOE.get());
        enchanted.enchant(Enchantments.f_44987_, 1);
        player.setItemInHand(InteractionHand.MAIN_HAND, enchanted);
        game.tick(3);
        assertEquals(3, enchanted.getEnchantmentLevel(Enchantments.f_44987_));
        assertEquals(1, enchanted.getEnchantmentTags().size(), "Fortune is raised in place, not listed again");
        BlockPos crop = player.blockPosition().m_7918_(2, 0, 0);
        // A crop set to AGE 7 is broken by the player, and at least one of the four currency items
        // must drop.
        level.m_7731_(crop, Blocks.f_50092_.m_49966_().m_61124_(net.minecraft.world.level.block.CropBlock.AGE, 7), 3);
        player.gameMode.destroyBlock(crop);
        assertFalse(items(ModItems.KRW_500_COIN.get()).isEmpty() && items(ModItems.KRW_1000_BILL.get()).isEmpty()
                && items(ModItems.KRW_5000_BILL.get()).isEmpty() && items(ModItems.KRW_10000_BILL.get()).isEmpty());
    }

    @Test
    void v9NoCashAtScaleZeroAndTheLuxuryBagKeepsTheInventory() throws ReflectiveOperationException {
        ServerPlayer player = join("V9");
        // With the scale at 0, a zombie killed by the player must leave no CurrencyItem in the box
        // around it.
        level.m_46469_().getRule(ModGameRules.MOB_CASH_DROP_SCALE).set(0);
        Zombie zombie = mob(EntityType.f_20501_, player);
        zombie.hurt(player.damageSources().m_269075_(player), 100.0F);
        assertTrue(level.m_6443_(net.minecraft.world.entity.item.ItemEntity.class, zombie.m_20191_().m_82400_(3),
                item -> item.m_32055_().m_41720_() instanceof CurrencyItem).isEmpty());

        // With the luxury bag carried, the death drops only the bag. The five other items stay off
        // the ground and come back at respawn, while the bag does not.
        player.m_150109_().m_36054_(new ItemStack(ModItems.LUXURY_BAG.get()));
        player.m_150109_().m_36054_(new ItemStack(Items.f_42415_, 5));
        player.hurt(player.damageSources().m_269425_(), 1000.0F);
        assertEquals(1, items(ModItems.LUXURY_BAG.get()).size());
        assertTrue(items(Items.f_42415_).isEmpty());
        ServerPlayer back = game.server().m_6846_().respawn(player, false);
        assertTrue(count(back, Items.f_42415_) == 5 && count(back, ModItems.LUXURY_BAG.get()) == 0);

        // the server stops before the respawn: the player's saved data keeps the inventory, the server's memory does not
        back.m_150109_().m_36054_(new ItemStack(ModItems.LUXURY_BAG.get()));
        back.hurt(back.damageSources().m_269425_(), 1000.0F);
        game.server().m_6846_().remove(back);
        // Clears the private static LUXURY_BAG_DEATHS in EntityDropEvents by reflection. Renaming
        // that field, or changing its type away from a Map, makes this test throw. The later login
        // and respawn must then restore the five items from saved data alone.
        java.lang.reflect.Field deaths = EntityDropEvents.class.getDeclaredField("LUXURY_BAG_DEATHS");
        deaths.setAccessible(true);
        ((java.util.Map<?, ?>) deaths.get(null)).clear();
        ServerPlayer restarted = game.server().m_6846_().respawn(game.login("V9"), false);
        assertEquals(5, count(restarted, Items.f_42415_));
    }

    @Test
    void v10BreakingGrassWithTheRuleOffSpawnsNoSpider() {
        ServerPlayer player = join("V10");
        // 200 place-and-break rounds with the rule off must raise no spider within 8 blocks; 300
        // more with it on must raise at least one, so that half of the test depends on chance.
        level.m_46469_().getRule(ModGameRules.BLOCK_BREAK_RANDOM_MOBS).set(false);
        BlockPos pos = player.blockPosition().m_7918_(2, 0, 0);
        for (int i = 0; i < 200; i++) {
            place(pos, Blocks.f_50034_);
            player.gameMode.destroyBlock(pos);
        }
        assertTrue(level.m_6443_(net.minecraft.world.entity.monster.Spider.class, player.m_20191_().m_82400_(8), spider -> true).isEmpty());
        level.m_46469_().getRule(ModGameRules.BLOCK_BREAK_RANDOM_MOBS).set(true);
        for (int i = 0; i < 300; i++) {
            place(pos, Blocks.f_50034_);
            player.gameMode.destroyBlock(pos);
        }
        assertFalse(level.m_6443_(net.minecraft.world.entity.monster.Spider.class, player.m_20191_().m_82400_(8), spider -> true).isEmpty());
    }

    @Test
    void v11ATaserStunWearsOffAndTheClawhammerSlowsMining() {
        ServerPlayer player = join("V11");
        Zombie zombie = mob(EntityType.f_20501_, player);
        zombie.m_21557_(false);
        // Yaw -90 faces +x. After the taser use the zombie's m_21525_ must read true at once, and
        // false 61 ticks later.
        player.setYRot(-90.0F);
        hold(player, ModItems.TASER.get(), 1);
        use(player);
        assertTrue(zombie.m_21525_());
        game.tick(61);
        assertFalse(zombie.m_21525_());
        hold(player, ModItems.CLAWHAMMER.get(), 1);
        // With the clawhammer held, the dig speed is expected to be 1.5 × 30 / 100 = 0.45.
        assertEquals(1.5F * 30.0F / 100.0F, player.getDigSpeed(Blocks.f_50069_.m_49966_(), BlockPos.f_121853_), 1e-6);
        BlockPos bedrock = player.blockPosition().m_7918_(1, 0, 0);
        place(bedrock, Blocks.f_50752_);
        // With mayBuild off, 100 ticks of breaking leave the block in place. With it on, the block
        // survives 99 ticks and is gone on the 100th, so breaking takes exactly 100 ticks.
        player.m_150110_().mayBuild = false;
        player.gameMode.handleBlockBreakAction(bedrock);
        game.tick(100);
        assertTrue(level.m_8055_(bedrock).m_60713_(Blocks.f_50752_), "adventure mode breaks nothing");
        player.m_150110_().mayBuild = true;
        player.gameMode.handleBlockBreakAction(bedrock);
        game.tick(99);
        assertTrue(level.m_8055_(bedrock).m_60713_(Blocks.f_50752_));
        game.tick(1);
        assertTrue(level.m_8055_(bedrock).m_60795_());
    }

    @Test
    void v12ThePortalLeadsToTheOrangeDimensionWhereNobodyFlies() {
        ServerPlayer player = join("V12");
        // The portal works only with ENABLE_ORANGE_PORTAL on. It is placed at m_7495_ of the
        // player's position and f_35936_ is set before 20 ticks pass.
        level.m_46469_().getRule(ModGameRules.ENABLE_ORANGE_PORTAL).set(true);
        place(player.blockPosition().m_7495_(), ModBlocks.ORANGE_PORTAL.get());
        player.m_150110_().f_35936_ = true;
        game.tick(20);
        assertTrue(net.raltetro.idiotsgardenmod.worldgen.dimension.ModDimensions.isOrangeLevel(player.m_9236_()));
        // One tick after arriving in the orange level the flag must be cleared.
        game.tick(1);
        assertFalse(player.m_150110_().f_35936_);
    }

    @Test
    void v13ASporeBlossomTurnsAPoppyIntoAnOpiumPoppy() {
        ServerPlayer player = join("V13");
        BlockPos pos = player.blockPosition().m_7918_(1, 0, 0);
        place(pos, Blocks.f_50112_);
        // With two in hand and used on the placed block's top face, the block must become
        // OPIUM_POPPY and exactly one item must be used up.
        hold(player, Items.f_151014_, 2);
        player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND,
                new net.minecraft.world.phys.BlockHitResult(net.minecraft.world.phys.Vec3.m_82512_(pos), net.minecraft.core.Direction.UP, pos, false));
        assertTrue(level.m_8055_(pos).m_60713_(ModBlocks.OPIUM_POPPY.get()));
        assertEquals(1, player.getMainHandItem().m_41613_());
    }

    @Test
    void v14CarryingPoisonFireCoralHurtsAndWounds() {
        ServerPlayer player = join("V14");
        // Merely carrying the coral item in the inventory for 20 ticks must hurt the player and
        // set both checked states.
        player.m_150109_().m_36054_(new ItemStack(ModBlocks.POSION_FIRE_CORAL.get().m_5456_()));
        game.tick(20);
        assertTrue(player.getHealth() < 20.0F);
        assertTrue(player.hasEffect(ModEffects.RED_WOUND.get()) && player.m_6060_());
    }

    @Test
    void v15AKatanaDealsPaleDamageAndAStingerPoisonsMonsters() {
        ServerPlayer player = join("V15");
        Zombie zombie = mob(EntityType.f_20501_, player);
        // After the 20-tick recharge the katana hit leaves 12 of 20, which is 8 damage. With two
        // stingers, one hit must poison the zombie and use one up, leaving 1.
        hold(player, ModItems.KATANA.get(), 1);
        game.tick(20);
        player.attack(zombie);
        assertEquals(12.0F, zombie.getHealth());
        hold(player, ModItems.STINGER.get(), 2);
        game.tick(20);
        player.attack(zombie);
        assertTrue(zombie.hasEffect(MobEffects.f_19614_));
        assertEquals(1, player.getMainHandItem().m_41613_());
    }

    @Test
    void v16TheDisloyaltyCurseHurtsTheOwnerOnce() {
        ServerPlayer player = join("V16");
        // The trident starts one block above the player with physics off, so it reaches its owner
        // within 3 ticks. The owner must lose exactly 8 × 0.7 = 5.6, leaving 14.4: one hit, not
        // one per tick.
        ItemStack trident = new ItemStack(Items.f_42713_);
        trident.enchant(Enchantments.LOYALTY, 1);
        trident.enchant(net.raltetro.idiotsgardenmod.enchantment.ModEnchantments.DISLOYALTY_CURSE.get(), 1);
        net.minecraft.world.entity.projectile.ThrownTrident thrown = new net.minecraft.world.entity.projectile.ThrownTrident(EntityType.TRIDENT, level, player, trident);
        thrown.setNoPhysics(true);
        thrown.m_146884_(player.position().m_82520_(0, 1, 0));
        level.addFreshEntity(thrown);
        game.tick(3);
        assertEquals(20.0F - 8.0F * 0.7F, player.getHealth(), 1e-4);
    }

    @Test
    void v17SalmonSushiDamageIsKeptThroughRespawn() {
        ServerPlayer player = join("V17");
        hold(player, ModItems.SALMON_SUSHI.get(), 1);
        // Food level 0 lets the sushi be eaten; attack damage must then be 1.25, and the respawned
        // player must keep that value.
        player.m_36324_().setFoodLevel(0);
        use(player);
        assertEquals(1.25, player.getAttribute(Attributes.f_22281_).getValue(), 1e-9);
        player.hurt(player.damageSources().m_269425_(), 1000.0F);
        assertEquals(1.25, game.server().m_6846_().respawn(player, false).getAttribute(Attributes.f_22281_).getValue(), 1e-9);
    }

    @Test
    void v18GiantsMayAlwaysSpawnNaturallyAndQuicksilverPoisonHurts() {
        ServerPlayer player = join("V18");
        // Placed at y 300, the giant must pass the check for NATURAL spawns and fail it for
        // SPAWNER spawns.
        GiantEntity giant = mob(ModEntities.GIANT.get(), player);
        giant.moveTo(0, 300, 0, 0, 0);
        assertTrue(ForgeEventFactory.checkSpawnPosition(giant, level, MobSpawnType.NATURAL));
        assertFalse(ForgeEventFactory.checkSpawnPosition(giant, level, MobSpawnType.SPAWNER));
        player.addEffect(new MobEffectInstance(ModEffects.QUICKSILVER_POISON.get(), 4000));
        // Ticks in steps of 10 for at most 300 steps, 3000 ticks in all, stopping at the first
        // health below 20.
        for (int i = 0; i < 300 && player.getHealth() == 20.0F; i++) {
            game.tick(10);
        }
        assertTrue(player.getHealth() < 20.0F);
    }
}
