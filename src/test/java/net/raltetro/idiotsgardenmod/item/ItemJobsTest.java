/*
 * Exercises the mod's items inside a running game: start builds a fresh game through Launcher
 * before each test, logs in a player named Steve and sets their food level to 10. Tests put an
 * item in the main hand with hold, then drive it through the server game mode's useItem or
 * useItemOn, player attacks and game ticks, and check effects, health, food, inventory, blocks and
 * entities afterwards. hold, use, consume and useOn all act on the shared player and level fields,
 * so the intended item must be held before use is called. count, near and countBlocks measure
 * results by scanning the inventory, a box around the player or a cube of blocks. One test uses
 * the client Minecraft instance instead of the server player.
 */
package net.raltetro.idiotsgardenmod.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Launcher;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.client.screen.RocketDeliveryScreen;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.entity.ModEntities;
import net.raltetro.idiotsgardenmod.entity.custom.FurryEntity;
import net.raltetro.idiotsgardenmod.entity.custom.LuckyEggProjectileEntity;
import net.raltetro.idiotsgardenmod.entity.custom.SoccerBallEntity;
import net.raltetro.idiotsgardenmod.fame.PlayerFameProvider;
import net.raltetro.idiotsgardenmod.game.ModGameRules;
import net.raltetro.idiotsgardenmod.item.custom.BladderItem;
import net.raltetro.idiotsgardenmod.item.custom.DynamicFluidBlockItem;
import net.raltetro.idiotsgardenmod.item.custom.ElectricSheepBlockItem;
import net.raltetro.idiotsgardenmod.item.custom.SyringeItem;
import net.raltetro.idiotsgardenmod.player.BeeType;

/** One test per item job of JOBS.md (I1-I20), run through the mod as the launcher starts it. */
class ItemJobsTest {
    /**
     * Replaced in start before every test, so worlds and players don't leak between tests.
     */
    private Launcher game;
    private ServerPlayer player;
    private ServerLevel level;

    @BeforeEach
    void start() {
        game = Launcher.start();
        player = game.login("Steve");
        level = player.serverLevel();
        // Starting below 20 leaves room for eating and drinking; the bottle test counts on this
        // when it expects 20 after feeding.
        player.m_36324_().setFoodLevel(10);
    }

    private ItemStack hold(Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        // Returns the stack made here, so later asserts can read its count, damage or tag after
        // use.
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    private InteractionResult use() {
        return player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
    }

    /** Uses the held item and keeps it in use until it finishes. */
    private void consume(Item item) {
        hold(item, 1);
        use();
        // Ticks exactly the use time left once use has started, so an eaten or drunk item has
        // finished and its effects are applied before the asserts.
        game.tick(player.getUseItemRemainingTicks());
    }

    private InteractionResult useOn(BlockPos pos) {
        // Clicks the UP face of pos, so placing items put their block one above the clicked
        // position, as the lava block and weed seed asserts expect.
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
        return player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND, hit);
    }

    private <T extends Entity> T spawn(EntityType<T> type, double dx, double dz) {
        T entity = type.create(level);
        // Offsets are relative to the player on x and z only, at the player's height.
        entity.moveTo(player.getX() + dx, player.getY(), player.getZ() + dz, 0.0F, 0.0F);
        level.addFreshEntity(entity);
        return entity;
    }

