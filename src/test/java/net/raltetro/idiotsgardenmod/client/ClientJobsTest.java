/*
 * Runs the client that shares this JVM with the launched server and checks what it shows:
 * container screens for the mod's machine blocks, a progress arrow caught by a recording
 * GuiGraphics, drunk input rewriting, the orange-level sound loop, ore outlines for the diamond
 * bee, an item activation, and the categories, catalysts and transfer handlers registered with
 * JEI. Each test starts a fresh launcher and login in startWorld. It then changes server state
 * through alex or launcher and reads the result from the Minecraft singleton after one or more
 * ticks. The habit helper picks a drinking-habit seed on the server and pushes it to the client
 * before drunkInput drives a tick.
 */
package net.raltetro.idiotsgardenmod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.library.startup.JeiStarter;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.Input;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Launcher;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.client.screen.CounterfeitMoneyFactoryScreen;
import net.raltetro.idiotsgardenmod.client.screen.CoupangBoxScreen;
import net.raltetro.idiotsgardenmod.client.screen.FilteringMachineScreen;
import net.raltetro.idiotsgardenmod.client.screen.RefrigeratorScreen;
import net.raltetro.idiotsgardenmod.client.sound.OrangeDimensionLoopSound;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.event.DrinkingHabit;
import net.raltetro.idiotsgardenmod.event.DrinkingHabit.Behavior;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.network.DrinkingHabitSyncPacket;
import net.raltetro.idiotsgardenmod.network.ModNetwork;
import net.raltetro.idiotsgardenmod.player.BeeType;
import net.raltetro.idiotsgardenmod.worldgen.dimension.ModDimensions;

/** C1-C3 and J1: the client of this JVM (Alex, the first to log in) with its screens, ClientEvent and JEI. */
class ClientJobsTest {
    /**
     * Fetched when the test instance is built, which is before startWorld starts any launcher;
     * every client-side read in the tests goes through this one reference.
     */
    private final Minecraft minecraft = Minecraft.getInstance();
    private Launcher launcher;
    private ServerPlayer alex;

    @BeforeEach
    void startWorld() {
        // A new launcher and login per test keeps server and client state from carrying over
        // between tests. The single tick runs before any test body, so state sent at login is
        // already visible to a test such as loginSendsTheDrinkingHabitSeedToTheClient, which ticks
        // no further.
        launcher = Launcher.start();
        alex = launcher.login("Alex");
        launcher.tick(1);
    }

    /**
     * The offset call gets dx, dy and a fixed 0, so every position returned stays in the player's
     * own z plane; open uses (2, 0), and the diamond-bee test uses (3, -2) and (-5, -4).
     */
    private BlockPos near(int dx, int dy) {
        return alex.m_20183_().m_7918_(dx, dy, 0);
    }

    /**
     * Places the block at near(2, 0) and uses it through the server game mode with an empty
     * main-hand stack on its top face, so no held item takes part. It returns the screen the
     * client then shows, and the assertion fails the test if that is not a container screen.
     * Calling it again replaces the block at the same spot.
     */
    private AbstractContainerScreen<?> open(Block block) {
        BlockPos pos = near(2, 0);
        alex.m_9236_().m_7731_(pos, block.m_49966_(), 3);
        alex.gameMode.useItemOn(alex, alex.m_9236_(), ItemStack.f_41583_, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
        return assertInstanceOf(AbstractContainerScreen.class, minecraft.f_91080_);
    }

    @Test
    void machineScreensOpenForTheirMenus() {
        // Map.of gives no iteration order, so the four screens open in any order, and each open
        // overwrites the previous block at near(2, 0).
        Map<Block, Class<?>> screens = Map.of(ModBlocks.REFRIGERATOR.get(), RefrigeratorScreen.class,
                ModBlocks.COUNTERFEIT_MONEY_FACTORY.get(), CounterfeitMoneyFactoryScreen.class,
                ModBlocks.FILTERING_MACHINE.get(), FilteringMachineScreen.class,
                ModBlocks.COUPANG_BOX.get(), CoupangBoxScreen.class);
        screens.forEach((block, screenClass) -> {
            AbstractContainerScreen<?> screen = open(block);
            assertInstanceOf(screenClass, screen);
            // The ids must match while the instances differ, which shows the screen's menu was
            // built on the client and is not the server's menu object shared across the JVM.
            assertEquals(alex.f_36096_.containerId, screen.getMenu().containerId);
            assertNotSame(alex.f_36096_, screen.getMenu());
        });
    }

    @Test
    void progressArrowIsHalfWideAtHalfProgress() {
        AbstractContainerScreen<?> screen = open(ModBlocks.COUNTERFEIT_MONEY_FACTORY.get());
        // The first six slots of the server menu get paper, then 50 ticks pass before the screen
        // is drawn.
        for (int slot = 0; slot < 6; slot++) {
            alex.f_36096_.f_38839_.get(slot).m_269060_(new ItemStack(Items.PAPER));
        }
        launcher.tick(50);
        List<Integer> arrowWidths = new ArrayList<>();
        // The anonymous GuiGraphics draws nothing and only records the width of blits taken from
        // texture column u = 176, so other parts of the background are not counted; the screen is
        // rendered with mouse position 0, 0 and partial tick 0.
        screen.m_88315_(new GuiGraphics() {
            @Override
            public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
                if (u == 176) {
                    arrowWidths.add(width);
                }
            }
        }, 0, 0, 0.0F);
        // Exactly one recorded draw, 13 pixels wide, must occur; no arrow gives an empty list and
        // other progress a different width.
        assertEquals(List.of(13), arrowWidths);
    }

