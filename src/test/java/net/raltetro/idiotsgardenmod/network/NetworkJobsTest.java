/*
 * Runs client and server together and checks what crosses between them. It covers the beetype
 * command from the console and from players, and the sync that updates the client-side bee type
 * only when the client's own player is the target. It also covers left-clicks with currency notes
 * that the server turns into an exchange, and rocket delivery chosen on a client screen. Each test
 * logs in two players: the first is the one the local client plays, and the second is a target
 * read on the server only. Client input goes through the mouse handler and launcher.tick, so
 * packets are handled before the assertions read server state.
 */
package net.raltetro.idiotsgardenmod.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.Launcher;
import net.raltetro.idiotsgardenmod.client.ClientBeeData;
import net.raltetro.idiotsgardenmod.client.screen.RocketDeliveryScreen;
import net.raltetro.idiotsgardenmod.fame.PlayerFameProvider;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.item.custom.RocketDeliveryItem;
import net.raltetro.idiotsgardenmod.player.BeeType;

/** N1-N3: the mod's packets between this JVM's client (Alex, the first to log in) and the server; /beetype. */
class NetworkJobsTest {
    private final Minecraft minecraft = Minecraft.getInstance();
    private Launcher launcher;
    private ServerPlayer alex;
    private ServerPlayer bob;

    @BeforeEach
    void startWorld() {
        launcher = Launcher.start();
        alex = launcher.login("Alex");
        bob = launcher.login("Bob");
        // ClientBeeData is set through static calls, so it is reset here; otherwise a type synced
        // in an earlier test would leak into this one.
        ClientBeeData.setBeeType(BeeType.BASIC);
    }

    private static BeeType beeType(ServerPlayer player) {
        // Reads the type from the fame capability; a player without it gives null, which fails the
        // equality checks rather than throwing.
        return player.getCapability(PlayerFameProvider.PLAYER_FAME).map(fame -> fame.getBeeType()).orElse(null);
    }

    private int run(ServerPlayer player, String command) {
        // Runs the command with the player's own command source and permissions. The result is 1
        // on success and 0 on failure in the tests below, and a leading slash is accepted.
        return launcher.server().getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
    }

    private static String lastMessageKey(ServerPlayer player) {
        // Returns the string of the newest message, which for these translatable messages starts
        // with their key; it throws if the player has received none.
        List<Component> messages = player.getReceivedMessages();
        return messages.get(messages.size() - 1).getString();
    }

    private static int diamonds(ServerPlayer player) {
        return player.m_150109_().f_35974_.stream().filter(stack -> stack.m_150930_(Items.f_42415_)).mapToInt(ItemStack::m_41613_).sum();
    }

    private void press(int button) {
        // Press and release are both sent so the client sees a full click; the tick then lets the
        // packet it sends reach the server and be handled.
        minecraft.mouseHandler.onPress(button, GLFW.GLFW_PRESS, 0);
        minecraft.mouseHandler.onPress(button, GLFW.GLFW_RELEASE, 0);
        launcher.tick(1);
    }

    private void hold(ServerPlayer player, ItemStack stack) {
        // The item is set on the server side, and the tick comes before any client-side click is
        // driven.
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        launcher.tick(1);
    }

    @Test
    void consoleBeetypeSetsThePlayersTypeAndTheirClientReceivesIt() {
        // The console sets the first player's type, and since that player is this client's, the
        // sync shows up in ClientBeeData too.
        assertEquals(1, launcher.command("beetype Alex ninja"));
        assertEquals(BeeType.NINJA, beeType(alex));
        assertEquals(BeeType.NINJA, ClientBeeData.getBeeType());
    }

    @Test
    void playersBeetypeShowsAndSetsTheirOwnAndAnothersType() {
        assertEquals(1, run(alex, "beetype diamond"));
        assertEquals(BeeType.DIAMOND, beeType(alex));
        // With no arguments the command reports the caller's own type.
        assertEquals(1, run(alex, "/beetype"));
        assertTrue(lastMessageKey(alex).startsWith("commands.idiotsgardenmod.beetype.query.self"));
        assertEquals(1, run(alex, "beetype Bob ninja"));
        assertEquals(BeeType.NINJA, beeType(bob));
    }

    @Test
    void beetypeMessagesGoOnlyToTheTargetsClient() {
        // The client value is set to DIAMOND first, so an unchanged DIAMOND after targeting the
        // second player shows the sync went only to that player.
        ClientBeeData.setBeeType(BeeType.DIAMOND);
        assertEquals(1, launcher.command("beetype Bob ninja"));
        assertEquals(BeeType.NINJA, beeType(bob));
        assertEquals(BeeType.DIAMOND, ClientBeeData.getBeeType());
    }

