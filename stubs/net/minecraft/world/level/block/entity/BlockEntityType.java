// Stand-in for Minecraft 1.20.1 (not the real game): a kind of block entity: its factory and the blocks it may sit on.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<SpawnerBlockEntity> MOB_SPAWNER = BuiltInRegistries.BLOCK_ENTITY_TYPE.register(
            ResourceLocation.fromNamespaceAndPath("minecraft", "mob_spawner"),
            Builder.m_155273_(SpawnerBlockEntity::new, Blocks.f_50085_).m_58966_(null));

    /**
     * Minecraft's type also has create and isValid methods built on these two fields, but nothing
     * here reads them.
     */
    private final BlockEntitySupplier<? extends T> factory;
    private final Set<Block> validBlocks;

    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;
        private final Set<Block> validBlocks;

        private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
            this.factory = factory;
            this.validBlocks = validBlocks;
        }

        /** of */
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... validBlocks) {
            // Set.of throws on a block given twice, unlike Minecraft, whose ImmutableSet.copyOf
            // drops the duplicate.
            return new Builder<>(factory, Set.of(validBlocks));
        }

        /** build: dataType is the game's data-fixer type (unused here; the mod passes null) */
        public BlockEntityType<T> m_58966_(Object dataType) {
            return new BlockEntityType<>(factory, validBlocks);
        }
    }
}
