// Stand-in for Minecraft 1.20.1 (not the real game): the server: its levels, players, commands, recipes, advancements and
// registries, the data it loads from the data packs, and its tick.
package net.minecraft.server;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.JsonOps;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.TagKey;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.InactiveProfiler;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.TagMembership;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer implements CommandSource {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new Gson();

    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    private final RecipeManager recipeManager = new RecipeManager();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final GameRules gameRules = new GameRules();
    private final RegistryAccess registryAccess;
    private GameProfile singleplayerProfile;

    /**
     * A new world from the data packs: the code registries plus the damage types, the overworld plus a level per
     * dimension file (each with its chunk generator), then the reloadable data (tags, recipes, advancements, listeners).
     */
    public MinecraftServer(ResourceManager data) {
        List<Registry<?>> all = new ArrayList<>(BuiltInRegistries.all());
        all.add(loadDamageTypes(data));
        all.addAll(RegistryDataLoader.load(data));
        this.registryAccess = new RegistryAccess.ImmutableRegistryAccess(all);
        ServerLifecycleHooks.handleServerAboutToStart(this);
        createLevels(data);
        reloadResources(data);
    }

    /** Every data/<namespace>/<directory>/<path>.json, by <namespace>:<path>. */
    public static Map<ResourceLocation, JsonElement> readJsons(ResourceManager data, String directory) {
        Map<ResourceLocation, JsonElement> read = new LinkedHashMap<>();
        new SimpleJsonResourceReloadListener(GSON, directory) {
            @Override
            protected void apply(Map<ResourceLocation, JsonElement> jsons, ResourceManager resourceManager, ProfilerFiller profiler) {
                read.putAll(jsons);
            }
        }.reload(data);
        return read;
    }

    /** The damage types of the data packs, plus the vanilla ones named in DamageTypes (vanilla's own data is not here). */
    private static MappedRegistry<DamageType> loadDamageTypes(ResourceManager data) {
        MappedRegistry<DamageType> registry = new MappedRegistry<>(Registries.DAMAGE_TYPE);
        readJsons(data, "damage_type").forEach((id, json) -> registry.register(id, new DamageType(
                GsonHelper.m_13906_(json.getAsJsonObject(), "message_id"), json.getAsJsonObject().get("exhaustion").getAsFloat())));
        try {
            for (Field field : DamageTypes.class.getFields()) {
                ResourceLocation id = ((ResourceKey<?>) field.get(null)).location();
                if (!registry.containsKey(id)) {
                    // Vanilla damage types missing from the data packs get their path as message
                    // id and 0.1 exhaustion here; Minecraft reads each from its own data, where
                    // these values vary.
                    registry.register(id, new DamageType(id.m_135815_(), 0.1F));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return registry;
    }

    /** The overworld (flat stone below sea level) and a level per dimension file, sized by their dimension_type. */
    private void createLevels(ResourceManager data) {
        ChunkGenerator overworld = new NoiseBasedChunkGenerator(
                new FixedBiomeSource(Biome.f_47431_.parse(JsonOps.INSTANCE, JsonOps.INSTANCE.createString("minecraft:plains")).getOrThrow(false, LOGGER::error)),
                NoiseGeneratorSettings.f_64431_.parse(JsonOps.INSTANCE, JsonOps.INSTANCE.createString("minecraft:overworld")).getOrThrow(false, LOGGER::error));
        // This overworld draws every biome as plains from a fixed source, while Minecraft's
        // overworld uses a multi-noise biome source.
        addLevel(new ServerLevel(this, Level.f_46428_, overworld, -64, 384));
        Map<ResourceLocation, JsonElement> types = readJsons(data, "dimension_type");
        readJsons(data, "dimension").forEach((id, json) -> {
            JsonElement type = types.get(ResourceLocation.parse(GsonHelper.m_13906_(json.getAsJsonObject(), "type")));
            // An unknown dimension type falls back to min y -64 and height 384 here, where
            // Minecraft fails the load.
            JsonObject size = type != null ? type.getAsJsonObject() : GSON.fromJson("{\"min_y\":-64,\"height\":384}", JsonObject.class);
            ChunkGenerator generator = ChunkGenerator.CODEC.parse(JsonOps.INSTANCE, json.getAsJsonObject().get("generator")).getOrThrow(false, LOGGER::error);
            addLevel(new ServerLevel(this, ResourceKey.m_135785_(Registries.f_256858_, id), generator,
                    GsonHelper.m_13927_(size, "min_y"), GsonHelper.m_13927_(size, "height")));
        });
        ServerLevel level = overworld();
        // Spawn is set straight at x 0, z 0 on the surface height, where Minecraft searches for a
        // fitting spawn spot.
        level.setDefaultSpawnPos(new BlockPos(0, overworld.m_214096_(0, 0, Heightmap.Types.WORLD_SURFACE_WG, level, new RandomState()), 0));
    }

    /** Loads the reloadable data: tags, loot tables, recipes, advancements, then the listeners added by AddReloadListenerEvent. */
    public void reloadResources(ResourceManager data) {
        List<PreparableReloadListener> listeners = new ArrayList<>(List.of(
                resources -> readJsons(resources, "tags").forEach(this::addTag),
                LootDataManager::reload,
                resources -> recipeManager.apply(readJsons(resources, "recipes"), resources, InactiveProfiler.INSTANCE),
                resources -> readJsons(resources, "advancements").forEach((id, json) -> advancements.add(
                        new Advancement(id, List.copyOf(GsonHelper.m_13930_(json.getAsJsonObject(), "criteria").keySet()))))));
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(event);
        listeners.addAll(event.getListeners());
        // Each listener loads in turn on this thread here, where Minecraft prepares them in
        // parallel off the server thread and then applies them.
        listeners.forEach(listener -> listener.reload(data));
    }

    /** A tag file <registry folder>/<tag path> ("blocks/logs"): its plain ids join the tag. */
    private void addTag(ResourceLocation file, JsonElement json) {
        String folder = file.m_135815_().substring(0, file.m_135815_().indexOf('/'));
        String registry = Map.of("blocks", "block", "items", "item", "fluids", "fluid", "entity_types", "entity_type").getOrDefault(folder, folder);
        TagKey<?> tag = TagKey.m_203882_(ResourceKey.createRegistryKey(ResourceLocation.parse(registry)),
                ResourceLocation.fromNamespaceAndPath(file.m_135827_(), file.m_135815_().substring(folder.length() + 1)));
        for (JsonElement value : GsonHelper.m_13933_(json.getAsJsonObject(), "values")) {
            // Entries naming another tag are skipped here, where Minecraft adds that tag's
            // members.
            if (!value.getAsString().startsWith("#")) {
                TagMembership.add(tag, ResourceLocation.parse(value.getAsString()));
            }
        }
    }

    /** One server tick: each level (blocks, block entities, entities, players) between its LevelTickEvents. */
    public void tickServer() {
        // Only levels tick here; Minecraft's tick also posts ServerTickEvent and ticks network
        // connections and the player list.
        for (ServerLevel level : new ArrayList<>(levels.values())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            level.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        }
    }

    /** The game rules of this world, shared by its levels. */
    public GameRules getGameRules() {
        return gameRules;
    }

    public void addLevel(ServerLevel level) {
        levels.put(level.m_46472_(), level);
    }

    /** getLevel */
    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public ServerLevel overworld() {
        return levels.get(Level.f_46428_);
    }

    public Collection<ServerLevel> getAllLevels() {
        return levels.values();
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }

    public Commands getCommands() {
        return commands;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    /** getAdvancements */
    public ServerAdvancementManager m_129889_() {
        return advancements;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    /** The profile of the player playing on this (integrated) server from this JVM's client, or null. */
    public GameProfile getSingleplayerProfile() {
        return singleplayerProfile;
    }

    public void setSingleplayerProfile(GameProfile profile) {
        this.singleplayerProfile = profile;
    }

    public boolean isSingleplayerOwner(GameProfile profile) {
        // Matches by UUID here, where Minecraft compares profile names ignoring case.
        return singleplayerProfile != null && singleplayerProfile.getId().equals(profile.getId());
    }

    /** A command source for the server console (permission level 4), feedback to the log. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, this, overworld(), null, 4);
    }

    /** sendSystemMessage: to the server console (stdout) */
    @Override
    public void m_213846_(Component message) {
        // Prints to standard output with a "[Server] " prefix, where Minecraft writes the message
        // to its log.
        System.out.println("[Server] " + message.getString());
    }
}
