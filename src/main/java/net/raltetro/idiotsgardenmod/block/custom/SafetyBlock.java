/*
 * A block that players pass through while other entities collide with it normally. It also lets
 * skylight pass straight down and uses full shade brightness, so neighbouring faces are not
 * darkened.
 */
package net.raltetro.idiotsgardenmod.block.custom;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class SafetyBlock extends Block {
    public SafetyBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public @NotNull VoxelShape m_5939_(@Nonnull BlockState pState, @Nonnull BlockGetter pLevel, @Nonnull BlockPos pPos, @Nonnull CollisionContext pContext) {
        // Only an entity-based context can reveal who is colliding. Other contexts, and entity
        // contexts holding no entity, fall through to the inherited shape.
        if (pContext instanceof EntityCollisionContext entityContext) {
            Entity entity = entityContext.m_193113_();
            // Players get an empty collision shape, so they walk and fall through the block.
            if (entity instanceof Player) return Shapes.m_83040_();
        }

        // Every non-player, including mobs and items, gets the inherited collision shape.
        return super.m_5939_(pState, pLevel, pPos, pContext);
    }

    @Override
    public boolean m_7420_(@Nonnull BlockState pState, @Nonnull BlockGetter pLevel, @Nonnull BlockPos pPos) {
        return true;
    }

    @Override
    public float m_7749_(@Nonnull BlockState pState, @Nonnull BlockGetter pLevel, @Nonnull BlockPos pPos) {
        return 1.0F;
    }
}
