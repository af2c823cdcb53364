/*
 * Runs the mod's machines through their menus, each test in a fresh world: it places a machine,
 * opens it with an empty-hand click, moves items in with menu clicks, advances the server a set
 * number of ticks and reads the menu slots. Timings are checked on both sides of the boundary, one
 * tick before the output and on the tick that makes it. Inputs start at slot 0; outputs sit at 4
 * for the refrigerator and the filtering machine and at 6 for the counterfeit factory, with
 * filters at 3 and the refrigerator's second output at 5.
 */
package net.raltetro.idiotsgardenmod.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.raltetro.idiotsgardenmod.inventory.RefrigeratorMenu;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.recipe.ModRecipeSerializers;
import net.raltetro.idiotsgardenmod.recipe.RefrigeratorRecipe;

import org.junit.jupiter.api.Test;

/** Machines B1-B3 as a player runs them: place, right-click, put items in, let the server tick, take the output. */
class MachineJobsTest extends PlayerTestBase {
    @Test
    void refrigeratorAtY70FreezesRabbitAfter1000Ticks() {
        // At Y 70 the refrigerator finishes in 1000 ticks, while the Y 63 test below needs 1200,
        // so height changes the time.
        AbstractContainerMenu menu = open(place(ModBlocks.REFRIGERATOR, new BlockPos(3, 70, 0)));
        assertInstanceOf(RefrigeratorMenu.class, menu);
        menu.clicked(give(menu, 0, Items.RABBIT, 2), 0, ClickType.QUICK_MOVE, player);
        assertEquals(2, slot(menu, 0).m_41613_());
        // Output slot 4 is still empty after 999 ticks and holds a frozen rabbit on tick 1000,
        // which uses up one of the two rabbits.
        game.tick(999);
        assertTrue(slot(menu, 4).m_41619_());
        game.tick(1);
        assertTrue(slot(menu, 4).m_150930_(ModItems.FROZEN_RABBIT.get()));
        assertEquals(1, slot(menu, 0).m_41613_());
        menu.clicked(4, 0, ClickType.QUICK_MOVE, player);
        assertTrue(player.m_150109_().contains(new ItemStack(ModItems.FROZEN_RABBIT.get())));
    }