    /**
     * Tries seeds 0, 1, 2 and so on against the server player until the predicate holds, so the
     * result is the smallest matching seed and the player is left holding it. Only the match is
     * sent to the client, whose copy drunkBehaviourAppliesFromItsLevel compares with the server's.
     */
    private long habit(Predicate<DrinkingHabit> wanted) {
        for (long seed = 0; ; seed++) {
            DrinkingHabit.setSeed(alex, seed);
            if (wanted.test(DrinkingHabit.of(alex))) {
                ModNetwork.sendToClient(new DrinkingHabitSyncPacket(seed), alex);
                return seed;
            }
        }
    }

    /**
     * Collapses the thresholds to a set of behaviours, so repeats and order vanish; callers
     * compare it with equals against an EnumSet, which needs exactly the same members.
     */
    private static Set<Behavior> behaviors(DrinkingHabit habit) {
        return habit.behaviorThresholds().stream().map(threshold -> threshold.behavior()).collect(Collectors.toSet());
    }

    /**
     * Only a level above 0 adds DRUNK: level n becomes amplifier n - 1 for 600 ticks, so
     * drunkInput(10) gives amplifier 9 and drunkInput(1) amplifier 0. keyUp is switched on for
     * exactly one tick and off again, and the returned input still holds the values computed
     * during that tick, since nothing recomputes them before the next tick.
     */
    private Input drunkInput(int level) {
        alex.m_21195_(ModEffects.DRUNK.get());
        if (level > 0) {
            alex.m_7292_(new MobEffectInstance(ModEffects.DRUNK.get(), 600, level - 1));
        }
        minecraft.f_91066_.keyUp.m_7249_(true);
        launcher.tick(1);
        minecraft.f_91066_.keyUp.m_7249_(false);
        return minecraft.f_91074_.input;
    }

    @Test
    void drunkMovementReversesJumpsAndCrouches() {
        habit(habit -> behaviors(habit).equals(EnumSet.of(Behavior.REVERSE_MOVEMENT, Behavior.AUTO_JUMP, Behavior.AUTO_CROUCH)));
        Input input = drunkInput(10);
        // drunkBehaviourAppliesFromItsLevel shows this field is 1.0F when no behaviour is in
        // force, so -1.0F here is the forward key turned around; the following checks cover the
        // other two chosen behaviours.
        assertEquals(-1.0F, input.f_108567_);
        assertTrue(input.f_108569_ && !input.f_108568_);
        assertTrue(input.f_108572_);
        assertTrue(input.f_108573_);
    }

    @Test
    void drunkBehaviourAppliesFromItsLevel() {
        // A REVERSE_MOVEMENT threshold above 1 keeps threshold - 1 a drunk level above 0, so both
        // sides of the boundary are tested. With a threshold of 4, levels 0 and 3 must give 1.0F
        // and level 4 gives -1.0F.
        long seed = habit(habit -> habit.behaviorThresholds().stream().anyMatch(threshold ->
                threshold.behavior() == Behavior.REVERSE_MOVEMENT && threshold.threshold() > 1));
        assertEquals(seed, DrinkingHabit.getSeed(minecraft.f_91074_));
        // findFirst takes the first REVERSE_MOVEMENT entry if the habit lists that behaviour more
        // than once.
        int level = DrinkingHabit.of(alex).behaviorThresholds().stream()
                .filter(threshold -> threshold.behavior() == Behavior.REVERSE_MOVEMENT).findFirst().orElseThrow().threshold();
        assertEquals(1.0F, drunkInput(0).f_108567_);
        assertEquals(1.0F, drunkInput(level - 1).f_108567_);
        assertEquals(-1.0F, drunkInput(level).f_108567_);
    }

