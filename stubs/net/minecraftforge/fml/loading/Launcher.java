// Stand-in for the Forge 47 launcher (not the real Forge or Minecraft): does the host's part of loading a mod and starting a game.
package net.minecraftforge.fml.loading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.slf4j.Logger;

import com.mojang.authlib.GameProfile;
import com.mojang.logging.LogUtils;

import mezz.jei.library.startup.JeiStarter;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ClasspathResourceManager;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.DimensionSpecialEffectsManager;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final List<String> HOST_PACKAGES = List.of("net/minecraft/", "net/minecraftforge/", "com/mojang/", "mezz/", "org/spongepowered/");
    /** The game's classes whose static fields register its own entries, loaded first as the game's Bootstrap does. */
    private static final List<Class<?>> BOOTSTRAP = List.of(Blocks.class, Fluids.class, Items.class, SoundEvents.class,
            MobEffects.class, Attributes.class, Enchantments.class, EntityType.class, ParticleTypes.class, BlockEntityType.class,
            RecipeType.class, RecipeSerializer.class, Potions.class, CreativeModeTabs.class, ForgeMod.class, Feature.class);
    private static Launcher loaded;

    private final List<FMLJavaModLoadingContext> mods = new ArrayList<>();
    private final List<String> modIds = new ArrayList<>();
    private List<Class<?>> modClasses = List.of();
    private MinecraftServer server;

    private Launcher() {
    }

    /** Loads the mods on the classpath once per JVM, as the given side. */
    public static synchronized Launcher load(Dist dist) {
        if (loaded == null) {
            FMLEnvironment.dist = dist;
            loaded = new Launcher();
            loaded.loadMods();
        }
        return loaded;
    }

    /** Loads the mods once per JVM as the client (server and client in one JVM), then starts a fresh server world. */
    public static Launcher start() {
        Launcher launcher = load(Dist.CLIENT);
        launcher.startServer();
        return launcher;
    }

    public List<String> modIds() {
        return modIds;
    }

    public List<FMLJavaModLoadingContext> mods() {
        return mods;
    }

    public MinecraftServer server() {
        return server;
    }

    public ServerLevel overworld() {
        return server.overworld();
    }

    public ServerLevel level(ResourceKey<Level> dimension) {
        return server.m_129880_(dimension);
    }

    private void loadMods() {
        for (Class<?> bootstrap : BOOTSTRAP) {
            try {
                Class.forName(bootstrap.getName(), true, bootstrap.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // Only the first META-INF/mods.toml found on the classpath is read, so only one mod file
        // is loaded, while Forge loads every mod file it finds.
        URL toml = Launcher.class.getClassLoader().getResource("META-INF/mods.toml");
        if (toml == null) {
            LOGGER.warn("No META-INF/mods.toml on the classpath: no mod to load");
            return;
        }
        try (InputStream in = toml.openStream()) {
            // Every line of the form modId="..." counts, including those in dependency tables.
            // Only forge and minecraft are dropped, so any other dependency's id is taken as a mod
            // here and then gets the "No @Mod class found" warning. Forge takes mod ids from the
            // [[mods]] entries only.
            Matcher m = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) {
                if (!List.of("forge", "minecraft").contains(m.group(1))) {
                    modIds.add(m.group(1));
                }
            }
            // Path.of on the resource's URI works only for a file URL, so the mod must be an
            // unpacked directory on the classpath, two levels above mods.toml. Forge also loads
            // mods from jar files.
            List<Class<?>> classes = scan(Path.of(toml.toURI()).getParent().getParent());
            modClasses = classes;
            for (String modId : modIds) {
                construct(modId, classes);
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mods", e);
        }
        for (MappedRegistry<?> registry : BuiltInRegistries.all()) {
            ModLoader.get().postEvent(new RegisterEvent(registry));
        }
        EntityAttributeCreationEvent attributes = new EntityAttributeCreationEvent();
        ModLoader.get().postEvent(attributes);
        attributes.getAttributes().forEach(DefaultAttributes::put);
        SpawnPlacementRegisterEvent placements = new SpawnPlacementRegisterEvent();
        ModLoader.get().postEvent(placements);
        placements.getEntries().forEach(Launcher::registerPlacement);
        dispatch(new FMLCommonSetupEvent());
        if (FMLEnvironment.dist == Dist.CLIENT) {
            Minecraft minecraft = Minecraft.m_91087_();
            minecraft.setResourceManager(new ClasspathResourceManager("assets", Launcher.class.getClassLoader()));
            dispatch(new FMLClientSetupEvent());
            ModLoader.get().postEvent(new RegisterParticleProvidersEvent(minecraft.particleEngine));
            ModLoader.get().postEvent(DimensionSpecialEffectsManager.createRegisterEvent());
            minecraft.entityRenderers = EntityRenderers.createEntityRenderers(
                    new EntityRendererProvider.Context(minecraft.getItemRenderer(), minecraft.m_167973_()));
        }
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void registerPlacement(SpawnPlacementRegisterEvent.Entry<?> entry) {
        SpawnPlacements.register((EntityType) entry.entityType(), entry.placementType(), entry.heightmap(), (SpawnPlacements.SpawnPredicate) entry.predicate());
    }

    private void dispatch(ParallelDispatchEvent event) {
        ModLoader.get().postEvent(event);
        event.runEnqueuedWork();
    }

    private void construct(String modId, List<Class<?>> classes) throws ReflectiveOperationException {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId);
        Class<?> modClass = null;
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                modClass = c;
            }
        }
        if (modClass == null) {
            LOGGER.warn("No @Mod class found for {}", modId);
            return;
        }
        ModLoader.get().addModBus(context.getModEventBus());
        // Only a public constructor taking the context is looked up. A mod class with just a
        // no-argument constructor fails here with NoSuchMethodException, while Forge also accepts
        // a no-argument constructor.
        Constructor<?> constructor = modClass.getConstructor(FMLJavaModLoadingContext.class);
        constructor.newInstance(context);
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))
                    && List.of(subscriber.value()).contains(FMLEnvironment.dist)) {
                IEventBus bus = subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS;
                bus.register(c);
            }
        }
        mods.add(context);
        LOGGER.info("Loaded mod {} ({})", modId, modClass.getName());
    }

    private static List<Class<?>> scan(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString().replace('\\', '/');
                if (name.endsWith(".class") && HOST_PACKAGES.stream().noneMatch(name::startsWith)) {
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Launcher.class.getClassLoader()));
                }
            }
        }
        return classes;
    }

    /** A new server world (the previous one is left), its data loaded, ServerStartingEvent posted; the client leaves the old one. */
    private void startServer() {
        if (FMLEnvironment.dist == Dist.CLIENT) {
            Minecraft minecraft = Minecraft.m_91087_();
            minecraft.m_91152_(null);
            minecraft.setPlayer(null);
            minecraft.setLevel(null);
        }
        server = new MinecraftServer(new ClasspathResourceManager("data", Launcher.class.getClassLoader()));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
    }

    /**
     * A player joins (offline UUID from the name) at the world spawn. On the client the first one is this client's
     * player: Minecraft gets its LocalPlayer and client level before PlayerLoggedInEvent, as the login packet comes first.
     */
    public ServerPlayer login(String name) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        ServerPlayer player = new ServerPlayer(server, server.overworld(), profile);
        Minecraft minecraft = FMLEnvironment.dist == Dist.CLIENT ? Minecraft.m_91087_() : null;
        if (minecraft != null && minecraft.f_91074_ == null) {
            server.setSingleplayerProfile(profile);
            ClientPacketListener connection = new ClientPacketListener(profile, server.registryAccess(), server.getRecipeManager());
            server.m_6846_().m_11314_().forEach(other -> connection.addPlayer(other.m_36316_()));
            ClientLevel level = new ClientLevel(connection, player.m_9236_());
            LocalPlayer localPlayer = new LocalPlayer(level, connection);
            localPlayer.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), 0.0F, 0.0F);
            level.m_7967_(localPlayer);
            minecraft.setLevel(level);
            minecraft.setPlayer(localPlayer);
            JeiStarter.start(modClasses);
        }
        if (minecraft != null && minecraft.f_91074_ != null) {
            minecraft.f_91074_.connection.addPlayer(profile);
        }
        server.m_6846_().placeNewPlayer(player);
        return player;
    }

    /** n game ticks: a server tick, then a client tick. */
    public void tick(int n) {
        // Server and client ticks alternate on the calling thread. In the game, the integrated
        // server ticks on its own thread.
        for (int i = 0; i < n; i++) {
            server.tickServer();
            if (FMLEnvironment.dist == Dist.CLIENT) {
                Minecraft.m_91087_().tick();
            }
        }
    }

    /** Runs a console line as a server command (permission 4); answers the command's result (0 when it failed). */
    public int command(String line) {
        return server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line);
    }

    /** Loads the mod, starts a world, prints what it loaded, logs "Dev" in, then runs stdin lines as server commands. */
    public static void main(String[] args) throws IOException {
        Launcher launcher = load(List.of(args).contains("--server") ? Dist.DEDICATED_SERVER : Dist.CLIENT);
        launcher.startServer();
        System.out.println("Loaded mods: " + launcher.modIds() + " (" + FMLEnvironment.dist + ")");
        for (Registry<?> registry : launcher.server.registryAccess().registries()) {
            System.out.println("  " + registry.key().location() + ": " + registry.size());
        }
        for (FMLJavaModLoadingContext mod : launcher.mods()) {
            for (ModConfig config : mod.getConfigs()) {
                System.out.println("Config " + config.getFileName() + ":");
                config.spec().getValues().forEach((key, value) -> System.out.println("  " + key + " = " + value.get()));
            }
        }
        System.out.println("Levels: " + launcher.server.getAllLevels().stream().map(level -> level.m_46472_().location().toString()).toList());
        System.out.println("Recipes: " + launcher.server.getRecipeManager().getRecipes().size()
                + ", advancements: " + launcher.server.m_129889_().getAllAdvancements().size());
        System.out.println("Commands: " + launcher.server.getCommands().getDispatcher().getRoot().getChildren().stream().map(node -> node.getName()).toList());
        ServerPlayer dev = launcher.login("Dev");
        System.out.println("Dev logged in at " + dev.m_20182_() + " in " + dev.m_9236_().m_46472_().location());
        System.out.println("Type server commands (without /), one per line; end with EOF.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                System.out.println("-> " + launcher.command(line.trim()));
            }
        }
    }
}
