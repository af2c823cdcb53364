/*
 * Drives the mod's blocks the way a player would, in the fresh world and player that
 * PlayerTestBase builds before each test: placing stacks on a support block, clicking with items,
 * mining, stepping into blocks and letting the server tick, then reading block states, stored
 * energy, menu slots and the item entities near the spot. A Battery block entity that only accepts
 * Forge energy is set beside generators, so stored() can measure what they push. craft() fills the
 * player's own 2x2 grid by clicks. randomTicks() forces random ticks until a state check passes,
 * so growth tests don't wait on chance.
 */
package net.raltetro.idiotsgardenmod.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;
import net.raltetro.idiotsgardenmod.block.custom.CoupangBoxBlock;
import net.raltetro.idiotsgardenmod.block.custom.OpiumPoppyBlock;
import net.raltetro.idiotsgardenmod.block.custom.OpiumPoppyCycle;
import net.raltetro.idiotsgardenmod.block.custom.WeedCropBlock;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.game.ModGameRules;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.item.custom.BladderItem;
import net.raltetro.idiotsgardenmod.item.custom.RocketDeliveryItem;
import net.raltetro.idiotsgardenmod.worldgen.dimension.ModDimensions;

import org.junit.jupiter.api.Test;

/** Blocks B4-B8 as a player uses them: the Coupang box, energy, crafting the specials, the opium poppy. */
class BlockJobsTest extends PlayerTestBase {
    /**
     * Shared spot for most tests. place() sets the support block just below it, and any second
     * block goes 4 blocks along z so the two don't touch.
     */
    private final BlockPos at = new BlockPos(3, 63, 0);

    /** A neighbour that takes Forge energy, as another mod's machine does. */
    static class Battery extends BlockEntity {
        /**
         * Capacity and receive limit are both a million and the extract limit is 0, so the battery
         * takes whatever a generator offers in one push and gives nothing back; what stored()
         * reads is exactly what was pushed in.
         */
        final EnergyStorage energy = new EnergyStorage(1_000_000, 1_000_000, 0);

