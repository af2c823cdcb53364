// Stand-in for Minecraft 1.20.1 (not the real game): a level on the server: its server, players, spawn, weather and tick.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerLevel extends Level implements WorldGenLevel {
    /** Blocks that tick randomly get a random tick with chance RANDOM_TICK_SPEED / 4096 each tick (the game rule's default). */
    private static final int RANDOM_TICK_SPEED = 3;

    private final MinecraftServer server;
    private final ChunkGenerator generator;
    private BlockPos spawnPos = BlockPos.f_121853_;
    private int clearWeatherTime;
    private int rainTime;
    private int thunderTime;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ChunkGenerator generator, int minBuildHeight, int height) {
        super(dimension, false, minBuildHeight, height);
        this.server = server;
        this.generator = generator;
    }

    @Override
    public ChunkGenerator getGenerator() {
        return generator;
    }

    /** getGameRules: the server's, shared by its levels */
    @Override
    public GameRules m_46469_() {
        return server.getGameRules();
    }

    /** getServer */
    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    /** getLevel */
    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    /** registryAccess */
    @Override
    public RegistryAccess m_9598_() {
        return server.registryAccess();
    }

    /** getRecipeManager */
    @Override
    public RecipeManager m_7465_() {
        return server.getRecipeManager();
    }

    @Override
    public List<ServerPlayer> players() {
        List<ServerPlayer> list = new ArrayList<>();
        for (Entity entity : getAllEntities()) {
            if (entity instanceof ServerPlayer player) {
                list.add(player);
            }
        }
        return list;
    }

    /** Puts a player that joined (or changed dimension) into this level. */
    public void addNewPlayer(ServerPlayer player) {
        addEntity(player);
    }

    /** A player leaving this level (changing dimension or logging out). */
    public void removePlayerImmediately(ServerPlayer player, Entity.RemovalReason reason) {
        removeEntity(player, reason);
    }

    /** getEntity by UUID */
    @Nullable
    public Entity m_8791_(UUID uuid) {
        return entityByUuid(uuid);
    }

    /** getSharedSpawnPos */
    public BlockPos m_220360_() {
        return spawnPos;
    }

    public void setDefaultSpawnPos(BlockPos pos) {
        this.spawnPos = pos.m_7949_();
    }

    /** setWeatherParameters: clear weather for clearTime ticks, or rain/thunder for weatherTime ticks */
    public void m_8606_(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        this.clearWeatherTime = clearTime;
        this.rainTime = weatherTime;
        this.thunderTime = weatherTime;
        this.raining = raining;
        this.thundering = thundering;
    }

    /** sendParticles: returns how many players (within 32 blocks) would be sent them; nothing is shown here */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        int sent = 0;
        for (ServerPlayer player : players()) {
            if (player.m_20275_(x, y, z) < 32.0D * 32.0D) {
                sent++;
            }
        }
        return sent;
    }

    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        return m_8767_(particle, x, y, z, count, dx, dy, dz, speed);
    }

    /** One server tick: time, weather, random block ticks, block entities, entities. */
    public void tick() {
        tickTime();
        tickWeather();
        tickRandomBlocks();
        tickBlockEntities();
        tickEntities();
    }

    /** The weather cycle itself is not modelled: rain and thunder end when their time runs out. */
    private void tickWeather() {
        if (clearWeatherTime > 0) {
            clearWeatherTime--;
        }
        if (rainTime > 0 && --rainTime == 0) {
            raining = false;
        }
        if (thunderTime > 0 && --thunderTime == 0) {
            thundering = false;
        }
    }

    private void tickRandomBlocks() {
        for (Map.Entry<BlockPos, BlockState> entry : new ArrayList<>(blocks().entrySet())) {
            BlockState state = entry.getValue();
            if (state.isRandomlyTicking() && f_46441_.m_188503_(4096) < RANDOM_TICK_SPEED && m_8055_(entry.getKey()) == state) {
                state.randomTick(this, entry.getKey(), f_46441_);
            }
        }
    }
}
