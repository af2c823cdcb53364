/*
 * Checks what mod loading leaves in place once a game is started. It covers entry counts in the
 * vanilla registries, single registrations looked up by id, the common config and game rule
 * defaults, creative tab contents, and mob attributes and spawn rules. It also covers the network
 * and brewing set up in common setup, client renderers, screens, item properties, particles and
 * dimension effects, data-driven world content, and fame surviving a respawn. Each test starts its
 * own game with Launcher.start(). modEntries counts a registry's ids in the mod's namespace, and
 * mod() builds ids in it.
 */
package net.raltetro.idiotsgardenmod.start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.client.DimensionSpecialEffectsManager;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.Launcher;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.client.ClientBeeData;
import net.raltetro.idiotsgardenmod.client.OrangeDimensionSpecialEffects;
import net.raltetro.idiotsgardenmod.config.ModCommonConfig;
import net.raltetro.idiotsgardenmod.entity.ModEntities;
import net.raltetro.idiotsgardenmod.fame.PlayerFameProvider;
import net.raltetro.idiotsgardenmod.game.ModGameRules;
import net.raltetro.idiotsgardenmod.inventory.ModMenuTypes;
import net.raltetro.idiotsgardenmod.item.ModCreativeModTabs;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.network.BeeTypeSyncPacket;
import net.raltetro.idiotsgardenmod.network.ModNetwork;
import net.raltetro.idiotsgardenmod.particle.ModParticleTypes;
import net.raltetro.idiotsgardenmod.player.BeeType;
import net.raltetro.idiotsgardenmod.recipe.ModRecipeTypes;
import net.raltetro.idiotsgardenmod.util.ModDamageTypes;
import net.raltetro.idiotsgardenmod.worldgen.ModChunkGenerators;
import net.raltetro.idiotsgardenmod.worldgen.ModFeatures;
import net.raltetro.idiotsgardenmod.worldgen.dimension.ModDimensions;
import net.raltetro.idiotsgardenmod.worldgen.dimension.OrangeIslandChunkGenerator;
import net.raltetro.idiotsgardenmod.worldgen.structure.ModStructureTypes;

class LoadingJobsTest {
    /**
     * Counts keys whose m_135827_() equals the mod's id string, so vanilla entries in the same
     * registry are left out of the counts.
     */
    private static long modEntries(MappedRegistry<?> registry) {
        return registry.keySet().stream().filter(id -> id.m_135827_().equals("idiotsgardenmod")).count();
    }

    private static ResourceLocation mod(String path) {
        return ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", path);
    }