        Battery(BlockPos pos, BlockState state) {
            super(new BlockEntityType<>(Battery::new, Set.of()), pos, state);
        }

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            // The energy capability is answered whatever side is asked, so a generator finds it
            // through any face; all other capabilities fall back to BlockEntity.
            return cap == ForgeCapabilities.ENERGY ? LazyOptional.of(() -> energy).cast() : super.getCapability(cap, side);
        }
    }

    /**
     * Block whose m_142194_ returns a Battery; the tests set its default state beside a generator
     * with m_46597_ and then read the battery's energy through stored().
     */
    private static final BaseEntityBlock BATTERY = new BaseEntityBlock(BlockBehaviour.Properties.m_284310_()) {
        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new Battery(pos, state);
        }
    };

    private int stored(BlockPos pos) {
        // Reads the energy capability of the block entity at pos. -1 means that entity offers no
        // energy capability, which keeps a missing capability apart from an empty store of 0.
        return level.m_7702_(pos).getCapability(ForgeCapabilities.ENERGY).map(IEnergyStorage::getEnergyStored).orElse(-1);
    }

    /** Puts the stacks in the inventory's 2x2 grid by clicks and answers what the result slot offers. */
    private ItemStack craft(ItemStack... inputs) {
        // f_36095_ is the player's own inventory menu, where slot 0 is the crafting result and
        // slots 1 to 4 are the 2x2 grid, so inputs i = 0, 1, 2 land in grid slots 1, 2 and 3.
        AbstractContainerMenu menu = player.f_36095_;
        for (int i = 0; i < inputs.length; i++) {
            // give() puts the stack in hotbar slot i and returns that slot's menu index. A left
            // PICKUP click there lifts the whole stack onto the cursor, and the next click drops
            // all of it into grid slot 1 + i. The grid has to start empty, or that second click
            // would meet whatever is already there.
            menu.clicked(give(menu, i, inputs[i]), 0, ClickType.PICKUP, player);
            menu.clicked(1 + i, 0, ClickType.PICKUP, player);
        }
        // Only reads the result slot; nothing is taken, so the inputs stay in the grid until a
        // test clicks slot 0 or clears the menu.
        return slot(menu, 0);
    }

    /**
     * A named box is filled by quick-moving five items from the hotbar, which flips EMPTY to
     * false, and the menu is closed before the block is broken. The single drop has to keep the
     * name, show the count in a tooltip line ending in " x5", and, once placed again, bring back
     * the five items in slot 0 along with the non-empty state.
     */
    @Test
    void brokenCoupangBoxKeepsItsItemsAndName() {
        ItemStack box = new ItemStack(ModBlocks.COUPANG_BOX.get());
        box.m_41714_(Component.m_237113_("Gift"));
        place(box, at, STONE);
        assertTrue(level.m_8055_(at).m_61143_(CoupangBoxBlock.EMPTY));
        AbstractContainerMenu menu = open(at);
        menu.clicked(give(menu, 0, Items.f_42415_, 5), 0, ClickType.QUICK_MOVE, player);
        assertFalse(level.m_8055_(at).m_61143_(CoupangBoxBlock.EMPTY));
        player.closeContainer();
        assertTrue(player.gameMode.destroyBlock(at));
        List<ItemStack> drops = dropsAt(at);
        assertEquals(1, drops.size());
        ItemStack dropped = drops.get(0);
        assertEquals("Gift", dropped.m_41786_().getString());
        assertTrue(dropped.getTooltipLines(player, TooltipFlag.NORMAL).stream().anyMatch(line -> line.getString().endsWith(" x5")));
        place(dropped, at, STONE);
        assertFalse(level.m_8055_(at).m_61143_(CoupangBoxBlock.EMPTY));
        assertEquals(5, slot(open(at), 0).m_41613_());
    }

    @Test
    void generatorsPushTheirEnergyIntoNeighbours() {
        ItemStack sheep = new ItemStack(ModBlocks.ELECTRIC_SHEEP.get());
        sheep.m_41698_("BlockEntityTag").m_128405_("SheepCount", 3);
        place(sheep, at, STONE);
        BlockPos rng = place(ModBlocks.RANDOM_NUMBER_GENERATOR, at.m_7918_(0, 0, 4));
        level.m_46597_(rng.m_7494_(), BATTERY.m_49966_());
        // The sheep has no neighbour yet, so after ten ticks it keeps all it made: with SheepCount
        // 3 that is 30, which fits one unit per sheep per tick.
        game.tick(10);
        assertEquals(30, stored(at));
        level.m_46597_(at.m_121945_(Direction.EAST), BATTERY.m_49966_());
        // The east battery arrives after tick 10. Nine more ticks (19 in all) still give the
        // battery above the random number generator nothing, so the next tick is the first push
        // for both generators.
        game.tick(9);
        assertEquals(0, stored(rng.m_7494_()));
        game.tick(1);
        // On tick 20 the sheep sends its whole store, 3 × 20 = 60, to the east battery and drops
        // to 0; the random number generator sends at most 255 and keeps nothing.
        assertEquals(0, stored(at));
        assertEquals(60, stored(at.m_121945_(Direction.EAST)));
        assertTrue(stored(rng.m_7494_()) <= 255);
        assertEquals(0, stored(rng));
        // 200 more ticks end on tick 220. By the assert message that is eleven rolls, one every 20
        // ticks from tick 20, and the check fails only if all eleven come out 0.
        game.tick(200);
        assertTrue(stored(rng.m_7494_()) > 0, "eleven rolls of 0..255 are all 0 once in 256^11");
    }

    @Test
    void anElectricSheepMinedWithAPickaxeKeepsItsSheep() {
        ItemStack sheep = new ItemStack(ModBlocks.ELECTRIC_SHEEP.get());
        // The count set in BlockEntityTag has to survive both placing and mining with f_42390_,
        // and it comes back in the drop's own BlockEntityTag.
        sheep.m_41698_("BlockEntityTag").m_128405_("SheepCount", 3);
        place(sheep, at, STONE);
        mine(at, Items.f_42390_);
        assertEquals(3, dropsAt(at).get(0).m_41737_("BlockEntityTag").m_128451_("SheepCount"));
    }

    @Test
    void anOreGivesItsGemToTheRightTierAndNothingToAWoodenPickaxe() {
        // Mining with f_42422_ yields no drop and mining with f_42390_ yields exactly one
        // TITANITE; the second place() reuses the same spot after the first ore has been mined
        // away.
        mine(place(ModBlocks.TITANITE_ORE, at), Items.f_42422_);
        assertTrue(dropsAt(at).isEmpty());
        mine(place(ModBlocks.TITANITE_ORE, at), Items.f_42390_);
        ItemStack gem = dropsAt(at).get(0);
        assertTrue(gem.m_150930_(ModItems.TITANITE.get()) && gem.m_41613_() == 1);
    }

    @Test
    void craftingCoupangBoxWithFireworkRocketGivesARocketHoldingTheItems() {
        ItemStack box = new ItemStack(ModBlocks.COUPANG_BOX.get());
        // The box's saved item list has an empty first slot and five items in the second. The test
        // expects getStoredItems(result).get(0) to be those five, so the rocket's list has to
        // begin with them.
        ContainerHelper.m_18976_(box.m_41698_("BlockEntityTag"), NonNullList.m_122783_(ItemStack.f_41583_, new ItemStack(Items.f_42415_, 5)), true);
        ItemStack result = craft(box, new ItemStack(Items.f_42688_));
        assertTrue(result.m_150930_(ModItems.ROCKET_DELIVERY.get()));
        ItemStack stored = RocketDeliveryItem.getStoredItems(result).get(0);
        assertTrue(stored.m_150930_(Items.f_42415_));
        assertEquals(5, stored.m_41613_());
        // Taking the result with a click on slot 0 has to hand the rocket to the cursor and use up
        // both grid inputs.
        player.f_36095_.clicked(0, 0, ClickType.PICKUP, player);
        assertTrue(player.f_36095_.getCarried().m_150930_(ModItems.ROCKET_DELIVERY.get()));
        assertTrue(slot(player.f_36095_, 1).m_41619_() && slot(player.f_36095_, 2).m_41619_());
    }

    @Test
    void fireCooksWhatAFurnaceSmeltsInUnder1200Ticks() {
        // By the test name, f_42461_ is something a furnace smelts in under 1200 ticks, so fire in
        // the grid beside it has to give f_42460_.
        assertTrue(craft(new ItemStack(ModItems.FIRE.get()), new ItemStack(Items.f_42461_)).m_150930_(Items.f_42460_));
    }

    @Test
    void craftingSpecialsFollowTheirRules() {
        RecipeManager recipes = game.server().getRecipeManager();
        List<Recipe<?>> all = new ArrayList<>(recipes.getRecipes());
        // Adds a smelting recipe with a cooking time of 1200, the limit named in the other fire
        // test, so fire has to refuse it while the epic spark still cooks it.
        all.add(new SmeltingRecipe(ResourceLocation.fromNamespaceAndPath("test", "slow"), "", Ingredient.m_43929_(Items.f_42594_),
                new ItemStack(Items.f_41832_), 0.0F, 1200));
        recipes.replaceRecipes(all);
        assertTrue(craft(new ItemStack(ModItems.FIRE.get()), new ItemStack(Items.f_42594_)).m_41619_(), "1200 ticks is too slow for fire");
        // m_6877_ is called on the inventory menu between crafts. craft() needs an empty grid,
        // because its clicks would otherwise meet the last inputs.
        player.f_36095_.m_6877_(player);
        assertTrue(craft(new ItemStack(ModItems.EPIC_SPARK.get()), new ItemStack(Items.f_42594_)).m_150930_(Items.f_41832_));
        player.f_36095_.m_6877_(player);
        // Two fires with one cookable item have to give no result, and a bladder crafted with a
        // water block has to hold 32 water.
        assertTrue(craft(new ItemStack(ModItems.FIRE.get()), new ItemStack(ModItems.FIRE.get()), new ItemStack(Items.f_42461_)).m_41619_());
        player.f_36095_.m_6877_(player);
        ItemStack bladder = craft(new ItemStack(ModItems.BLADDER.get()), new ItemStack(ModItems.WATER_BLOCK.get()));
        assertEquals(32, BladderItem.getWater(bladder));
    }

    /**
     * Valid only while an opium poppy stands at the shared spot, since m_61143_ needs the property
     * to be on the state.
     */
    private OpiumPoppyCycle cycle() {
        return level.m_8055_(at).m_61143_(OpiumPoppyBlock.OPIUM_POPPY_CYCLE);
    }

    /** At most n random ticks as the server gives them, until the block's state passes the test. */
    private void randomTicks(BlockPos pos, int n, Predicate<BlockState> until) {
        // The state is tested before each tick, so a state that already passes gets no tick at
        // all, and state -> false gives exactly n ticks. level.f_46441_ is the level's own random
        // source, so the number of ticks used varies from run to run, and n is only the cap.
        for (int i = 0; i < n && !until.test(level.m_8055_(pos)); i++) {
            level.m_8055_(pos).randomTick(level, pos, level.f_46441_);
        }
    }

    @Test
    void opiumPoppyFruitsIsShearedDriesAndGivesRawOpium() {
        place(new ItemStack(ModBlocks.OPIUM_POPPY.get()), at, Blocks.f_50440_.m_49966_());
        // Random ticks go on until the poppy leaves FLOWERING, at most 500; it then has to be
        // FRUITING and no later stage.
        randomTicks(at, 500, state -> cycle() != OpiumPoppyCycle.FLOWERING);
        assertEquals(OpiumPoppyCycle.FRUITING, cycle());
        // A click with an empty hand leaves the pods alone, while shears (f_42574_) cut them to
        // SHEARED.
        click(at, ItemStack.f_41583_);
        assertEquals(OpiumPoppyCycle.FRUITING, cycle(), "only shears cut the pods");
        click(at, new ItemStack(Items.f_42574_));
        assertEquals(OpiumPoppyCycle.SHEARED, cycle());
        // Exactly one random tick has to dry the sheared pods.
        randomTicks(at, 1, state -> false);
        assertEquals(OpiumPoppyCycle.DRIED, cycle());
        // An empty-hand click on the dried poppy harvests it: it goes back to FLOWERING and raw
        // opium drops nearby.
        click(at, ItemStack.f_41583_);
        assertEquals(OpiumPoppyCycle.FLOWERING, cycle());
        assertTrue(dropsAt(at).stream().anyMatch(stack -> stack.m_150930_(ModItems.RAW_OPIUM.get())));
    }

    @Test
    void weedBreaksOnlyOnMoistFarmlandAndDropsLeavesWhenGrown() {
        BlockPos wet = at.m_7918_(0, 0, 4);
        place(new ItemStack(ModItems.WEED_SEED.get()), at, Blocks.f_50093_.m_49966_());
        // The second seed goes on farmland with f_53243_ set to 7, while the first keeps the
        // default farmland state.
        place(new ItemStack(ModItems.WEED_SEED.get()), wet, Blocks.f_50093_.m_49966_().m_61124_(FarmBlock.f_53243_, 7));
        // The weed on the wet farmland has to turn to air within 200 random ticks.
        randomTicks(wet, 200, BlockState::m_60795_);
        assertTrue(level.m_8055_(wet).m_60795_());
        randomTicks(at, 50, BlockState::m_60795_);
        // The cast fails unless the weed on the dry farmland is still there after 50 random ticks,
        // so it also checks that only moist farmland breaks it.
        WeedCropBlock weed = (WeedCropBlock) level.m_8055_(at).m_60734_();
        // The weed jumps straight to its maximum age, m_7419_, so that breaking it gives the grown
        // drops.
        level.m_46597_(at, weed.getStateForAge(weed.m_7419_()));
        player.gameMode.destroyBlock(at);
        assertTrue(dropsAt(at).stream().anyMatch(stack -> stack.m_150930_(ModItems.WEED_LEAF.get())));
    }

    /** Moves the player into the block and lets one tick pass. */
    private void stepInto(BlockPos pos) {
        // Centres the player on the block in x and z, at the block's base height, so the one tick
        // counts as standing inside it.
        player.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        game.tick(1);
    }

    @Test
    void poisonPlantsHurtWhoWalksIntoThem() {
        place(new ItemStack(ModBlocks.BLUE_ROSE_BUSH.get()), at, Blocks.f_50440_.m_49966_());
        stepInto(at);
        assertTrue(player.m_21023_(ModEffects.QUICKSILVER_POISON.get()));
        BlockPos coral = at.m_7918_(0, 0, 4);
        place(ModBlocks.POSION_FIRE_CORAL, coral);
        // The player still has the rose bush's effect here, so these asserts check only what the
        // coral adds: effect f_19614_ and m_6060_.
        stepInto(coral);
        assertTrue(player.m_21023_(MobEffects.f_19614_));
        assertTrue(player.m_6060_());
    }

    @Test
    void orangePortalTakesPlayersToTheOrangeLevelOnlyWhenEnabled() {
        level.m_46597_(at, ModBlocks.ORANGE_PORTAL.get().m_49966_());
        stepInto(at);
        // With the game rule off, the player stays in the same level after a tick in the portal.
        assertSame(level, player.m_9236_());
        // Turning on ENABLE_ORANGE_PORTAL in the level's rules is enough; the next tick in the
        // portal moves the player to ORANGE_LEVEL.
        level.m_46469_().getRule(ModGameRules.ENABLE_ORANGE_PORTAL).set(true);
        stepInto(at);
        assertEquals(ModDimensions.ORANGE_LEVEL, player.m_9236_().m_46472_());
    }

    @Test
    void safetyBlockLetsPlayersThroughButHoldsOtherEntities() {
        BlockPos floor = player.m_20183_().m_7495_();
        level.m_46597_(floor, ModBlocks.SAFETY_BLOCK.get().m_49966_());
        ItemEntity item = new ItemEntity(level, floor.m_123341_() + 0.5, floor.m_123342_() + 1, floor.m_123343_() + 0.5, new ItemStack(Items.f_42415_));
        level.m_7967_(item);
        game.tick(20);
        // After 20 ticks the player has sunk below the safety block's top face, while the item
        // entity still rests on it, within 1.0E-6.
        assertTrue(player.m_20186_() < floor.m_123342_() + 1);
        assertEquals(floor.m_123342_() + 1, item.m_20186_(), 1.0E-6);

        BlockPos high = floor.m_7918_(4, 3, 0);
        // The second part puts ADULT_ONLY_BLOCK 3 up and 4 along x, with the player, an adult
        // zombie and a baby zombie on it. The player and the adult have to fall through, and only
        // the baby is held.
        level.m_46597_(high, ModBlocks.ADULT_ONLY_BLOCK.get().m_49966_());
        player.m_6034_(high.m_123341_() + 0.5, high.m_123342_() + 1, high.m_123343_() + 0.5);
        Zombie adult = zombieOn(high, false);
        Zombie baby = zombieOn(high, true);
        game.tick(20);
        assertTrue(player.m_20186_() < high.m_123342_() && adult.m_20186_() < high.m_123342_());
        assertEquals(high.m_123342_() + 1, baby.m_20186_(), 1.0E-6);
    }

    private Zombie zombieOn(BlockPos pos, boolean baby) {
        // The zombie is made from the entity type, set to baby or not, given m_21557_(true) and
        // centred on the block's top before it joins the level.
        Zombie zombie = EntityType.f_20501_.m_20615_(level);
        zombie.setBaby(baby);
        zombie.m_21557_(true);
        zombie.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);
        level.m_7967_(zombie);
        return zombie;
    }
}
