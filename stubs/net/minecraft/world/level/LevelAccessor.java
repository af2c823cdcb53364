// Stand-in for Minecraft 1.20.1 (not the real game): read and write access to a level: blocks, entities, events.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends LevelReader {
    /** setBlock: flags 1 = update neighbours, 2 = send to clients, 64 = moved by a piston */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    /** setBlock, with the depth left for chained neighbour updates */
    default boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        return m_7731_(pos, state, flags);
    }

    /** Removes the block (dropping its items when asked), leaving its fluid. */
    boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft);

    /** destroyBlock */
    default boolean m_46961_(BlockPos pos, boolean dropBlock) {
        return m_46953_(pos, dropBlock, null);
    }

    /** destroyBlock */
    default boolean m_46953_(BlockPos pos, boolean dropBlock, @Nullable Entity entity) {
        return destroyBlock(pos, dropBlock, entity, 512);
    }

    /** addFreshEntity */
    default boolean m_7967_(Entity entity) {
        return false;
    }

    /** getEntities: every entity in the box except one, that the predicate accepts */
    List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate);

    /** getEntities of a type */
    <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> predicate);

    /** getEntitiesOfClass */
    default <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        return m_142425_(EntityTypeTest.m_156916_(type), box, predicate);
    }

    /** getEntitiesOfClass: every one that is not a spectator */
    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, entity -> !entity.m_5833_());
    }

    List<? extends Player> players();

    /** getRandom */
    RandomSource m_213780_();

    /** getServer */
    @Nullable
    MinecraftServer m_7654_();

    /** playSound at a block (sounds are not played here) */
    void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    void levelEvent(@Nullable Player player, int type, BlockPos pos, int data);

    /** levelEvent */
    default void m_46796_(int type, BlockPos pos, int data) {
        levelEvent(null, type, pos, data);
    }

    /** gameEvent */
    void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context);

    /** gameEvent */
    default void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) {
        m_220407_(event, pos, GameEvent.Context.of(entity));
    }
}