    @Test
    void l1RegistrationFillsTheRegistriesConfigAndGameRules() {
        Launcher launcher = Launcher.start();
        // 183 in ModItems + 51 block items made by ModBlocks
        assertEquals(234, modEntries(BuiltInRegistries.ITEM));
        // 53 blocks against the 51 block items counted above is 2 more blocks than block items.
        assertEquals(53, modEntries(BuiltInRegistries.BLOCK));
        assertEquals(9, modEntries(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(4, modEntries(BuiltInRegistries.MENU));
        assertEquals(10, modEntries(BuiltInRegistries.MOB_EFFECT));
        assertEquals(2, modEntries(BuiltInRegistries.ENCHANTMENT));
        assertEquals(9, modEntries(BuiltInRegistries.SOUND_EVENT));
        assertEquals(7, modEntries(BuiltInRegistries.PARTICLE_TYPE));
        assertEquals(3, modEntries(BuiltInRegistries.RECIPE_TYPE));
        // The lookups below compare by identity, so they pass only if the registry holds the very
        // object the mod's fields hold.
        assertSame(ModFeatures.METEORITE.get(), BuiltInRegistries.FEATURE.get(mod("meteorite")));
        assertSame(OrangeIslandChunkGenerator.CODEC, BuiltInRegistries.CHUNK_GENERATOR.get(mod("orange_islands")));
        assertSame(ModStructureTypes.HIGHWAY_PIECE.get(), BuiltInRegistries.STRUCTURE_PIECE.get(mod("highway_piece")));
        // The generator entry registered under ModChunkGenerators is
        // OrangeIslandChunkGenerator.CODEC itself, so both sides of this check are the same
        // object.
        assertSame(ModChunkGenerators.ORANGE_ISLANDS.get(), OrangeIslandChunkGenerator.CODEC);

        // Takes the first config of the first loaded mod, which relies on this mod being the one
        // loaded and on COMMON being its first config.
        ModConfig config = launcher.mods().get(0).getConfigs().get(0);
        assertEquals(ModConfig.Type.COMMON, config.type());
        assertSame(ModCommonConfig.SPEC, config.spec());
        assertTrue(ModCommonConfig.SPIDER_FROM_GRASS.get());
        // Defaults in a new world: the orange portal rule is off and the cash drop scale is 1. The
        // portal test in WorldJobsTest switches the rule on before using the portal.
        assertFalse(launcher.overworld().m_46469_().m_46207_(ModGameRules.ENABLE_ORANGE_PORTAL));
        assertEquals(1, launcher.server().getGameRules().m_46215_(ModGameRules.MOB_CASH_DROP_SCALE));
    }

    @Test
    void l2CreativeTabsListTheModItemsAndTheSpawnEggs() {
        Launcher.start();
        List<ItemStack> modTab = ModCreativeModTabs.TUTORIAL_TAB.get().getDisplayItems();
        // The first display item is the opium poppy's block item, which fixes where the tab's
        // order begins.
        assertSame(ModBlocks.OPIUM_POPPY.get().m_5456_(), modTab.get(0).m_41720_());
        assertTrue(modTab.stream().anyMatch(stack -> stack.m_150930_(ModItems.QUICKSILVER.get())));
        List<Item> eggs = BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.f_256731_.location()).getDisplayItems()
                .stream().map(ItemStack::m_41720_).toList();
        // Comparing whole lists checks both membership and order: exactly these four eggs, in this
        // order, make up that tab.
        assertEquals(List.of(ModItems.TOFU_SLIME_SPAWN_EGG.get(), ModItems.FURRY_SPAWN_EGG.get(),
                ModItems.GIANT_SPAWN_EGG.get(), ModItems.FLASHER_SPAWN_EGG.get()), eggs);
    }

    @Test
    void l3MobsGetTheirAttributesAndSpawnPlacements() {
        Launcher launcher = Launcher.start();
        assertTrue(DefaultAttributes.hasSupplier(ModEntities.TOFU_SLIME.get()));
        // Base values come from the registered attribute suppliers rather than a spawned mob, so
        // they show what the mod's builders set: 50 for the furry and 6 for the flasher.
        assertEquals(50.0D, DefaultAttributes.getSupplier(ModEntities.FURRY.get()).getBaseValue(Attributes.f_22276_));
        assertEquals(6.0D, DefaultAttributes.getSupplier(ModEntities.FLASHER.get()).getBaseValue(Attributes.f_22281_));
        assertTrue(DefaultAttributes.hasSupplier(ModEntities.GIANT.get()));
        // The furry's check below uses (0, 63, 0), a position inside the danger zone.
        assertEquals(SpawnPlacements.Type.ON_GROUND, SpawnPlacements.getPlacementType(ModEntities.GIANT.get()));
        // the furry's own rule: never inside the danger zone around spawn
        assertFalse(SpawnPlacements.checkSpawnRules(ModEntities.FURRY.get(), launcher.overworld(), MobSpawnType.NATURAL,
                new BlockPos(0, 63, 0), launcher.overworld().m_213780_()));
    }

    @Test
    void l4CommonSetupRegistersTheNetworkAndTheOpiumBrewing() {
        Launcher launcher = Launcher.start();
        ServerPlayer player = launcher.login("Brewer");
        // The client value is reset first, so NINJA afterwards can only come from this packet,
        // which shows the channel was registered during common setup.
        ClientBeeData.setBeeType(BeeType.BASIC);
        ModNetwork.sendToClient(new BeeTypeSyncPacket(BeeType.NINJA), player);
        assertEquals(BeeType.NINJA, ClientBeeData.getBeeType());
        // A water bottle plus raw opium, put through the Forge brewing lookup, gives the unrefined
        // tincture.
        ItemStack water = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_);
        assertSame(ModItems.UNREFINED_OPIUM_TINCTURE.get(),
                BrewingRecipeRegistry.getOutput(water, new ItemStack(ModItems.RAW_OPIUM.get())).m_41720_());
    }

