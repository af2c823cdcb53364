// Stand-in for Minecraft 1.20.1 (not the real game): the part of a server level a generation step works in; here
// it reaches the whole level and hands every call to it.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

public class WorldGenRegion implements WorldGenLevel {
    private final ServerLevel level;

    public WorldGenRegion(ServerLevel level) {
        this.level = level;
    }

    /** getLevel */
    @Override
    public ServerLevel m_6018_() {
        return level;
    }

    /** getHeight */
    @Override
    public int m_141928_() {
        return level.m_141928_();
    }

    /** getMinBuildHeight */
    @Override
    public int m_141937_() {
        return level.m_141937_();
    }

    /** getBlockEntity */
    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return level.m_7702_(pos);
    }

    /** getBlockState */
    @Override
    public BlockState m_8055_(BlockPos pos) {
        return level.m_8055_(pos);
    }

    /** registryAccess */
    @Override
    public RegistryAccess m_9598_() {
        return level.m_9598_();
    }

    /** setBlock */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return level.m_7731_(pos, state, flags);
    }

    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft) {
        return level.destroyBlock(pos, dropBlock, entity, recursionLeft);
    }

    /** addFreshEntity */
    @Override
    public boolean m_7967_(Entity entity) {
        return level.m_7967_(entity);
    }

    /** getEntities */
    @Override
    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        return level.m_6249_(except, box, predicate);
    }

    /** getEntities of a type */
    @Override
    public <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> predicate) {
        return level.m_142425_(test, box, predicate);
    }

    @Override
    public List<? extends Player> players() {
        return level.players();
    }

    /** getRandom */
    @Override
    public RandomSource m_213780_() {
        // Minecraft's region returns its own random source, while this stub returns the level's,
        // so each draw made during generation advances the level's sequence.
        return level.m_213780_();
    }

    /** getServer */
    @Override
    @Nullable
    public MinecraftServer m_7654_() {
        return level.m_7654_();
    }

    /** playSound */
    @Override
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Minecraft's region plays no sound and fires no level event or game event during
        // generation, but this stub passes all three on to the level.
        level.m_5594_(player, pos, sound, source, volume, pitch);
    }

    @Override
    public void levelEvent(@Nullable Player player, int type, BlockPos pos, int data) {
        level.levelEvent(player, type, pos, data);
    }

    /** gameEvent */
    @Override
    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {
        level.m_220407_(event, pos, context);
    }
}
