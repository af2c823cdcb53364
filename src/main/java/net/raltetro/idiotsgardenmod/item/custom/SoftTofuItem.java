package net.raltetro.idiotsgardenmod.item.custom;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Item that uses itself up when it finishes mining a block, with particle and sound effects.
 */
public class SoftTofuItem extends Item {
    public SoftTofuItem(Properties properties) {
        super(properties);
    }

    /**
     * Called when the player finishes mining a block with this item.
     *
     * @param stack the item used to mine the block
     * @param level the world
     * @param state the state of the block that was mined
     * @param pos the position of the block that was mined
     * @param miningEntity the entity that was mining the block
     */
    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miningEntity) {
        // Always consume one tofu item
        stack.m_41774_(1);

        // Create particles and sound effects
        Random random = new Random();

        // Spawn particles at the block centre
        for (int i = 0; i < 10; i++) {
            // A new unseeded Random on each call, separate from the level's own random. Gaussian
            // spread with a scale of 0.02 per axis.
            double motionX = random.nextGaussian() * 0.02D;
            double motionY = random.nextGaussian() * 0.02D;
            double motionZ = random.nextGaussian() * 0.02D;

            // Sent to the players around: this runs on the server, where an added particle shows nowhere
            if (level instanceof ServerLevel serverLevel) {
                // One call per loop pass, so 10 in all, each at the block centre (+0.5 on every
                // axis).
                serverLevel.m_8767_(
                    ParticleTypes.f_123792_,
                    pos.m_123341_() + 0.5D,
                    pos.m_123342_() + 0.5D,
                    pos.m_123343_() + 0.5D,
                    0,
                    motionX,
                    motionY,
                    motionZ,
                    1.0D
                );
            }

            // Inside the loop, so this sound plays 10 times per mined block. It uses the block's
            // integer corner, not the centre used for the particles.
            level.m_6263_(
                null, // null means play for everyone
                pos.m_123341_(),
                pos.m_123342_(),
                pos.m_123343_(),
                SoundEvents.f_12389_,
                SoundSource.PLAYERS,
                1.0F,
                1.0F
            );
        }

        // Returns true on every call, on either side, after the shrink has already happened.
        return true;
    }
}
