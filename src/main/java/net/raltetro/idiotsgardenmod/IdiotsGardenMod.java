/*
 * Mod entry point. The constructor, run once at load, puts each registry holder and setup listener
 * on the mod event bus, registers the common config and hooks the gameplay handlers onto the Forge
 * game bus. Common setup then registers networking and a brewing recipe on the main thread. The
 * client-only nested subscriber binds entity renderers, menu screens, item model properties,
 * particle providers and the orange dimension's sky effects. These later steps call .get() on
 * registered objects, so they depend on the constructor having attached those registries to the
 * bus first.
 */
package net.raltetro.idiotsgardenmod;

import com.mojang.logging.LogUtils;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.GiantMobRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.block.entity.CoupangBoxBlockEntity;
import net.raltetro.idiotsgardenmod.block.entity.ModBlockEntities;
import net.raltetro.idiotsgardenmod.client.OrangeDimensionSpecialEffects;
import net.raltetro.idiotsgardenmod.client.renderer.FlasherRenderer;
import net.raltetro.idiotsgardenmod.client.renderer.FurryRenderer;
import net.raltetro.idiotsgardenmod.client.renderer.GooTileRenderer;
import net.raltetro.idiotsgardenmod.client.renderer.TofuSlimeRenderer;
import net.raltetro.idiotsgardenmod.client.screen.CounterfeitMoneyFactoryScreen;
import net.raltetro.idiotsgardenmod.client.screen.CoupangBoxScreen;
import net.raltetro.idiotsgardenmod.client.screen.FilteringMachineScreen;
import net.raltetro.idiotsgardenmod.client.screen.RefrigeratorScreen;
import net.raltetro.idiotsgardenmod.config.ModCommonConfig;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.enchantment.ModEnchantments;
import net.raltetro.idiotsgardenmod.entity.ModEntities;
import net.raltetro.idiotsgardenmod.entity.custom.FlasherEntity;
import net.raltetro.idiotsgardenmod.entity.custom.FurryEntity;
import net.raltetro.idiotsgardenmod.entity.custom.GiantEntity;
import net.raltetro.idiotsgardenmod.entity.custom.SoccerBallEntity;
import net.raltetro.idiotsgardenmod.entity.custom.TofuSlimeEntity;
import net.raltetro.idiotsgardenmod.game.ModGameRules;
import net.raltetro.idiotsgardenmod.inventory.ModMenuTypes;
import net.raltetro.idiotsgardenmod.item.ModCreativeModTabs;
import net.raltetro.idiotsgardenmod.item.ModItems;
import net.raltetro.idiotsgardenmod.network.ModNetwork;
import net.raltetro.idiotsgardenmod.particle.ModParticleTypes;
import net.raltetro.idiotsgardenmod.particle.custom.OrangeParticles;
import net.raltetro.idiotsgardenmod.particle.custom.SoftTofuParticles;
import net.raltetro.idiotsgardenmod.particle.custom.WoundParticles;
import net.raltetro.idiotsgardenmod.recipe.ModRecipeSerializers;
import net.raltetro.idiotsgardenmod.recipe.ModRecipeTypes;
import net.raltetro.idiotsgardenmod.sound.ModSounds;
import net.raltetro.idiotsgardenmod.util.BetterBrewingRecipe;
import net.raltetro.idiotsgardenmod.worldgen.ModChunkGenerators;
import net.raltetro.idiotsgardenmod.worldgen.ModFeatures;
import net.raltetro.idiotsgardenmod.worldgen.structure.ModStructureTypes;

import org.slf4j.Logger;

@Mod(IdiotsGardenMod.MOD_ID)
public class IdiotsGardenMod {
      /**
       * Namespace for every ResourceLocation built below, and the modid the event-bus subscriber
       * annotations use to find this mod.
       */
      public static final String MOD_ID = "idiotsgardenmod";
      // Directly reference a slf4j logger
      public static final Logger LOGGER = LogUtils.getLogger();