    @Test
    void drunkAutoEatHoldsTheUseKey() {
        habit(habit -> behaviors(habit).equals(EnumSet.of(Behavior.AUTO_EAT_MAIN_HAND, Behavior.AUTO_JUMP, Behavior.SING)));
        alex.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ERIT.get()));
        drunkInput(10);
        assertTrue(minecraft.f_91066_.f_92095_.isDown());
        assertTrue(minecraft.f_91074_.m_6117_());
        // drunkInput(0) still runs one tick; the extra tick afterwards is allowed before checking
        // that the use key and the player's using state have both been let go.
        drunkInput(0);
        launcher.tick(1);
        assertFalse(minecraft.f_91066_.f_92095_.isDown());
        assertFalse(minecraft.f_91074_.m_6117_());
    }

    /**
     * True while any playing sound is an OrangeDimensionLoopSound; every other sound is ignored.
     */
    private boolean orangeLoopPlaying() {
        return minecraft.m_91106_().getPlayingSounds().stream().anyMatch(OrangeDimensionLoopSound.class::isInstance);
    }

    @Test
    void orangeLoopPlaysInTheOrangeLevelOnly() {
        // Both moves go through the server player, and one tick after each must be enough for the
        // client level and its sounds to follow.
        alex.m_8999_(launcher.level(ModDimensions.ORANGE_LEVEL), 0.5D, 120.0D, 0.5D, 0.0F, 0.0F);
        launcher.tick(1);
        assertTrue(ModDimensions.isOrangeLevel(minecraft.f_91073_));
        assertTrue(orangeLoopPlaying());
        alex.m_8999_(launcher.overworld(), 0.5D, 120.0D, 0.5D, 0.0F, 0.0F);
        launcher.tick(1);
        assertFalse(orangeLoopPlaying());
    }

    @Test
    void diamondBeeSeesDiamondOresAround() {
        // Two ores at different offsets and depths make sure more than a single spot around the
        // player is scanned.
        BlockPos ore = near(3, -2);
        BlockPos deepslateOre = near(-5, -4);
        alex.m_9236_().m_7731_(ore, Blocks.f_50089_.m_49966_(), 3);
        alex.m_9236_().m_7731_(deepslateOre, Blocks.f_152474_.m_49966_(), 3);
        launcher.command("beetype Alex diamond");
        launcher.tick(1);
        minecraft.f_91063_.renderLevel();
        // Each box's minimum corner is cast to int, which truncates toward zero and so equals the
        // block position only while those corners are whole numbers. The set must equal exactly
        // the two placed ores, so an outline on any other block fails.
        Set<BlockPos> boxes = LevelRenderer.lineBoxes().stream()
                .map(box -> new BlockPos((int) box.f_82288_, (int) box.f_82289_, (int) box.f_82290_)).collect(Collectors.toSet());
        assertEquals(Set.of(ore, deepslateOre), boxes);
        launcher.command("beetype Alex basic");
        launcher.tick(1);
        // After switching back to basic, a fresh render must yield no boxes at all, so lineBoxes
        // has to reflect the latest render and not keep outlines from the earlier one.
        minecraft.f_91063_.renderLevel();
        assertEquals(BeeType.BASIC, ClientBeeData.getBeeType());
        assertTrue(LevelRenderer.lineBoxes().isEmpty());
    }

    @Test
    void loginSendsTheDrinkingHabitSeedToTheClient() {
        // The server keeps the seed under SEED_TAG, and the client must already report the same
        // value with only startWorld's single tick in between.
        assertTrue(alex.getPersistentData().m_128441_(DrinkingHabit.SEED_TAG));
        assertEquals(DrinkingHabit.getSeed(alex), DrinkingHabit.getSeed(minecraft.f_91074_));
    }

    @Test
    void skytearShowsItsActivation() {
        alex.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SKYTEAR.get()));
        launcher.tick(1);
        // Right button, press action and modifier bits 0; the following tick lets the use take
        // effect before the checks, and the held stack must then be empty, so the use consumed it.
        minecraft.mouseHandler.onPress(GLFW.GLFW_MOUSE_BUTTON_RIGHT, GLFW.GLFW_PRESS, 0);
        launcher.tick(1);
        assertEquals(ModItems.SKYTEAR.get(), minecraft.f_91063_.getItemActivationItem().m_41720_());
        assertTrue(alex.m_21205_().m_41619_());
    }

    /**
     * Matches on the uid's path only, ignoring its namespace, and takes the first match in the key
     * set's order; orElseThrow throws NoSuchElementException when no category has that path.
     */
    private static RecipeType<?> type(JeiStarter jei, String path) {
        return jei.categories.keySet().stream().filter(type -> type.getUid().m_135815_().equals(path)).findFirst().orElseThrow();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> ingredients(JeiStarter jei, String path, RecipeIngredientRole role) {
        RecipeType<Object> type = (RecipeType<Object>) type(jei, path);
        return jei.recipes.get(type).stream().flatMap(recipe -> jei.layout(type, recipe).stream()).filter(slot -> slot.role() == role)
                .flatMap(slot -> slot.ingredients().stream())
                .map(ingredient -> ingredient instanceof ItemStack stack ? stack.m_41720_() : ingredient).toList();
    }

    @Test
    void jeiShowsTheMachinesRecipesAndTheRocketDelivery() {
        // The category paths are compared as a List, so they must come out in exactly this order
        // and no further category may exist.
        JeiStarter jei = JeiStarter.running();
        assertEquals(List.of("refrigerating", "counterfeiting", "filtering", "blocky_bucket"),
                jei.categories.keySet().stream().map(type -> type.getUid().m_135815_()).toList());
        assertEquals(List.of(Items.RABBIT), ingredients(jei, "refrigerating", RecipeIngredientRole.INPUT));
        assertEquals(List.of(ModItems.FROZEN_RABBIT.get()), ingredients(jei, "refrigerating", RecipeIngredientRole.OUTPUT));
        assertEquals(List.of(ModItems.FILTER.get()), ingredients(jei, "filtering", RecipeIngredientRole.CATALYST));
        assertEquals(ModBlocks.COUNTERFEIT_MONEY_FACTORY.get().m_5456_(),
                jei.catalysts.get(type(jei, "counterfeiting")).get(0).m_41720_());
        // Takes the first recipe under the category whose path is crafting; it must be shapeless
        // and its result, asked for with a null argument, must be ROCKET_DELIVERY.
        ShapelessRecipe rocket = assertInstanceOf(ShapelessRecipe.class,
                jei.recipes.entrySet().stream().filter(entry -> entry.getKey().getUid().m_135815_().equals("crafting"))
                        .findFirst().orElseThrow().getValue().get(0));
        assertEquals(ModItems.ROCKET_DELIVERY.get(), rocket.m_8043_(null).m_41720_());
        // Exactly three transfer handlers; jeiTransferHandlersCoverTheMenusInputsAndInventory
        // checks the slot ranges of each.
        assertEquals(3, jei.transferHandlers.size());
        // Non-Item ingredients are dropped and the rest are turned into registry paths, which must
        // appear in exactly this order.
        assertEquals(List.of("emerald_block", "diamond_block", "gold_block", "iron_block", "copper_block"),
                ingredients(jei, "blocky_bucket", RecipeIngredientRole.INPUT).stream().filter(Item.class::isInstance)
                        .map(item -> BuiltInRegistries.ITEM.getKey((Item) item).m_135815_()).toList());
    }

    @Test
    void jeiTransferHandlersCoverTheMenusInputsAndInventory() {
        for (JeiStarter.TransferInfo info : JeiStarter.running().transferHandlers) {
            // Builds a fresh menu with container id 1 on alex's inventory for each handler. The
            // recipe slots must end before the inventory slots begin, and the inventory range must
            // end at the last menu slot. Its first slot must sit on alex's own inventory. With
            // recipe slots 0 to 1 and inventorySlotStart 2, a 36-slot inventory range needs a
            // 38-slot menu.
            AbstractContainerMenu menu = info.menuType().create(1, alex.m_150109_());
            assertTrue(info.recipeSlotStart() + info.recipeSlotCount() <= info.inventorySlotStart());
            assertEquals(menu.f_38839_.size(), info.inventorySlotStart() + info.inventorySlotCount());
            assertTrue(menu.f_38839_.get(info.inventorySlotStart()).container == alex.m_150109_());
        }
    }
}
