/*
 * Teleports any entity that is inside this block to the orange dimension, only on the server and
 * only while the mod's orange-portal game rule is enabled. Otherwise it acts as a plain block.
 */
package net.raltetro.idiotsgardenmod.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.raltetro.idiotsgardenmod.game.ModGameRules;
import net.raltetro.idiotsgardenmod.worldgen.dimension.OrangeDimensionTeleporter;

public class OrangePortalBlock extends Block {
    public OrangePortalBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        if (!pLevel.m_5776_() && pLevel.m_46469_().m_46207_(ModGameRules.ENABLE_ORANGE_PORTAL)) {
            OrangeDimensionTeleporter.teleportToOrange(pEntity);
        }
        // Inherited inside-block handling still runs after any teleport.
        super.m_7892_(pState, pLevel, pPos, pEntity);
    }
}
