// Stand-in for Minecraft 1.20.1 (not the real game): a level (dimension): blocks and block entities in maps (absent =
// air), entities in a list, game rules, random, time and weather. ServerLevel (server) and ClientLevel (client) extend it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.ProtoChunk;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    /** OVERWORLD */
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_,
            ResourceLocation.fromNamespaceAndPath("minecraft", "overworld"));

    /** isClientSide */
    public final boolean f_46443_;
    public final boolean isClientSide;
    /** random */
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final RandomSource random = f_46441_;

    private final ResourceKey<Level> dimension;
    private final int minBuildHeight;
    private final int height;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    /** Terrain made by the chunk generator when a chunk is first read; `blocks` holds the changes to it. */
    private final Map<ChunkPos, ProtoChunk> terrain = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final GameRules gameRules = new GameRules();
    private DamageSources damageSources;
    private Difficulty difficulty = Difficulty.NORMAL;
    private long gameTime;
    protected boolean raining;
    protected boolean thundering;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide, int minBuildHeight, int height) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
        this.isClientSide = isClientSide;
        this.minBuildHeight = minBuildHeight;
        this.height = height;
    }

    /** isClientSide */
    public boolean m_5776_() {
        return f_46443_;
    }

    public boolean isClientSide() {
        return m_5776_();
    }

    /** dimension */
    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    @Override
    public int m_141937_() {
        return minBuildHeight;
    }

    @Override
    public int m_141928_() {
        return height;
    }

    /** getRandom */
    @Override
    public RandomSource m_213780_() {
        return f_46441_;
    }

    /** getGameRules */
    public GameRules m_46469_() {
        return gameRules;
    }

    /** getDifficulty */
    public Difficulty m_46791_() {
        return difficulty;
    }

    public Difficulty getDifficulty() {
        return m_46791_();
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    /** getGameTime */
    public long m_46467_() {
        return gameTime;
    }

    public long getGameTime() {
        return m_46467_();
    }

    /** Advances the game clock by one tick. */
    protected void tickTime() {
        gameTime++;
    }

    /**
     * Returns the flag as soon as it is set. The game's isRaining is true only once the fading
     * rain level rises above 0.2.
     */
    public boolean isRaining() {
        return raining;
    }

    /** damageSources */
    public DamageSources m_269111_() {
        if (damageSources == null) {
            damageSources = new DamageSources(m_9598_());
        }
        return damageSources;
    }

    /** getRecipeManager */
    public abstract RecipeManager m_7465_();

    /** getServer: none outside the server */
    @Override
    @Nullable
    public MinecraftServer m_7654_() {
        return null;
    }

    /** mayInteract */
    public boolean m_7966_(Player player, BlockPos pos) {
        return true;
    }

    // ---- blocks ----

    /** getChunkAt */
    public LevelChunk m_46745_(BlockPos pos) {
        // A new chunk object is built on every call. The game returns its one loaded chunk, so two
        // calls here never give the same object.
        return new LevelChunk(this, new ChunkPos(pos));
    }

    /** getBlockState */
    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : terrainAt(pos);
    }

    /** The chunk generator making this level's terrain (none: the level starts empty). */
    @Nullable
    public ChunkGenerator getGenerator() {
        return null;
    }

    /** The generated block at pos, making its chunk's terrain first if it is not made yet. */
    private BlockState terrainAt(BlockPos pos) {
        ChunkGenerator generator = getGenerator();
        if (generator == null || isOutsideBuildHeight(pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return terrain.computeIfAbsent(new ChunkPos(pos), chunkPos -> {
            ProtoChunk chunk = new ProtoChunk(chunkPos, this);
            generator.m_213974_(Runnable::run, new Blender(), new RandomState(), new StructureManager(), chunk).join();
            return chunk;
        }).m_8055_(pos);
    }

    public BlockState getBlockState(BlockPos pos) {
        return m_8055_(pos);
    }

    /** getFluidState */
    @Override
    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).m_60819_();
    }

    /** isLoaded: every position inside the build height is loaded */
    public boolean m_46749_(BlockPos pos) {
        return !isOutsideBuildHeight(pos);
    }

    /** setBlock */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return m_6933_(pos, state, flags, 512);
    }

    /**
     * setBlock: stores the state, runs the old block's onRemove and the new block's onPlace, keeps block entities in
     * step (recursionLeft bounds chained neighbour updates, which are not modelled).
     */
    @Override
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (isOutsideBuildHeight(pos)) {
            return false;
        }
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) {
            return false;
        }
        if (state.m_60795_() && terrainAt(pos).m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        // Only bit 64 of the flags is read. Bit 1 (notify neighbours) and bit 2 (send the change
        // to clients) have no effect here, and no lighting is updated, unlike the game's setBlock.
        boolean movedByPiston = (flags & 64) != 0;
        Block block = state.m_60734_();
        if (!f_46443_) {
            old.onRemove(this, pos, state, movedByPiston);
        } else if (!old.m_60713_(block) && old.m_155947_()) {
            removeBlockEntity(pos);
        }
        if (m_8055_(pos) != state) {
            return true;
        }
        if (!f_46443_) {
            state.onPlace(this, pos, old, movedByPiston);
        }
        if (state.m_155947_()) {
            BlockEntity blockEntity = blockEntities.get(pos);
            if (blockEntity == null) {
                blockEntity = ((EntityBlock) block).m_142194_(pos, state);
                if (blockEntity != null) {
                    setBlockEntity(blockEntity);
                }
            } else {
                blockEntity.setBlockState(state);
            }
        }
        return true;
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        FluidState fluid = m_6425_(pos);
        if (!(state.m_60734_() instanceof BaseFireBlock)) {
            m_46796_(2001, pos, Block.m_49956_(state));
        }
        if (dropBlock) {
            BlockEntity blockEntity = state.m_155947_() ? m_7702_(pos) : null;
            Block.dropResources(state, this, pos, blockEntity, entity, ItemStack.f_41583_);
        }
        boolean removed = m_6933_(pos, fluid.m_76188_(), 3, recursionLeft);
        if (removed) {
            m_220407_(GameEvent.f_157794_, pos, GameEvent.Context.m_223719_(entity, state));
        }
        return removed;
    }

    /** updateNeighborsAt: no block in the stand-in reacts to neighbour changes */
    public void m_46672_(BlockPos pos, Block block) {
    }

    /** updateNeighbourForOutputSignal: comparators are not modelled */
    public void m_46717_(BlockPos pos, Block block) {
    }

    /** destroyBlockProgress: the crack overlay is drawn on clients only */
    public void m_6801_(int breakerId, BlockPos pos, int progress) {
    }

    /** The positions whose block was set (non-air, or air over generated terrain). */
    protected Map<BlockPos, BlockState> blocks() {
        return Collections.unmodifiableMap(blocks);
    }

    // ---- block entities ----

    /** getBlockEntity */
    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.getBlockPos();
        if (!m_8055_(pos).m_155947_()) {
            return;
        }
        BlockEntity previous = blockEntities.put(pos, blockEntity);
        if (previous != null && previous != blockEntity) {
            previous.setRemoved();
        }
        blockEntity.setLevel(this);
        blockEntity.clearRemoved();
        blockEntity.onLoad();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity blockEntity = blockEntities.remove(pos);
        if (blockEntity != null) {
            blockEntity.setRemoved();
        }
    }

    /** Runs the ticker each block entity's block gives for this level. */
    protected void tickBlockEntities() {
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            if (!blockEntity.isRemoved() && blockEntities.get(blockEntity.getBlockPos()) == blockEntity) {
                tickBlockEntity(blockEntity);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
        BlockState state = blockEntity.m_58900_();
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntityTicker<T> ticker = (BlockEntityTicker<T>) entityBlock.m_142354_(this, state,
                    (BlockEntityType<T>) blockEntity.getType());
            if (ticker != null) {
                ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
            }
        }
    }

    // ---- entities ----

    /** addFreshEntity: adds the entity unless one with its UUID is already here */
    @Override
    public boolean m_7967_(Entity entity) {
        return addEntity(entity);
    }

    public boolean addFreshEntity(Entity entity) {
        return m_7967_(entity);
    }

    protected boolean addEntity(Entity entity) {
        if (entity.m_213877_() || entityByUuid(entity.m_20148_()) != null) {
            return false;
        }
        entity.setLevel(this);
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    /** Takes the entity out of this level at once (it left it). */
    protected void removeEntity(Entity entity, Entity.RemovalReason reason) {
        entity.setRemoved(reason);
        entities.remove(entity.m_19879_(), entity);
    }

    @Nullable
    public Entity getEntity(int id) {
        Entity entity = entities.get(id);
        return entity == null || entity.m_213877_() ? null : entity;
    }

    @Nullable
    protected Entity entityByUuid(UUID uuid) {
        for (Entity entity : entities.values()) {
            if (!entity.m_213877_() && entity.m_20148_().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    /** Every entity still in the level. */
    public List<Entity> getAllEntities() {
        List<Entity> list = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (!entity.m_213877_()) {
                list.add(entity);
            }
        }
        return list;
    }

    /** Ticks every entity once, then forgets the removed ones. */
    protected void tickEntities() {
        for (Entity entity : new ArrayList<>(entities.values())) {
            if (!entity.m_213877_()) {
                // Every entity is ticked with tick, riders included. The game ticks only entities
                // that are not passengers and moves riders through their vehicle's rideTick.
                entity.m_8119_();
            }
        }
        entities.values().removeIf(Entity::m_213877_);
    }

    /** getEntities */
    @Override
    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        // Only whole entities are collected. The game's getEntities also adds the parts of
        // multi-part entities, such as the ender dragon's, whose boxes meet the given box.
        List<Entity> list = new ArrayList<>();
        for (Entity entity : getAllEntities()) {
            if (entity != except && entity.m_20191_().m_82381_(box) && predicate.test(entity)) {
                list.add(entity);
            }
        }
        return list;
    }

    /** getEntities of a type */
    @Override
    public <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (Entity entity : getAllEntities()) {
            T cast = test.tryCast(entity);
            if (cast != null && entity.m_20191_().m_82381_(box) && predicate.test(cast)) {
                list.add(cast);
            }
        }
        return list;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        return m_6443_(type, box, predicate);
    }

    @Override
    public List<? extends Player> players() {
        List<Player> list = new ArrayList<>();
        for (Entity entity : getAllEntities()) {
            if (entity instanceof Player player) {
                list.add(player);
            }
        }
        return list;
    }

    /** broadcastEntityEvent: sent to the clients tracking the entity (no clients are connected here) */
    public void m_7605_(Entity entity, byte event) {
    }

    // ---- sounds, particles, events (nothing is played or shown) ----

    /** playSound at a position */
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, x, y, z, sound, source, volume, pitch);
    }

    /** playSound at a block */
    @Override
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
    }

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_5594_(player, pos, sound, source, volume, pitch);
    }

    /** playSound from an entity */
    public void m_6269_(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** addParticle */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        m_7106_(particle, x, y, z, dx, dy, dz);
    }

    @Override
    public void levelEvent(@Nullable Player player, int type, BlockPos pos, int data) {
    }

    /** gameEvent: game event listeners (sculk) are not modelled */
    @Override
    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {
    }
}