    @Test
    void l5ClientSetupRegistersRenderersScreensPropertiesParticlesAndEffects() {
        ServerPlayer player = Launcher.start().login("Steve");
        Minecraft minecraft = Minecraft.m_91087_();
        // Each mod entity type needs a renderer, each menu type a screen constructor, and each
        // particle type a particle made at (0, 64, 0). The cast assumes every mod particle type is
        // its own ParticleOptions; any other kind would throw ClassCastException.
        ModEntities.ENTITY_TYPES.getEntries().forEach(type -> assertNotNull(minecraft.entityRenderers.get(type.get())));
        ModMenuTypes.MENU_TYPES.getEntries().forEach(menu -> assertNotNull(MenuScreens.getConstructor(menu.get())));
        ModParticleTypes.PARTICLE_TYPES.getEntries().forEach(type ->
                assertNotNull(minecraft.particleEngine.createParticle((ParticleOptions) type.get(), 0, 64, 0, 0, 0, 0)));
        Item box = ModBlocks.COUPANG_BOX.get().m_5456_();
        // A fresh box stack reads 1.0 for empty even with no level and no entity.
        assertEquals(1.0F, ItemProperties.getProperty(box, mod("empty")).call(new ItemStack(box), null, null, 0));
        ItemStack ball = new ItemStack(ModItems.SOCCER_BALL.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, ball);
        // spining depends on the holder, so the player is passed in: it reads 0 before the ball is
        // used through the game mode and 1 after.
        assertEquals(0.0F, ItemProperties.getProperty(ball.m_41720_(), mod("spining")).call(ball, null, player, 0));
        player.gameMode.useItem(player, player.serverLevel(), ball, InteractionHand.MAIN_HAND);
        assertEquals(1.0F, ItemProperties.getProperty(ball.m_41720_(), mod("spining")).call(ball, null, player, 0));
        ItemStack straw = new ItemStack(ModItems.STRAW.get());
        assertEquals(0.0F, ItemProperties.getProperty(straw.m_41720_(), mod("pulling")).call(straw, null, player, 0));
        // pulling on the straw turns from 0 to 1 after the player's m_36335_() is given the straw
        // with 20.
        player.m_36335_().m_41524_(straw.m_41720_(), 20);
        assertEquals(1.0F, ItemProperties.getProperty(straw.m_41720_(), mod("pulling")).call(straw, null, player, 0));
        assertInstanceOf(OrangeDimensionSpecialEffects.class, DimensionSpecialEffectsManager.getForType(mod("orange")));
    }

    @Test
    void aFreshWorldHasTheModsDamageTypesRecipesAdvancementsAndOrangeLevel() {
        Launcher launcher = Launcher.start();
        // These come from data loaded with the world, so they need a started server: the pale
        // source's message id, exactly one filtering recipe, the make_counterfeit_money entry, and
        // -64 from the orange level's m_141937_(), the void height used in WorldJobsTest.
        assertEquals("pale", ModDamageTypes.getDamageSource(launcher.overworld(), ModDamageTypes.PALE).getMsgId());
        assertEquals(1, launcher.server().getRecipeManager().m_44013_(ModRecipeTypes.FILTERING.get()).size());
        assertNotNull(launcher.server().m_129889_().m_136041_(mod("make_counterfeit_money")));
        assertEquals(-64, launcher.level(ModDimensions.ORANGE_LEVEL).m_141937_());
    }

    @Test
    void respawningAfterDeathCopiesTheFameIntoTheNewPlayer() {
        Launcher launcher = Launcher.start();
        ServerPlayer player = launcher.login("Dev");
        // 3 fame is added before the respawn; respawn with false is the after-death case named in
        // the test, and it returns a new player object.
        player.getCapability(PlayerFameProvider.PLAYER_FAME).ifPresent(fame -> fame.addFame(3));
        ServerPlayer respawned = launcher.server().m_6846_().respawn(player, false);
        assertEquals(player.m_20148_(), respawned.m_20148_());
        // The new object must keep the m_20148_() value and hold the 3 fame; orElse(0) makes a
        // missing capability fail the check instead of throwing.
        assertEquals(3, respawned.getCapability(PlayerFameProvider.PLAYER_FAME).map(fame -> fame.getFame()).orElse(0));
    }
}