    @Test
    void antidoteClearsEffectsUnlessDrunk() {
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 600));
        consume(ModItems.ANTIDOTE.get());
        // 600 ticks of poison are gone after one antidote.
        assertTrue(player.getActiveEffects().isEmpty());

        // With DRUNK active, the antidote leaves poison in place, so being drunk stops the
        // clearing.
        player.addEffect(new MobEffectInstance(ModEffects.DRUNK.get(), 600));
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 600));
        consume(ModItems.ANTIDOTE.get());
        assertTrue(player.hasEffect(MobEffects.POISON));
    }

    @Test
    void drinksGiveEffectsAndContainerBack() {
        consume(ModItems.LEMONADE.get());
        assertTrue(player.hasEffect(MobEffects.MOVEMENT_SPEED));
        // After drinking, the hand holds the container item compared here instead of being empty.
        assertTrue(player.getMainHandItem().is(Items.f_42590_));

        consume(ModItems.BABY_FOOD.get());
        assertTrue(player.hasEffect(MobEffects.REGENERATION));
        // Baby food also hands back a container, a different item from the lemonade's.
        assertTrue(player.getMainHandItem().is(Items.f_42399_));

        consume(ModItems.MIX_COFFEE.get());
        assertEquals(3, player.getEffect(MobEffects.f_19617_).m_19564_());
        assertTrue(player.hasEffect(MobEffects.f_19606_) && player.hasEffect(MobEffects.f_19598_));
    }

    @Test
    void cosmeticsPleaseNearbyVillagers() {
        // Villagers stand 3 and 30 blocks east; only the near one gains reputation, so the
        // cosmetics reach somewhere between those distances.
        Villager near = spawn(EntityType.f_20492_, 3, 0);
        Villager far = spawn(EntityType.f_20492_, 30, 0);
        consume(ModItems.COSMETICS.get());
        assertTrue(near.getReputation(player) > 0);
        assertEquals(0, far.getReputation(player));
    }

    @Test
    void eelJellyCheesecakeAndTanghuluHurtOrBless() {
        consume(ModItems.EEL_JELLY.get());
        // Eel jelly leaves exactly 2 health and poisons the player.
        assertEquals(2.0F, player.getHealth(), 1.0E-4F);
        assertTrue(player.hasEffect(MobEffects.POISON));

        // Health and food are reset so the tanghulu is measured from a known start.
        player.m_21219_();
        player.setHealth(20.0F);
        player.m_36324_().setFoodLevel(5);
        consume(ModItems.TANGHULU.get());
        // Eating tanghulu takes 4 health: 20 becomes 16.
        assertEquals(16.0F, player.getHealth(), 1.0E-4F);

        consume(ModItems.PIECE_OF_CHEESE_CAKE.get());
        assertEquals(1, player.getActiveEffects().size());
        // Cheesecake leaves exactly one active effect, whose value is compared with 12000,
        // allowing a difference of 2 for ticks that passed.
        assertEquals(12000, player.getActiveEffects().iterator().next().m_19557_(), 2);

        player.m_21219_();
        // Holding tanghulu for one tick, without eating it, is enough to change the attribute
        // compared with 3.0.
        hold(ModItems.TANGHULU.get(), 1);
        game.tick(1);
        assertEquals(3.0D, player.m_21133_(Attributes.f_22281_), 1.0E-6D);
    }

    @Test
    void immortalSugarAndSalmonSushiLastOverRespawn() {
        consume(ModItems.IMMORTAL_SUGAR.get());
        // Food is reset between the two items so the sushi can be eaten too.
        player.m_36324_().setFoodLevel(10);
        consume(ModItems.SALMON_SUSHI.get());
        // respawn returns a new player object, so the field is reassigned and the asserts below
        // check the respawned player.
        player = game.server().m_6846_().respawn(player, false);
        player.m_36324_().setFoodLevel(10);
        player.setHealth(10.0F);
        game.tick(60);
        // Health going from 10 to 11 over 60 ticks and the attribute reading 1.25 show the two
        // foods' effects lasted through respawn.
        assertEquals(11.0F, player.getHealth(), 1.0E-4F);
        assertEquals(1.25D, player.m_21133_(Attributes.f_22281_), 1.0E-6D);
    }

    @Test
    void royalJellyRollsABeeTypeAndTellsEveryone() {
        // A second player is logged in first, so the broadcast can be checked on someone other
        // than the eater.
        ServerPlayer other = game.login("Alex");
        consume(ModItems.ROYAL_JELLY.get());
        BeeType type = player.getCapability(PlayerFameProvider.PLAYER_FAME).orElseThrow(IllegalStateException::new).getBeeType();
        assertNotEquals(BeeType.BASIC, type);
        // The message is matched by its key text, the same way the tooltip test compares raw keys
        // from getString.
        assertTrue(other.getReceivedMessages().stream().anyMatch(m -> m.getString().contains("royal_jelly_transform")));
    }

    @Test
    void babyBottleStoresFoodAndFeedsIt() {
        ItemStack bottle = hold(ModItems.BABY_BOTTLE.get(), 1);
        player.getInventory().m_36054_(new ItemStack(ModItems.ORANGE.get(), 3));
        // Shift-use fills the bottle from the inventory: 3 oranges store 12 food, 4 per orange,
        // and no orange is left.
        player.setShiftKeyDown(true);
        use();
        player.setShiftKeyDown(false);
        assertEquals(12, bottle.m_41783_().m_128451_("IdiotsGardenBottleFood"));
        assertEquals(-1, player.getInventory().findSlotMatchingItem(new ItemStack(ModItems.ORANGE.get())));

        // A plain use feeds over 8 ticks: food rises from 10 to 20, and the bottle goes from 12 to
        // 2, so 10 were spent.
        use();
        game.tick(8);
        assertEquals(20, player.m_36324_().m_38702_());
        assertEquals(2, bottle.m_41783_().m_128451_("IdiotsGardenBottleFood"));
    }

    @Test
    void syringeFillsFromAPotionAndInjectsIt() {
        hold(ModItems.SYRINGE.get(), 1);
        // The potion sits in the inventory, not the hand, since the syringe is what is held.
        player.getInventory().m_36054_(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43584_));
        use();
        // The first use fills the syringe from the potion and leaves the container compared here
        // in the inventory.
        assertTrue(SyringeItem.hasStoredPotion(player.getMainHandItem()));
        assertTrue(player.getInventory().contains(new ItemStack(Items.f_42590_)));

        // The second use injects the stored potion into the player and empties the syringe.
        use();
        assertTrue(player.hasEffect(MobEffects.POISON));
        assertFalse(SyringeItem.hasStoredPotion(player.getMainHandItem()));
        assertTrue(player.m_36335_().m_41519_(ModItems.OPIUM_SYRINGE.get()));
    }

    @Test
    void opiumSyringeAndPipeGiveTheirEffects() {
        hold(ModItems.OPIUM_SYRINGE.get(), 1);
        use();
        assertTrue(player.hasEffect(MobEffects.f_19605_) && player.hasEffect(MobEffects.CONFUSION));
        // Once used, the opium syringe becomes a plain syringe in the hand.
        assertTrue(player.getMainHandItem().is(ModItems.SYRINGE.get()));

        hold(ModItems.OPIUM_PIPE.get(), 1);
        // The pipe draws on smoking opium from the inventory; holding use for 100 ticks and then
        // releasing spends one of the two, leaving 1.
        player.getInventory().m_36054_(new ItemStack(ModItems.SMOKING_OPIUM.get(), 2));
        use();
        assertTrue(player.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        game.tick(100);
        player.releaseUsingItem();
        assertTrue(player.hasEffect(MobEffects.f_19615_) && player.hasEffect(ModEffects.PPONG.get()));
        assertTrue(player.m_36335_().m_41519_(ModItems.OPIUM_PIPE.get()));
        assertEquals(1, count(ModItems.SMOKING_OPIUM.get()));
    }

    @Test
    void meleeSpecialsHitAsTheirCodeSays() {
        // Two zombies stand at z 1.5, one block apart on x, so a katana hit on the first can reach
        // the second.
        Zombie first = spawn(EntityType.f_20501_, 0, 1.5);
        Zombie second = spawn(EntityType.f_20501_, 1, 1.5);
        first.m_21557_(true);
        second.m_21557_(true);
        hold(ModItems.KATANA.get(), 1);
        // 20 ticks pass before each attack so it counts as charged; an attack made right after
        // another does not.
        game.tick(20);
        player.attack(first);
        assertEquals(12.0F, first.getHealth(), 1.0E-4F);
        // Both zombies drop from 20 to 12 health, so the single katana hit did 8 damage to each.
        assertEquals(12.0F, second.getHealth(), 1.0E-4F);
        List<MobEffect> wounds = List.of(ModEffects.RED_WOUND.get(), ModEffects.BLACK_WOUND.get());
        List<Item> knives = List.of(ModItems.REAL_KNIFE.get(), ModItems.BLACK_KNIFE.get());
        for (int i = 0; i < knives.size(); i++) {
            // Both zombies share one spot; only the first attack after the wait is charged, and
            // only that one applies the knife's wound.
            Zombie charged = spawn(EntityType.f_20501_, 1, -1.5);
            Zombie uncharged = spawn(EntityType.f_20501_, 1, -1.5);
            charged.m_21557_(true);
            uncharged.m_21557_(true);
            hold(knives.get(i), 1);
            game.tick(20);
            player.attack(charged);
            player.attack(uncharged);
            assertTrue(charged.hasEffect(wounds.get(i)));
            assertFalse(uncharged.hasEffect(wounds.get(i)));
        }

        hold(ModItems.WHIP.get(), 1);
        game.tick(20);
        player.attack(second);
        // The whip hits the second zombie, but the RED_WOUND lands on the player who swung it.
        assertTrue(player.hasEffect(ModEffects.RED_WOUND.get()));

        FurryEntity furry = spawn(ModEntities.FURRY.get(), 0, -1.5);
        furry.m_21557_(true);
        // Health is read right before the hit, so the assert measures the bat's damage to a furry
        // alone: exactly 2.
        float before = furry.getHealth();
        hold(ModItems.BAT.get(), 1);
        game.tick(20);
        player.attack(furry);
        assertEquals(before - 2.0F, furry.getHealth(), 1.0E-4F);

        Villager villager = spawn(EntityType.f_20492_, -1, 1.5);
        // At 1 health the villager dies to the Midas hand hit; one tick later a drop of the item
        // compared here lies within 5 blocks.
        villager.setHealth(1.0F);
        hold(ModItems.MIDAS_HAND.get(), 1);
        game.tick(20);
        player.attack(villager);
        game.tick(1);
        assertTrue(level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().m_82400_(5), e -> e.m_32055_().is(Items.f_42417_)).size() > 0);
    }

    @Test
    void sniperTakesHalfTheTargetsHealthAndUsesABullet() {
        Zombie zombie = spawn(EntityType.f_20501_, 0, 8);
        hold(ModItems.SNIPER.get(), 1);
        player.getInventory().m_36054_(new ItemStack(ModItems.BULLET.get(), 2));
        use();
        // The zombie 8 blocks away loses half of its 20 health, leaving 10, and one of the two
        // bullets is used.
        assertEquals(10.0F, zombie.getHealth(), 1.0E-4F);
        assertEquals(1, count(ModItems.BULLET.get()));
        assertTrue(player.m_36335_().m_41519_(ModItems.SNIPER.get()));
    }

    @Test
    void taserStunsAMobForSixtyTicks() {
        Zombie zombie = spawn(EntityType.f_20501_, 0, 6);
        hold(ModItems.TASER.get(), 1);
        use();
        // The state checked here holds right after use and is gone after 61 ticks, so the stun
        // lasts no more than that.
        assertTrue(zombie.m_21525_());
        game.tick(61);
        assertFalse(zombie.m_21525_());
    }

    @Test
    void throwsAndDashes() {
        hold(ModItems.FREE_BODY_DIAGRAM.get(), 1);
        use();
        // Right after use, the velocity component read here is above 1.0.
        assertTrue(player.getDeltaMovement().f_82481_ > 1.0D);

        hold(ModItems.SOCCER_BALL.get(), 1);
        // The ball is held in use for 20 ticks and then released, leaving the hand empty and one
        // live ball within 20 blocks.
        use();
        game.tick(20);
        player.releaseUsingItem();
        assertTrue(player.getMainHandItem().isEmpty());
        assertEquals(1, near(SoccerBallEntity.class, 20));

        hold(ModItems.LUCKY_EGG.get(), 2);
        // Throwing takes one of the two eggs and leaves one egg projectile nearby.
        use();
        assertEquals(1, player.getMainHandItem().m_41613_());
        assertEquals(1, near(LuckyEggProjectileEntity.class, 20));
    }

    @Test
    void toolsMineAsTheirTiersSay() {
        BlockPos pos = player.blockPosition().m_7918_(2, 0, 0);
        hold(ModItems.MIXED_PAXEL.get(), 1);
        // The paxel gives the same dig speed, 14, and counts as the correct tool on each of the
        // three blocks listed.
        for (Block block : List.of(Blocks.f_50069_, Blocks.f_50705_, Blocks.f_50493_)) {
            assertEquals(14.0F, player.getDigSpeed(block.m_49966_(), pos), 1.0E-6F);
            assertTrue(player.getMainHandItem().isCorrectToolForDrops(block.m_49966_()));
        }

        ItemStack money = hold(ModItems.MONEY_PICKAXE.get(), 1);
        assertFalse(money.m_41720_().m_8120_(money));
        assertEquals(16.0F, player.getDigSpeed(Blocks.f_50069_.m_49966_(), pos), 1.0E-6F);
        // The block under pos is set first, so the money hoe has something to turn into the block
        // compared below.
        level.m_7731_(pos.m_7495_(), Blocks.f_50440_.m_49966_(), 3);
        hold(ModItems.MONEY_HOE.get(), 1);
        useOn(pos.m_7495_());
        assertTrue(level.m_8055_(pos.m_7495_()).is(Blocks.f_50093_));

        ItemStack hammer = hold(ModItems.CLAWHAMMER.get(), 1);
        level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
        // Breaking one block moves the hammer's value compared here to 1.
        player.gameMode.destroyBlock(pos);
        assertEquals(1, hammer.m_41773_());

        for (Item tool : List.of(ModItems.QUICKSILVER_PICKAXE.get(), ModItems.QUICKSILVER_SHOVEL.get(),
                ModItems.QUICKSILVER_AXE.get(), ModItems.QUICKSILVER_HOE.get())) {
            ItemStack worn = hold(tool, 1);
            level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
            player.gameMode.destroyBlock(pos);
            assertEquals(1, worn.m_41773_(), "mining wears the tool");
        }
        // The poison is cleared first, then up to 200 breaks are tried until it appears, so a
        // chance per break passes while 200 failures fail the test.
        player.m_21195_(ModEffects.QUICKSILVER_POISON.get());
        hold(ModItems.QUICKSILVER_PICKAXE.get(), 1);
        for (int i = 0; i < 200 && !player.hasEffect(ModEffects.QUICKSILVER_POISON.get()); i++) {
            level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
            player.gameMode.destroyBlock(pos);
        }
        assertTrue(player.hasEffect(ModEffects.QUICKSILVER_POISON.get()));
    }

    @Test
    void currencyExchangesUpOneNoteOrTheStack() {
        // Five 1000 bills take the whole stack and become one 5000 bill.
        hold(ModItems.KRW_1000_BILL.get(), 5);
        use();
        assertEquals(0, count(ModItems.KRW_1000_BILL.get()));
        assertEquals(1, count(ModItems.KRW_5000_BILL.get()));

        ItemStack four = hold(ModItems.KRW_1000_BILL.get(), 4);
        // Four bills are too few: use passes and the stack keeps all 4.
        assertEquals(InteractionResult.PASS, use());
        assertEquals(4, four.m_41613_());

        ItemStack coins = hold(ModItems.KRW_100_COIN.get(), 12);
        // With shift, the stack is exchanged in groups of 5: 12 coins of 100 give 2 coins of 500
        // and leave 2.
        player.setShiftKeyDown(true);
        use();
        assertEquals(2, coins.m_41613_());
        assertEquals(2, count(ModItems.KRW_500_COIN.get()));
    }

    @Test
    void goldAppleDropsAPrizeAndRubiksCubeGivesExperience() {
        hold(ModItems.GOLDAPPLE.get(), 1);
        use();
        assertTrue(player.getMainHandItem().isEmpty());
        // The gold apple is used up, and one item entity lies within 5 blocks as its prize.
        assertEquals(1, near(ItemEntity.class, 5));

        hold(ModItems.RUBIKS_CUBE.get(), 1);
        use();
        assertEquals(3300, player.f_36079_);
    }

    @Test
    void skytearBringsRainAndEpicSparkSetsFires() {
        hold(ModItems.SKYTEAR.get(), 1);
        use();
        assertTrue(level.isRaining());
        // Rain still holds after 11990 ticks and has ended by 12010, so it lasts close to 12000
        // ticks.
        game.tick(11990);
        assertTrue(level.isRaining());
        game.tick(20);
        assertFalse(level.isRaining());

        hold(ModItems.EPIC_SPARK.get(), 1);
        use();
        // After 40 ticks the spark is used up and more than 20 fire blocks stand within 5 blocks.
        game.tick(40);
        assertTrue(player.getMainHandItem().isEmpty());
        assertTrue(countBlocks(Blocks.FIRE, 5) > 20);
    }

    @Test
    void bleachWhitensSheepBlocksAndMobs() {
        BlockPos grass = player.blockPosition().m_7918_(2, 0, 0);
        level.m_7731_(grass, Blocks.f_50440_.m_49966_(), 3);
        Sheep sheep = spawn(EntityType.SHEEP, 1, 1);
        sheep.m_29855_(DyeColor.RED);
        spawn(EntityType.f_20511_, -1, 1);
        hold(ModItems.BLEACH.get(), 1);
        use();
        // The red sheep turns white and the block at grass turns into the block compared here.
        assertEquals(DyeColor.WHITE, sheep.m_29874_());
        assertTrue(level.m_8055_(grass).is(Blocks.f_50493_));
        // No pig was spawned, so the one pig within 4 blocks was made by the bleach, and no piglin
        // is left there.
        assertEquals(1, near(Pig.class, 4));
        assertEquals(0, near(Piglin.class, 4));
    }

    @Test
    void moderatorPowerTogglesBlocksAndOpensTheOrangePortal() {
        BlockPos door = player.blockPosition().m_7918_(2, 0, 0);
        level.m_7731_(door, Blocks.f_50166_.m_49966_(), 3);
        hold(ModItems.MODERATOR_POWER.get(), 1);
        // Each block is set in turn at the same position, then clicked, and the property that
        // flips is checked.
        useOn(door);
        assertTrue(level.m_8055_(door).m_61143_(BlockStateProperties.f_61446_));
        level.m_7731_(door, Blocks.f_50154_.m_49966_(), 3);
        // Shift is held only for this one click and released right after, so the later clicks are
        // plain.
        player.setShiftKeyDown(true);
        useOn(door);
        player.setShiftKeyDown(false);
        assertTrue(level.m_8055_(door).m_61143_(BlockStateProperties.f_61448_));
        level.m_7731_(door, Blocks.f_50398_.m_49966_(), 3);
        useOn(door);
        assertEquals(SlabType.TOP, level.m_8055_(door).m_61143_(BlockStateProperties.f_61397_));
        level.m_7731_(door, Blocks.f_50142_.m_49966_(), 3);
        useOn(door);
        assertTrue(level.m_8055_(door).m_60795_());
        level.m_7731_(door, Blocks.f_50069_.m_49966_(), 3);
        useOn(door);
        // On the plain block the click puts fire above it, not in its place.
        assertTrue(level.m_8055_(door.m_7494_()).is(Blocks.FIRE));

        // Builds a frame over offsets 0 to 3 from origin: a position on two or three outer faces
        // gets the plain block, one on exactly one face gets ORANGE_BLOCK, and an inside one gets
        // the third state. Origin (0,0,0) counts 3, (1,1,0) counts 1, (1,1,1) counts 0.
        BlockPos origin = player.blockPosition().m_7918_(4, 0, 4);
        for (BlockPos pos : BlockPos.m_121940_(origin, origin.m_7918_(3, 3, 3))) {
            int edges = edge(pos.m_123341_() - origin.m_123341_()) + edge(pos.m_123342_() - origin.m_123342_()) + edge(pos.m_123343_() - origin.m_123343_());
            level.m_7731_(pos.m_7949_(), edges >= 2 ? Blocks.f_50069_.m_49966_() : edges == 1 ? ModBlocks.ORANGE_BLOCK.get().m_49966_() : Blocks.f_50016_.m_49966_(), 3);
        }
        useOn(origin);
        // With the game rule off, the click leaves origin unchanged.
        assertTrue(level.m_8055_(origin).is(Blocks.f_50069_));
        // Once ENABLE_ORANGE_PORTAL is on, the same click turns origin into ORANGE_BEDROCK and the
        // face at (1,1,0) into ORANGE_PORTAL.
        level.m_46469_().getRule(ModGameRules.ENABLE_ORANGE_PORTAL).set(true);
        useOn(origin);
        assertTrue(level.m_8055_(origin).is(ModBlocks.ORANGE_BEDROCK.get()));
        assertTrue(level.m_8055_(origin.m_7918_(1, 1, 0)).is(ModBlocks.ORANGE_PORTAL.get()));
        // A second click turns the portal face back into ORANGE_BLOCK.
        useOn(origin);
        assertTrue(level.m_8055_(origin.m_7918_(1, 1, 0)).is(ModBlocks.ORANGE_BLOCK.get()));
    }

    private static int edge(int offset) {
        // Returns 1 when an offset lies on either outer face of the 0 to 3 range; summed over
        // three axes it gives 3 at corners, 2 on edges, 1 on faces and 0 inside.
        return offset == 0 || offset == 3 ? 1 : 0;
    }

    @Test
    void strawDrinksDrainsAndPulls() {
        BlockPos front = player.blockPosition().m_7918_(0, 1, 2);
        level.m_7731_(front, Blocks.f_49990_.m_49966_(), 3);
        hold(ModItems.STRAW.get(), 1);
        use();
        // Sipping the water in front through the straw raises food from 10 to 11.
        assertEquals(11, player.m_36324_().m_38702_());

        // With the water gone and a zombie 2 blocks ahead, the straw drains 1 health from the
        // zombie (20 to 19) and gives it to the player (10 to 11).
        level.m_7731_(front, Blocks.f_50016_.m_49966_(), 3);
        Zombie zombie = spawn(EntityType.f_20501_, 0, 2);
        player.setHealth(10.0F);
        game.tick(10);
        use();
        assertEquals(19.0F, zombie.getHealth(), 1.0E-4F);
        assertEquals(11.0F, player.getHealth(), 1.0E-4F);
        assertTrue(player.hasEffect(MobEffects.f_19612_));

        BlockPos box = player.blockPosition().m_7918_(-2, 0, 0);
        level.m_7731_(box, ModBlocks.COUPANG_BOX.get().m_49966_(), 3);
        ((Container) level.m_7702_(box)).m_6836_(0, new ItemStack(Items.f_42417_, 3));
        ((Container) level.m_7702_(box)).m_6836_(4, new ItemStack(Items.f_42399_, 2));
        game.tick(10);
        // Shift-use on a COUPANG_BOX pulls out the two stacks put in it, 3 of one item and 2 of
        // another, into the inventory.
        player.setShiftKeyDown(true);
        useOn(box);
        assertEquals(3, count(Items.f_42417_));
        assertEquals(2, count(Items.f_42399_));

        zombie.m_146870_();
        level.m_7731_(front, Blocks.f_49991_.m_49966_(), 3);
        game.tick(10);
        // Health is read just before use, so the assert isolates the 6 health the straw costs when
        // lava is in front.
        float health = player.getHealth();
        use();
        assertEquals(health - 6.0F, player.getHealth(), 1.0E-4F);
        assertTrue(player.m_6060_());
    }

    @Test
    void liquidsComeAndGoByToolsAndBlocks() {
        BlockPos front = player.blockPosition().m_7918_(0, 1, 2);
        level.m_7731_(front, Blocks.f_49990_.m_49966_(), 3);
        ItemStack paper = hold(ModItems.TOILET_PAPER.get(), 1);
        // Used with water in front, the toilet paper clears that block.
        use();
        assertTrue(level.m_8055_(front).m_60795_());
        // On a top slab with the property set to true, use leaves the slab state itself without
        // that property; after the two uses the paper's value is 2.
        BlockState slab = Blocks.f_50398_.m_49966_().m_61124_(BlockStateProperties.f_61397_, SlabType.TOP);
        level.m_7731_(front, slab.m_61124_(BlockStateProperties.f_61362_, true), 3);
        use();
        assertSame(slab, level.m_8055_(front));
        assertEquals(2, paper.m_41773_());

        level.m_7731_(front, Blocks.f_49990_.m_49966_(), 3);
        // The wooden bucket takes up the water and becomes WATER_WOODEN_BUCKET.
        hold(ModItems.WOODEN_BUCKET.get(), 1);
        use();
        assertTrue(level.m_8055_(front).m_60795_());
        assertTrue(player.getMainHandItem().is(ModItems.WATER_WOODEN_BUCKET.get()));
        // A block behind front is placed first, then pouring puts water at front and the bucket's
        // value becomes 1.
        level.m_7731_(front.m_7918_(0, 0, 1), Blocks.f_50069_.m_49966_(), 3);
        use();
        assertTrue(level.m_6425_(front).m_76170_());
        assertEquals(1, player.getMainHandItem().m_41773_());
        // On lava the wooden bucket takes nothing: the lava stays and the bucket stays empty.
        level.m_7731_(front, Blocks.f_49991_.m_49966_(), 3);
        hold(ModItems.WOODEN_BUCKET.get(), 1);
        use();
        assertTrue(level.m_8055_(front).is(Blocks.f_49991_) && player.getMainHandItem().is(ModItems.WOODEN_BUCKET.get()));
        level.m_7731_(front, Blocks.f_50016_.m_49966_(), 3);
        // With its value set to 7 beforehand, one more pour leaves the hand empty.
        hold(ModItems.WATER_WOODEN_BUCKET.get(), 1).m_41721_(7);
        use();
        assertTrue(player.getMainHandItem().isEmpty());

        BlockPos ground = player.blockPosition().m_7918_(2, -1, 0);
        hold(ModItems.LAVA_BLOCK.get(), 1);
        // Clicking the top of ground puts lava one block above it.
        useOn(ground);
        assertTrue(level.m_8055_(ground.m_7494_()).is(Blocks.f_49991_));
        hold(ModItems.FLUID_BLOCK.get(), 1);
        // A plain FLUID_BLOCK with no fluid fails; one made by DynamicFluidBlockItem.create with
        // water places the water and is used up.
        assertEquals(InteractionResult.FAIL, useOn(ground.m_7918_(0, 0, -2)));
        player.setItemInHand(InteractionHand.MAIN_HAND, DynamicFluidBlockItem.create(ModItems.FLUID_BLOCK.get(), Fluids.f_76193_));
        useOn(ground.m_7918_(0, 0, -2));
        assertTrue(level.m_8055_(ground.m_7918_(0, 1, -2)).is(Blocks.f_49990_) && player.getMainHandItem().isEmpty());

        ItemStack bladder = hold(ModItems.BLADDER.get(), 1);
        useOn(front.m_7918_(0, 0, 1)); // the block-use ray passes through the water to the stone behind it
        // Filling from the water leaves the bladder holding 1.
        assertEquals(1, BladderItem.getWater(bladder));
        BlockPos crop = player.blockPosition().m_7918_(-2, 0, 0);
        level.m_7731_(crop.m_7495_(), Blocks.f_50093_.m_49966_(), 3);
        level.m_7731_(crop, Blocks.f_50092_.m_49966_(), 3);
        Zombie zombie = spawn(EntityType.f_20501_, -2, 2);
        zombie.m_21557_(true);
        player.setYRot(180.0F); // the water is out of view
        useOn(crop);
        player.setYRot(0.0F);
        // Using the bladder on the crop spends its 1 water, ages the crop past 0 and gives the
        // player URINE_SMELL; the zombie's value compared here becomes the player.
        assertTrue(level.m_8055_(crop).m_61143_(CropBlock.AGE) > 0);
        assertEquals(0, BladderItem.getWater(bladder));
        assertTrue(player.hasEffect(ModEffects.URINE_SMELL.get()));
        assertSame(player, zombie.m_5448_());
        // At 32 water, using the bladder on the water at front does not raise it past 32.
        BladderItem.setWater(bladder, 32);
        useOn(front);
        assertEquals(32, BladderItem.getWater(bladder));
    }

    @Test
    void electricSheepBlockItemAbsorbsSheep() {
        Sheep sheep = spawn(EntityType.SHEEP, 1, 1);
        ItemStack block = hold(ModBlocks.ELECTRIC_SHEEP.get().m_5456_(), 1);
        // Using the block item on a sheep removes the sheep and stores a count of 1 in the stack.
        player.interactOn(sheep, InteractionHand.MAIN_HAND);
        assertTrue(sheep.isRemoved());
        assertEquals(1, ElectricSheepBlockItem.getSheepCount(block));
    }

    @Test
    void rocketDeliveryOpensItsScreenOnTheClient() {
        // This test runs on the client Minecraft instance and its own player rather than the
        // server player; use opens RocketDeliveryScreen.
        Minecraft minecraft = Minecraft.getInstance();
        ItemStack rocket = new ItemStack(ModItems.ROCKET_DELIVERY.get());
        minecraft.player.setItemInHand(InteractionHand.MAIN_HAND, rocket);
        rocket.use(minecraft.f_91073_, minecraft.player, InteractionHand.MAIN_HAND);
        assertTrue(minecraft.f_91080_ instanceof RocketDeliveryScreen);
        assertFalse(rocket.m_41720_().m_142095_() || ModBlocks.COUPANG_BOX.get().m_5456_().m_142095_());
    }

    @Test
    void tooltipsAndWeedSeeds() {
        List<Component> lines = new ItemStack(ModItems.LUXURY_BAG.get()).getTooltipLines(player, TooltipFlag.NORMAL);
        // The second tooltip line holds the raw description key, in gray.
        assertEquals("tooltip.idiotsgardenmod.luxury_bag.description", lines.get(1).getString());
        assertEquals(TextColor.m_131266_(ChatFormatting.GRAY.getColor()), lines.get(1).m_7383_().color());
        // A tooltip built with a null player still works and includes the goldapple text.
        assertTrue(new ItemStack(ModItems.GOLDAPPLE.get()).getTooltipLines(null, TooltipFlag.NORMAL).get(1).getString().contains("goldapple"));

        BlockPos farmland = player.blockPosition().m_7918_(2, -1, 0);
        level.m_7731_(farmland, Blocks.f_50093_.m_49966_(), 3);
        hold(ModItems.WEED_SEED.get(), 1);
        // Clicking the top of the block at farmland plants WEED one block above it.
        useOn(farmland);
        assertTrue(level.m_8055_(farmland.m_7494_()).is(ModBlocks.WEED.get()));
    }

    @Test
    void asphaltArmourSlowsFivePercentAPiece() {
        double speed = player.m_21133_(Attributes.f_22279_);
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.ASPHALT_HELMET.get()));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.ASPHALT_BOOTS.get()));
        // One tick lets the equipped pieces apply to the speed attribute.
        game.tick(1);
        // Each piece multiplies speed by 0.95: a base of 0.1 becomes 0.1 × 0.95 × 0.95 = 0.09025.
        assertEquals(speed * 0.95D * 0.95D, player.m_21133_(Attributes.f_22279_), 1.0E-9D);
        assertTrue(player.m_21133_(Attributes.f_22284_) > 0.0D);
    }

    private int near(Class<? extends Entity> type, int radius) {
        // Counts only entities of the type that are alive, in a box around the player widened by
        // radius.
        return level.getEntitiesOfClass(type, player.getBoundingBox().m_82400_(radius), Entity::isAlive).size();
    }

    private int count(Item item) {
        int count = 0;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            // Adds up the sizes of all matching stacks over every slot, so split stacks are
            // counted in full.
            count += player.getInventory().getItem(i).is(item) ? player.getInventory().getItem(i).m_41613_() : 0;
        }
        return count;
    }

    private int countBlocks(Block block, int radius) {
        int count = 0;
        // Checks every position of the cube that reaches radius blocks from the player on each
        // axis, and counts those holding the block.
        for (BlockPos pos : BlockPos.m_121940_(player.blockPosition().m_7918_(-radius, -radius, -radius), player.blockPosition().m_7918_(radius, radius, radius))) {
            count += level.m_8055_(pos).is(block) ? 1 : 0;
        }
        return count;
    }
}
