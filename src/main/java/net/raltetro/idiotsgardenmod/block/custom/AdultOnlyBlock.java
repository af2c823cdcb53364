/*
 * Chooses a collision shape per colliding entity: players, and mobs whose m_6162_() is false, get
 * the shape from Shapes.m_83040_(), while every other case, including contexts that carry no
 * entity, falls back to the inherited shape.
 */
package net.raltetro.idiotsgardenmod.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AdultOnlyBlock extends Block {
    public AdultOnlyBlock(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext context) {
        // Only entity-based contexts carry an entity to test, so any other context skips straight
        // to the default shape.
        if (context instanceof EntityCollisionContext ectx) {
            Entity entity = ectx.m_193113_();
            if (entity instanceof Player || (entity instanceof Mob mob && !mob.m_6162_())) {
                return Shapes.m_83040_(); // 해당 블록의 모든 충돌 영역 설정
            }
        }
        return super.m_5939_(pState, pLevel, pPos, context); // 기본 block shape와 완전히 동일
    }
}
