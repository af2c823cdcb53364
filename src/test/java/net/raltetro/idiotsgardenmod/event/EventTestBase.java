/*
 * Gives each event test a fresh game: startWorld starts one through Launcher before every test and
 * keeps its overworld, and the helpers then act on that game and level. A test calls join to get a
 * player, then uses the static helpers to set the held item, count inventory items, or reach the
 * player's PlayerFame capability. use, place, mob, done and items work through the shared game and
 * level fields, so they only work after startWorld has run. The fame and bee helpers throw when
 * the player lacks the capability.
 */
package net.raltetro.idiotsgardenmod.event;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.loading.Launcher;
import net.raltetro.idiotsgardenmod.fame.PlayerFame;
import net.raltetro.idiotsgardenmod.fame.PlayerFameProvider;
import net.raltetro.idiotsgardenmod.player.BeeType;

/** A fresh world per test, and the small game actions the event tests share. */
abstract class EventTestBase {
    /**
     * Replaced by startWorld before every test, so no game or level carries over from one test to
     * the next.
     */
    Launcher game;
    ServerLevel level;

    @BeforeEach
    void startWorld() {
        game = Launcher.start();
        level = game.overworld();
    }

    ServerPlayer join(String name) {
        ServerPlayer player = game.login(name);
        // One tick after login lets the game advance past the join before the player is handed to
        // the test.
        game.tick(1);
        return player;
    }

    /** A mob without AI two blocks east of the player. */
    <T extends Mob> T mob(EntityType<T> type, Player near) {
        T mob = type.m_20615_(level);
        mob.m_21557_(true);
        // Only x is offset, by 2, so the mob stands at the player's height and z.
        mob.moveTo(near.getX() + 2, near.getY(), near.getZ(), 0, 0);
        level.addFreshEntity(mob);
        return mob;
    }

    static void hold(Player player, Item item, int count) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, count));
    }

    static int count(Player player, Item item) {
        int count = 0;
        // Adds up every matching stack over each slot index, so an item split across several
        // stacks is counted in full; no match gives 0.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            count += stack.m_150930_(item) ? stack.m_41613_() : 0;
        }
        return count;
    }

    static PlayerFame fame(Player player) {
        // Throws IllegalStateException when the player has no fame capability, rather than
        // returning null.
        return player.getCapability(PlayerFameProvider.PLAYER_FAME).orElseThrow(IllegalStateException::new);
    }

    static void bee(Player player, BeeType type) {
        fame(player).setBeeType(type);
    }

    /** Right-click use of the held item, then ticks until the use finishes. */
    void use(ServerPlayer player) {
        player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
        // Ticks the use time still left, plus one, so an item with no use time left still gets one
        // tick; a 32-tick item left at 32 ticks 33.
        game.tick(player.getUseItemRemainingTicks() + 1);
    }

    void place(BlockPos pos, Block block) {
        level.m_7731_(pos, block.m_49966_(), 3);
    }

    boolean done(ServerPlayer player, String advancement) {
        // Looks up the advancement by its id in the idiotsgardenmod namespace and reports whether
        // the player's progress on it is done.
        return player.m_8960_().m_135996_(game.server().m_129889_()
                .m_136041_(ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", advancement))).isDone();
    }

    List<ItemEntity> items(Item item) {
        // Only the fixed box from -64 to 64 on x and z and -64 to 320 on y is searched, so item
        // entities outside it are not returned; each entity must fail the first check and hold a
        // stack of item.
        return level.m_6443_(ItemEntity.class, new net.minecraft.world.phys.AABB(-64, -64, -64, 64, 320, 64),
                entity -> !entity.m_213877_() && entity.m_32055_().m_150930_(item));
    }
}
