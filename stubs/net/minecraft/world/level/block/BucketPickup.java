// Stand-in for Minecraft 1.20.1 and Forge 47 (not the real game): a block a bucket can pick up.
package net.minecraft.world.level.block;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public interface BucketPickup {
    /** pickupBlock: removes what the bucket takes and returns the filled bucket (empty when nothing was taken) */
    ItemStack m_142598_(LevelAccessor level, BlockPos pos, BlockState state);

    /** Forge: the sound of picking up from this state. */
    Optional<SoundEvent> getPickupSound(BlockState state);
}