      /**
       * Lifecycle events such as common setup, attribute creation and spawn placement fire on the
       * mod bus, so those listeners are added here by method reference. Gameplay events go through
       * MinecraftForge.EVENT_BUS instead.
       */
      public IdiotsGardenMod(FMLJavaModLoadingContext context) {
            IEventBus modEventBus = context.getModEventBus();
            modEventBus.addListener(this::commonSetup);
            // setup is a second listener for the same FMLCommonSetupEvent as commonSetup, so both
            // run in the common setup phase.
            modEventBus.addListener(this::setup);
            modEventBus.addListener(this::addCreative);
            modEventBus.addListener(this::registerEntityAttributes);
            modEventBus.addListener(this::registerSpawnPlacements);
            // The values in ModCommonConfig.SPEC are loaded as a COMMON config, which applies on
            // both client and server.
            context.registerConfig(ModConfig.Type.COMMON, ModCommonConfig.SPEC);
            // Each holder gets the mod bus so its entries are created in the registry phase. The
            // methods below that call .get() on ModItems, ModEntities, ModMenuTypes and the others
            // need this to have happened first.
            ModCreativeModTabs.register(modEventBus);
            ModItems.register(modEventBus);
            ModBlocks.register(modEventBus);
            ModEnchantments.register(modEventBus);
            ModBlockEntities.register(modEventBus);
            ModMenuTypes.register(modEventBus);
            ModEffects.register(modEventBus);
            ModEntities.register(modEventBus);
            ModParticleTypes.register(modEventBus);
            ModSounds.register(modEventBus);
            ModRecipeTypes.register(modEventBus);
            ModRecipeSerializers.register(modEventBus);
            ModFeatures.register(modEventBus);
            ModChunkGenerators.register(modEventBus);
            ModStructureTypes.register(modEventBus);
            // Unlike the registry holders, game rules take no bus and are set up by a plain init
            // call.
            ModGameRules.init();
            // Puts this instance on the game bus so @SubscribeEvent instance methods such as
            // onServerStarting are found.
            MinecraftForge.EVENT_BUS.register(this);
            // The ModEventHandlers constructor registers every gameplay handler itself, so
            // building it here is what makes them live.
            MinecraftForge.EVENT_BUS.register(new ModEventHandlers());
      }

      private void commonSetup(final FMLCommonSetupEvent event) {
            // enqueueWork holds ModNetwork registration until after the parallel setup dispatch
            // and runs it on the main thread.
            event.enqueueWork(ModNetwork::register);
      }

