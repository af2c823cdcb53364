/*
 * Makes a single-use item: when used where level.m_5776_() is false, it sprays particles in six
 * cube colours around the player, grants EXPERIENCE_REWARD through player.m_6756_, records a stat
 * and plays a sound. Unless player.m_7500_() holds, it also takes one item from the stack. The
 * particle work lives in spawnCubeParticles, which needs a ServerLevel, so the caller casts the
 * level only inside the branch where m_5776_() is false.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.raltetro.idiotsgardenmod.item.ModItems;

public class RubiksCubeItem extends Item {
    private static final int EXPERIENCE_REWARD = 3_300;
    private static final int PARTICLE_COUNT = 60;

    public RubiksCubeItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Everything in this branch runs only when level.m_5776_() is false, and the (ServerLevel)
        // cast below depends on that; the result still passes m_5776_() so both sides return a
        // holder.
        if (!level.m_5776_()) {
            spawnCubeParticles((ServerLevel) level, player);
            player.m_6756_(EXPERIENCE_REWARD);
            player.m_36246_(Stats.f_12982_.m_12902_(this));
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12275_, SoundSource.PLAYERS, 0.8F, 1.4F);
            if (!player.m_7500_()) {
                stack.m_41774_(1);
            }
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    private static void spawnCubeParticles(ServerLevel level, Player player) {
        ItemStack[] cubeStacks = new ItemStack[] {
                new ItemStack(ModItems.RED_CUBE.get()),
                new ItemStack(ModItems.GREEN_CUBE.get()),
                new ItemStack(ModItems.BLUE_CUBE.get()),
                new ItemStack(ModItems.YELLOW_CUBE.get()),
                new ItemStack(ModItems.WHITE_CUBE.get()),
                new ItemStack(ModItems.ORANGE_CUBE.get())
        };

        // Colours cycle through the array with i % 6, so the 60 particles give ten of each; for
        // example, i = 13 picks index 1, the green stack.
        for (int i = 0; i < PARTICLE_COUNT; i++) {
            ItemStack cubeStack = cubeStacks[i % cubeStacks.length];
            // x and z fall within 1.8 blocks either side of the player, because (0..1 - 0.5) * 3.6
            // spans -1.8 to 1.8; y falls 0.8 to 3.8 above the player's position.
            double x = player.m_20185_() + (level.f_46441_.m_188500_() - 0.5D) * 3.6D;
            double y = player.m_20186_() + 0.8D + level.f_46441_.m_188500_() * 3.0D;
            double z = player.m_20189_() + (level.f_46441_.m_188500_() - 0.5D) * 3.6D;
            // Horizontal parts of each particle's vector lie within ±0.175, and the vertical part
            // is 0.10 to 0.35, always upward; they go to m_8767_ with count 1 and 0.08.
            double dx = (level.f_46441_.m_188500_() - 0.5D) * 0.35D;
            double dy = 0.10D + level.f_46441_.m_188500_() * 0.25D;
            double dz = (level.f_46441_.m_188500_() - 0.5D) * 0.35D;
            level.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, cubeStack), x, y, z, 1, dx, dy, dz, 0.08D);
        }
    }
}
