/*
 * Drives the mod's item rules in a fresh game with one logged-in player. It covers currency notes
 * traded up by use and down by a left-click packet, a sum split into note stacks, the baby
 * bottle's 200 cap, the syringe's stored potion and shared cooldown, the taser's 25-health limit,
 * the sniper's 4-to-40 damage clamp and the electric sheep's 64 cap. Each test puts an item in the
 * main hand with hold() and triggers it through the server game mode, a packet or an entity
 * interaction. It calls game.tick where a packet must be handled or time must pass, then reads
 * results with count() or from the held stack.
 */
package net.raltetro.idiotsgardenmod.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.Launcher;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.item.custom.CurrencyItem;
import net.raltetro.idiotsgardenmod.item.custom.ElectricSheepBlockItem;
import net.raltetro.idiotsgardenmod.item.custom.SyringeItem;
import net.raltetro.idiotsgardenmod.network.CurrencyLeftClickPacket;
import net.raltetro.idiotsgardenmod.network.ModNetwork;

/** The rules and branches the item jobs rest on. */
class ItemRulesTest {
    private Launcher game;
    private ServerPlayer player;
    private ServerLevel level;

    /**
     * Runs before every test, so each one gets a new game, player and level and nothing carries
     * over between tests.
     */
    @BeforeEach
    void start() {
        game = Launcher.start();
        player = game.login("Steve");
        level = player.serverLevel();
    }

    /**
     * Replaces the main-hand item and returns the very stack placed there, so tests can read what
     * the item later writes into it, such as the bottle's food tag or the taser's m_41773_()
     * value.
     */
    private ItemStack hold(Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    /**
     * Goes through the player's server game mode, the path a real right-click takes, so the
     * results compared with PASS are the ones the game itself would see.
     */
    private InteractionResult use() {
        return player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
    }

    /**
     * Sums matching stacks over every inventory slot rather than the hand alone, since exchanged
     * notes need not land in the hand; 3 in the hand plus 2 elsewhere counts as 5.
     */
    private int count(Item item) {
        int count = 0;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            count += stack.is(item) ? stack.m_41613_() : 0;
        }
        return count;
    }

    /**
     * Max health is raised before health is set because setHealth clamps to the maximum, so 26
     * health would otherwise stop at the default 20. The mob stands 6 blocks along +Z from the
     * player, where the taser and sniper tests expect their target.
     */
    private Zombie zombieInSight(float health, double maxHealth) {
        Zombie zombie = EntityType.f_20501_.create(level);
        zombie.m_21051_(Attributes.f_22276_).m_22100_(maxHealth);
        zombie.setHealth(health);
        zombie.moveTo(player.getX(), player.getY(), player.getZ() + 6, 0.0F, 0.0F);
        level.addFreshEntity(zombie);
        return zombie;
    }

    @Test
    void currencyRatiosAreFiveTwoFiveTwoFiveBothWays() {
        List<Item> notes = List.of(ModItems.KRW_100_COIN.get(), ModItems.KRW_500_COIN.get(), ModItems.KRW_1000_BILL.get(),
                ModItems.KRW_5000_BILL.get(), ModItems.KRW_10000_BILL.get(), ModItems.KRW_50000_BILL.get());
        // Entry i is how many of note i make one of note i+1: 5 × 100 = 500, 2 × 500 = 1,000, 5 ×
        // 1,000 = 5,000, 2 × 5,000 = 10,000, 5 × 10,000 = 50,000.
        int[] ratios = {5, 2, 5, 2, 5};
        for (int i = 0; i < ratios.length; i++) {
            player.getInventory().m_6211_();
            hold(notes.get(i), ratios[i]);
            // Using exactly ratio-many notes must trade them all up, e.g. five 100 coins become
            // one 500 coin with none left over.
            use();
            assertEquals(0, count(notes.get(i)));
            assertEquals(1, count(notes.get(i + 1)));

            player.getInventory().m_6211_();
            hold(notes.get(i + 1), 3);
            // Breaking down takes one of the three larger notes and pays it out in smaller ones,
            // so 3 become 2 plus ratio-many smaller notes; the tick lets the server handle the
            // packet before counting.
            ModNetwork.sendToServer(new CurrencyLeftClickPacket(InteractionHand.MAIN_HAND));
            game.tick(1);
            assertEquals(2, count(notes.get(i + 1)));
            assertEquals(ratios[i], count(notes.get(i)));
        }
        // The 50,000 note has no larger note, so even a full stack of 64 is not traded up; this
        // calls the stack's use directly instead of going through the game mode.
        assertEquals(InteractionResult.PASS, hold(notes.get(5), 64).use(level, player, InteractionHand.MAIN_HAND).getResult());

        player.getInventory().m_6211_();
        hold(notes.get(4), 3);
        // With shift held the whole stack is broken down: three 10,000 bills at a ratio of 2 give
        // the six 5,000 notes checked below.
        player.setShiftKeyDown(true);
        ModNetwork.sendToServer(new CurrencyLeftClickPacket(InteractionHand.MAIN_HAND));
        game.tick(1);
        assertEquals(6, count(notes.get(3)));
    }

    @Test
    void toItemStacksSplitsLargestNotesFirstInFullStacks() {
        // 123,499 = 2 × 50,000 + 2 × 10,000 + 3 × 1,000 + 4 × 100, with 99 left over that fits no
        // coin; denominations with a count of zero, here 5,000 and 500, get no stack.
        List<ItemStack> stacks = CurrencyItem.toItemStacks(123_499);
        assertEquals(List.of("2 idiotsgardenmod:krw_50000_bill", "2 idiotsgardenmod:krw_10000_bill", "3 idiotsgardenmod:krw_1000_bill",
                "4 idiotsgardenmod:krw_100_coin"), stacks.stream().map(ItemStack::toString).toList());
        stacks = CurrencyItem.toItemStacks(65 * 50_000 + 500);
        // 65 fifty-thousands do not fit one stack, so they come as 64 and 1, followed by one 500
        // coin.
        assertEquals(List.of(64, 1, 1), stacks.stream().map(ItemStack::m_41613_).toList());
        // A sum under the smallest coin yields an empty list.
        assertTrue(CurrencyItem.toItemStacks(99).isEmpty());
    }