      private void addCreative(BuildCreativeModeTabContentsEvent event) {
            if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            }
            // Only the second tab key checked gets content: the four spawn eggs, in this order.
            // The first tab check adds nothing.
            if (event.getTabKey() == CreativeModeTabs.f_256731_) {
                  event.accept(ModItems.TOFU_SLIME_SPAWN_EGG);
                  event.accept(ModItems.FURRY_SPAWN_EGG);
                  event.accept(ModItems.GIANT_SPAWN_EGG);
                  event.accept(ModItems.FLASHER_SPAWN_EGG);
            }
      }

      /**
       * Every entity type here needs an attribute map before it can be created. The builder from
       * each createAttributes (or GiantEntity.m_32796_) is finished with m_22265_ and bound to its
       * type.
       */
      private void registerEntityAttributes(EntityAttributeCreationEvent event) {
            event.put(ModEntities.TOFU_SLIME.get(), TofuSlimeEntity.createAttributes().m_22265_());
            event.put(ModEntities.FURRY.get(), FurryEntity.createAttributes().m_22265_());
            event.put(ModEntities.GIANT.get(), net.raltetro.idiotsgardenmod.entity.custom.GiantEntity.m_32796_().m_22265_());
            event.put(ModEntities.FLASHER.get(), FlasherEntity.createAttributes().m_22265_());
      }

      private void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
            // REPLACE drops any spawn predicate already on the entity type rather than AND- or
            // OR-ing with it, so the custom check alone decides. Every type is ground-placed, with
            // height taken from the motion-blocking map that ignores leaves. TOFU_SLIME gets
            // attributes above but no placement here.
            event.register(
                        ModEntities.FURRY.get(),
                        SpawnPlacements.Type.ON_GROUND,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                        FurryEntity::checkFurrySpawnRules,
                        SpawnPlacementRegisterEvent.Operation.REPLACE);
            event.register(
                        ModEntities.GIANT.get(),
                        SpawnPlacements.Type.ON_GROUND,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                        GiantEntity::checkGiantSpawnRules,
                        SpawnPlacementRegisterEvent.Operation.REPLACE);
            event.register(
                        ModEntities.FLASHER.get(),
                        SpawnPlacements.Type.ON_GROUND,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                        FlasherEntity::checkFlasherSpawnRules,
                        SpawnPlacementRegisterEvent.Operation.REPLACE);
      }

      // You can use SubscribeEvent and let the Event Bus discover methods to call
      @SubscribeEvent
      public void onServerStarting(ServerStartingEvent event) {
      }

      // You can use EventBusSubscriber to automatically register all static methods
      // in the class annotated with @SubscribeEvent
      @Mod.EventBusSubscriber(modid = IdiotsGardenMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
      public static class ClientModEvents {
            /**
             * Renderers are bound right away in the event, but screen and item-property
             * registration is deferred to the main thread through enqueueWork.
             */
            @SubscribeEvent
            public static void onClientSetup(FMLClientSetupEvent event) {
                  // The four projectile-style entities use ThrownItemRenderer, so each is drawn as
                  // a flat item sprite and not as a model.
                  EntityRenderers.m_174036_(ModEntities.SOFT_TOFU_PROJECTILE.get(), ThrownItemRenderer::new);
                  EntityRenderers.m_174036_(ModEntities.LUCKY_EGG_PROJECTILE.get(), ThrownItemRenderer::new);
                  EntityRenderers.m_174036_(ModEntities.LUCKY_EGG_LOOT_PROJECTILE.get(), ThrownItemRenderer::new);
                  EntityRenderers.m_174036_(ModEntities.SOCCER_BALL.get(), ThrownItemRenderer::new);
                  EntityRenderers.m_174036_(ModEntities.TOFU_SLIME.get(), TofuSlimeRenderer::new);
                  EntityRenderers.m_174036_(ModEntities.FURRY.get(), FurryRenderer::new);
                  // GiantMobRenderer takes a scale factor, so the giant entity is drawn at 6.0
                  // times the base model size.
                  EntityRenderers.m_174036_(ModEntities.GIANT.get(), context -> new GiantMobRenderer(context, 6.0f));
                  EntityRenderers.m_174036_(ModEntities.FLASHER.get(), FlasherRenderer::new);
                  EntityRenderers.m_174036_(ModEntities.GOO_TILE.get(), GooTileRenderer::new);
                  event.enqueueWork(() -> {
                        // Each menu type is tied to its screen constructor, so when the server
                        // opens that menu the client builds the matching screen.
                        MenuScreens.m_96206_(ModMenuTypes.COUPANG_BOX.get(), CoupangBoxScreen::new);
                        MenuScreens.m_96206_(ModMenuTypes.REFRIGERATOR.get(), RefrigeratorScreen::new);
                        MenuScreens.m_96206_(ModMenuTypes.COUNTERFEIT_MONEY_FACTORY.get(),
                                    CounterfeitMoneyFactoryScreen::new);
                        MenuScreens.m_96206_(ModMenuTypes.FILTERING_MACHINE.get(), FilteringMachineScreen::new);

                        // Registers idiotsgardenmod:empty on the box's item. If hasStoredItems
                        // reports contents in the data read by BlockItem.m_186336_, the value is
                        // 0.0F; otherwise it is 1.0F. A freshly crafted box with nothing stored
                        // therefore reads 1.0F, which lets its model switch to an empty look.
                        ItemProperties.register(ModBlocks.COUPANG_BOX.get().m_5456_(),
                                    ResourceLocation.fromNamespaceAndPath(IdiotsGardenMod.MOD_ID, "empty"),
                                    (stack, level, entity, seed) -> CoupangBoxBlockEntity.hasStoredItems(
                                                BlockItem.m_186336_(stack)) ? 0.0F : 1.0F);
                        ItemProperties.register(
                                    ModItems.SOCCER_BALL.get(),
                                    ResourceLocation.fromNamespaceAndPath(IdiotsGardenMod.MOD_ID, "spining"),
                                    (stack, level, entity, seed) -> {
                                          // A stack marked by isSpiningStack counts as spinning
                                          // wherever it is drawn, even with no holder.
                                          if (SoccerBallEntity.isSpiningStack(stack)) {
                                                return 1.0F;
                                          }
                                          // Without that mark, the same in-use test as the brush
                                          // applies, but only for a Player holder. Mobs and null
                                          // holders give 0.0F.
                                          return entity instanceof Player player
                                                      && player.m_6117_()
                                                      && player.m_21211_() == stack
                                                                  ? 1.0F
                                                                  : 0.0F;
                                    });
                        // For the straw, "pulling" is 1.0F only for a Player whose m_36335_
                        // tracker reports true for the stack's m_41720_ value. Non-player or null
                        // holders always give 0.0F.
                        ItemProperties.register(
                                    ModItems.STRAW.get(),
                                    ResourceLocation.fromNamespaceAndPath(IdiotsGardenMod.MOD_ID, "pulling"),
                                    (stack, level, entity, seed) -> entity instanceof Player player
                                                ? (player.m_36335_().m_41519_(stack.m_41720_()) ? 1.0F : 0.0F)
                                                : 0.0F);
                  });
            }

            /**
             * Each particle type is bound to a provider that receives that type's own sprite set.
             */
            @SubscribeEvent
            public static void registerParticleFactories(RegisterParticleProvidersEvent event) {
                  event.registerSpriteSet(ModParticleTypes.SOFT_TOFU.get(), SoftTofuParticles.Provider::new);
                  event.registerSpriteSet(ModParticleTypes.ORANGE.get(), OrangeParticles.Provider::new);
                  // The five wound colours share one provider class. Their different looks come
                  // from the separate sprite set each particle type gets, not from different code.
                  event.registerSpriteSet(ModParticleTypes.RED_WOUND.get(), WoundParticles.Provider::new);
                  event.registerSpriteSet(ModParticleTypes.BLUE_WOUND.get(), WoundParticles.Provider::new);
                  event.registerSpriteSet(ModParticleTypes.YELLOW_WOUND.get(), WoundParticles.Provider::new);
                  event.registerSpriteSet(ModParticleTypes.BLACK_WOUND.get(), WoundParticles.Provider::new);
                  event.registerSpriteSet(ModParticleTypes.WHITE_WOUND.get(), WoundParticles.Provider::new);
            }

            /**
             * A dimension type whose effects id is idiotsgardenmod:orange will render its sky and
             * fog through OrangeDimensionSpecialEffects.
             */
            @SubscribeEvent
            public static void registerDimensionSpecialEffects(RegisterDimensionSpecialEffectsEvent event) {
                  event.register(
                              ResourceLocation.fromNamespaceAndPath(IdiotsGardenMod.MOD_ID, "orange"),
                              new OrangeDimensionSpecialEffects());
            }
      }

      private void setup(final FMLCommonSetupEvent event) {
            event.enqueueWork(() -> {
                  // Brewing RAW_OPIUM into the potion Potions.f_43599_ yields
                  // UNREFINED_OPIUM_TINCTURE. The recipe is added inside enqueueWork, so it runs
                  // on the main thread like the network registration.
                  BrewingRecipeRegistry.addRecipe(
                              new BetterBrewingRecipe(
                                          Potions.f_43599_,
                                          ModItems.RAW_OPIUM.get(),
                                          ModItems.UNREFINED_OPIUM_TINCTURE.get()));
            });
      }
}