    @Test
    void beetypeErrors() {
        // The second player setting their own type is refused with 0 and keeps BASIC, while the
        // same form succeeds for the first player in the test above.
        assertEquals(0, run(bob, "beetype ninja"));
        assertEquals(BeeType.BASIC, beeType(bob));
        // An unknown type is rejected with its own message, rather than falling back to BASIC the
        // way BeeType.fromId does.
        assertEquals(0, run(alex, "beetype Alex nonsense"));
        assertTrue(lastMessageKey(alex).startsWith("commands.idiotsgardenmod.beetype.unknown"));
        // An unknown player name fails in argument parsing, so the vanilla not-found key is the
        // last message.
        assertEquals(0, run(alex, "beetype Carl ninja"));
        assertEquals("argument.entity.notfound.player", lastMessageKey(alex));
        // From the console, with no arguments, there is no caller's own type to show, and the
        // result is 0.
        assertEquals(0, launcher.command("beetype"));
    }

    @Test
    void leftClickWithANoteExchangesItDownOnTheServerInsteadOfAttacking() {
        hold(alex, new ItemStack(ModItems.KRW_10000_BILL.get()));
        // One 10,000 bill left-clicked becomes two 5,000 bills on the server. The client does not
        // swing, since the click went to the exchange instead of an attack.
        press(GLFW.GLFW_MOUSE_BUTTON_LEFT);
        assertEquals(ModItems.KRW_5000_BILL.get(), alex.m_21205_().m_41720_());
        assertEquals(2, alex.m_21205_().m_41613_());
        assertFalse(minecraft.f_91074_.swinging);
    }

    @Test
    void leftClickWithTheSmallestCoinAttacks() {
        hold(alex, new ItemStack(ModItems.KRW_100_COIN.get()));
        // The 100 coin has no smaller note to break into, so the count stays 1 and the click
        // becomes an ordinary swing.
        press(GLFW.GLFW_MOUSE_BUTTON_LEFT);
        assertEquals(1, alex.m_21205_().m_41613_());
        assertTrue(minecraft.f_91074_.swinging);
    }

    private AbstractWidget useRocketHolding(Item stored) {
        // Fills slot 0 of the rocket's stored items with 3 of the given item, right-clicks it, and
        // expects the delivery screen with exactly one child, used as the target button. The
        // cursor is moved 1 pixel inside that button's top-left corner so a later press lands on
        // it.
        ItemStack rocket = new ItemStack(ModItems.ROCKET_DELIVERY.get());
        NonNullList<ItemStack> items = NonNullList.m_122780_(RocketDeliveryItem.CONTAINER_SIZE, ItemStack.f_41583_);
        items.set(0, new ItemStack(stored, 3));
        RocketDeliveryItem.saveStoredItems(rocket, items);
        hold(alex, rocket);
        press(GLFW.GLFW_MOUSE_BUTTON_RIGHT);
        RocketDeliveryScreen screen = assertInstanceOf(RocketDeliveryScreen.class, minecraft.f_91080_);
        assertEquals(1, screen.children().size());
        AbstractWidget button = screen.children().get(0);
        minecraft.mouseHandler.onMove(button.m_252754_() + 1, button.m_252907_() + 1);
        return button;
    }

    @Test
    void rocketDeliveryToAnotherPlayerGivesThemTheStoredItems() {
        useRocketHolding(Items.f_42415_);
        // Only a press is sent. That alone picks the target, closes the screen, hands the 3 stored
        // items to the second player and empties the first player's hand.
        minecraft.mouseHandler.onPress(GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_PRESS, 0);
        assertNull(minecraft.f_91080_);
        assertEquals(3, diamonds(bob));
        assertTrue(alex.m_21205_().m_41619_());
    }

    @Test
    void rocketDeliveryToAPlayerWhoLeftDeliversNothing() {
        useRocketHolding(Items.f_42415_);
        // The target is removed from the player list after the screen has opened, so the click
        // finds no one: nothing is delivered and the rocket stays in hand.
        launcher.server().m_6846_().remove(bob);
        minecraft.mouseHandler.onPress(GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_PRESS, 0);
        assertEquals(0, diamonds(bob));
        assertEquals(ModItems.ROCKET_DELIVERY.get(), alex.m_21205_().m_41720_());
    }
}