    @Test
    void babyBottleStopsAtTwoHundred() {
        ItemStack bottle = hold(ModItems.BABY_BOTTLE.get(), 1);
        // 64 tanghulu and 5 oranges are more than the bottle can take, so the shift-use below has
        // to stop at the cap, taking 18 tanghulu and 1 orange and leaving the rest.
        player.getInventory().m_36054_(new ItemStack(ModItems.TANGHULU.get(), 64));
        player.getInventory().m_36054_(new ItemStack(ModItems.ORANGE.get(), 5));
        player.setShiftKeyDown(true);
        use();
        assertEquals(200, bottle.m_41783_().m_128451_("IdiotsGardenBottleFood"));
        assertEquals(64 - 18, count(ModItems.TANGHULU.get()));
        assertEquals(4, count(ModItems.ORANGE.get()));

        player.setShiftKeyDown(false);
        use();
        assertFalse(player.m_6117_());
    }

    @Test
    void syringeKeepsCustomEffectsAndSharesItsCooldown() {
        // The potion carries a custom effect (400 ticks, amplifier 1) and a custom colour, which
        // the syringe has to carry into its own tag and then apply.
        ItemStack potion = new ItemStack(Items.f_42589_);
        ListTag effects = new ListTag();
        effects.add(new MobEffectInstance(MobEffects.f_19611_, 400, 1).save(new CompoundTag()));
        potion.m_41784_().m_128365_("CustomPotionEffects", effects);
        potion.m_41784_().m_128405_("CustomPotionColor", 0x123456);
        hold(ModItems.SYRINGE.get(), 1);
        // With no potion anywhere in the inventory, the empty syringe has nothing to draw and
        // passes.
        assertEquals(InteractionResult.PASS, use());
        player.getInventory().m_36054_(potion.m_41777_());
        // The first use draws the potion in, taking its colour; the second injects it, and
        // amplifier 1 on the player shows the custom effect survived.
        use();
        assertEquals(0x123456, player.getMainHandItem().m_41783_().m_128451_("CustomPotionColor"));
        use();
        assertEquals(1, player.getEffect(MobEffects.f_19611_).m_19564_());

        player.getInventory().m_36054_(potion.m_41777_());
        // Right after the injection the syringe refuses a new potion and stays empty. After 60
        // ticks it draws and injects again, and that injection also leaves OPIUM_SYRINGE marked in
        // the player's m_36335_(), the cooldown the test name calls shared.
        assertEquals(InteractionResult.PASS, use());
        assertFalse(SyringeItem.hasStoredPotion(player.getMainHandItem()));
        game.tick(60);
        use();
        assertTrue(use().consumesAction());
        assertTrue(player.m_36335_().m_41519_(ModItems.OPIUM_SYRINGE.get()));
    }

    @Test
    void taserStunsOnlyUpToTwentyFiveHealth() {
        // 26 health is one above the limit: the use leaves the mob unstunned, yet it still raises
        // the taser's m_41773_() to 1.
        Zombie strong = zombieInSight(26.0F, 40.0D);
        ItemStack taser = hold(ModItems.TASER.get(), 1);
        use();
        assertFalse(strong.m_21525_());
        assertEquals(1, taser.m_41773_());

        // At exactly 25 the stun works, so the limit is inclusive. It takes effect only after the
        // 60 ticks; the use straight after the first one passes.
        strong.setHealth(25.0F);
        assertEquals(InteractionResult.PASS, use());
        game.tick(60);
        use();
        assertTrue(strong.m_21525_());
    }

    @Test
    void sniperDamageIsClampedToFourAndForty() {
        hold(ModItems.SNIPER.get(), 1);
        player.getInventory().m_36054_(new ItemStack(ModItems.BULLET.get(), 2));
        Zombie weak = zombieInSight(6.0F, 20.0D);
        use();
        // 6 → 2 health is 4 damage, the lower clamp; below, 200 → 160 health is 40, the upper
        // clamp.
        assertEquals(2.0F, weak.getHealth(), 1.0E-4F);

        // The first mob is removed so the second shot can only land on the strong one.
        weak.discard();
        Zombie strong = zombieInSight(200.0F, 200.0D);
        game.tick(100);
        use();
        assertEquals(160.0F, strong.getHealth(), 1.0E-4F);
        // Both of the 2 bullets have been fired, and this third use, made without waiting, passes.
        assertEquals(InteractionResult.PASS, use());
    }

    @Test
    void electricSheepHoldsAtMostSixtyFour() {
        ItemStack block = hold(ModBlocks.ELECTRIC_SHEEP.get().m_5456_(), 1);
        // The block item already holds 64 sheep in its block-entity tag, so the interaction with a
        // sheep must be refused, leaving the sheep alive and the count at 64.
        block.m_41698_("BlockEntityTag").m_128405_("SheepCount", 64);
        Sheep sheep = EntityType.SHEEP.create(level);
        sheep.moveTo(player.getX() + 1, player.getY(), player.getZ(), 0.0F, 0.0F);
        level.addFreshEntity(sheep);
        assertEquals(InteractionResult.PASS, player.interactOn(sheep, InteractionHand.MAIN_HAND));
        assertTrue(sheep.isAlive());
        assertEquals(64, ElectricSheepBlockItem.getSheepCount(block));
    }
}
