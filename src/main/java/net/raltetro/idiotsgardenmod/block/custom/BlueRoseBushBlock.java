/*
 * Double plant block that gives living entities passed to m_7892_ a ten-second QUICKSILVER_POISON
 * effect, only when pLevel.f_46443_ is false and the difficulty is not PEACEFUL.
 */
package net.raltetro.idiotsgardenmod.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.raltetro.idiotsgardenmod.effect.ModEffects;
import net.raltetro.idiotsgardenmod.special.UnitConverter;

public class BlueRoseBushBlock extends DoublePlantBlock {

    public BlueRoseBushBlock(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        if (!pLevel.f_46443_ && pLevel.m_46791_() != Difficulty.PEACEFUL && pEntity instanceof LivingEntity livingentity) {
            // Entities for which m_6673_ returns true for the value from
            // pLevel.m_269111_().m_269251_() are left unaffected.
            if (!livingentity.m_6673_(pLevel.m_269111_().m_269251_())) {
                // UnitConverter turns 10 seconds into the tick count the effect instance takes,
                // and a fresh effect is added on every call that gets this far.
                livingentity.m_7292_(new MobEffectInstance(ModEffects.QUICKSILVER_POISON.get(), UnitConverter.SecondsToTicks(10f)));
            }
        }
    }
}