    @Test
    void aMachineMinedWithAPickaxeDropsItselfAndByHandNothing() {
        BlockPos pos = new BlockPos(3, 63, 0);
        // f_41852_ in hand, by the test name an empty hand, gives no drop; f_42390_ drops exactly
        // the refrigerator's own item.
        mine(place(ModBlocks.REFRIGERATOR, pos), Items.f_41852_);
        assertTrue(dropsAt(pos).isEmpty());
        mine(place(ModBlocks.REFRIGERATOR, pos), Items.f_42390_);
        assertEquals(List.of(ModBlocks.REFRIGERATOR.get().m_5456_()), dropsAt(pos).stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void counterfeitFactoryNeedsSixEqualStacksAndAwardsTheAdvancement() {
        AbstractContainerMenu menu = open(place(ModBlocks.COUNTERFEIT_MONEY_FACTORY, new BlockPos(3, 63, 0)));
        // Six paper go onto the cursor, and each right-click (button 1) lays one into slots 0 to
        // 4, giving five equal stacks of one.
        menu.clicked(give(menu, 0, Items.PAPER, 6), 0, ClickType.PICKUP, player);
        for (int i = 0; i < 5; i++) {
            menu.clicked(i, 1, ClickType.PICKUP, player);
        }
        // Five stacks make nothing in 100 ticks. A sixth, laid in slot 5, lets the next 100 ticks
        // put a bill in slot 6 and use up slot 0.
        game.tick(100);
        assertTrue(slot(menu, 6).m_41619_());
        menu.clicked(5, 1, ClickType.PICKUP, player);
        game.tick(100);
        assertTrue(slot(menu, 6).m_150930_(ModItems.KRW_10000_BILL.get()));
        assertTrue(slot(menu, 0).m_41619_());
        // The advancement is checked only after the bill has been taken onto the cursor.
        menu.clicked(6, 0, ClickType.PICKUP, player);
        assertTrue(menu.getCarried().m_150930_(ModItems.KRW_10000_BILL.get()));
        Advancement advancement = game.server().m_129889_().m_136041_(ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "make_counterfeit_money"));
        assertTrue(player.m_8960_().m_135996_(advancement).isDone());
    }

    @Test
    void filteringMachineUsesOneFilterPerCycle() {
        AbstractContainerMenu menu = open(place(ModBlocks.FILTERING_MACHINE, new BlockPos(3, 63, 0)));
        // Two unfined wine are lifted and laid one each into slots 0 and 1 by right-clicks.
        menu.clicked(give(menu, 0, ModItems.UNFINED_WINE.get(), 2), 0, ClickType.PICKUP, player);
        menu.clicked(0, 1, ClickType.PICKUP, player);
        menu.clicked(1, 1, ClickType.PICKUP, player);
        // 200 ticks with no filter in slot 3 make nothing, and that wait doesn't count toward the
        // cycle: output comes 200 ticks after the filters arrive.
        game.tick(200);
        assertTrue(slot(menu, 4).m_41619_(), "no filter, no filtering");
        menu.clicked(give(menu, 0, ModItems.FILTER.get(), 2), 0, ClickType.QUICK_MOVE, player);
        assertEquals(2, slot(menu, 3).m_41613_());
        game.tick(199);
        assertTrue(slot(menu, 4).m_41619_());
        game.tick(1);
        // One cycle turns both unfined wines into 2 wine while using only 1 of the 2 filters.
        assertEquals(2, slot(menu, 4).m_41613_());
        assertTrue(slot(menu, 4).m_150930_(ModItems.WINE.get()));
        assertEquals(1, slot(menu, 3).m_41613_());
    }

    @Test
    void lowRefrigeratorTakes1200TicksAndARecipeWithAnUnknownResultMakesNothing() {
        // A refrigerating recipe is parsed by the serializer from JSON whose result names
        // idiotsgardenmod:nothing; the assert below checks that it parses to an empty result.
        RefrigeratorRecipe unknown = ModRecipeSerializers.REFRIGERATING.get().m_6729_(ResourceLocation.fromNamespaceAndPath("test", "unknown"),
                JsonParser.parseString("{\"ingredient\": {\"item\": \"minecraft:paper\"}, \"result\": {\"item\": \"idiotsgardenmod:nothing\"}}").getAsJsonObject());
        assertTrue(unknown.getResult().m_41619_());
        RecipeManager recipes = game.server().getRecipeManager();
        List<Recipe<?>> all = new ArrayList<>(recipes.getRecipes());
        all.add(unknown);
        // The parsed recipe is added to the server's recipe manager next to all the existing
        // recipes, so the refrigerator can match the paper.
        recipes.replaceRecipes(all);
        AbstractContainerMenu menu = open(place(ModBlocks.REFRIGERATOR, new BlockPos(3, 63, 0)));
        menu.clicked(give(menu, 0, Items.PAPER, 1), 0, ClickType.QUICK_MOVE, player);
        menu.clicked(give(menu, 1, Items.RABBIT, 1), 0, ClickType.QUICK_MOVE, player);
        // At Y 63 the rabbit takes 1200 ticks. The paper recipe puts nothing in slot 5, and the
        // paper stays in slot 0 unspent.
        game.tick(1199);
        assertTrue(slot(menu, 4).m_41619_());
        game.tick(1);
        assertTrue(slot(menu, 4).m_150930_(ModItems.FROZEN_RABBIT.get()));
        assertTrue(slot(menu, 5).m_41619_());
        assertTrue(slot(menu, 0).m_150930_(Items.PAPER));
    }
}
