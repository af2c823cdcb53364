/*
 * A generator that adds a random amount of energy on every 20th call of tick and pushes stored
 * energy to its neighbours on every call, using GeneratingBlockEntity for both.
 */
package net.raltetro.idiotsgardenmod.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class RandomNumberGeneratorBlockEntity extends GeneratingBlockEntity {
    /**
     * Saved under "Ticks", so a partly counted second carries over a reload.
     */
    private int ticks;

    public RandomNumberGeneratorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.RANDOM_NUMBER_GENERATOR.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, RandomNumberGeneratorBlockEntity blockEntity) {
        if (level.m_5776_()) {
            return;
        }

        // Once a second, generate a random amount of energy
        blockEntity.ticks++;
        if (blockEntity.ticks >= 20) {
            blockEntity.ticks = 0;
            // The amount comes from the level's random source via m_188503_(256); a result of 0
            // adds nothing, since generateEnergy ignores amounts that are not positive.
            blockEntity.generateEnergy(level.f_46441_.m_188503_(256));
        }
        // Runs on every call, not only on generating ones, so stored energy keeps flowing out
        // between generations.
        blockEntity.distributeEnergy();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        ticks = tag.m_128451_("Ticks");
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("Ticks", ticks);
    }
}
