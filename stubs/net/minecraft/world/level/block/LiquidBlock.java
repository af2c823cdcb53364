// Stand-in for Minecraft 1.20.1 (not the real game): the block of a still fluid source (water, lava); flowing is not modelled.
package net.minecraft.world.level.block;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LiquidBlock extends Block implements BucketPickup {
    private final Fluid fluid;

    public LiquidBlock(Fluid fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        return fluid.m_76145_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    /** pickupBlock: takes the source and returns its filled bucket (found by id: minecraft:water_bucket, lava_bucket) */
    @Override
    public ItemStack m_142598_(LevelAccessor level, BlockPos pos, BlockState state) {
        ResourceLocation fluidId = BuiltInRegistries.FLUID.getKey(fluid);
        Item bucket = fluidId == null ? null
                : BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(fluidId.m_135827_(), fluidId.m_135815_() + "_bucket"));
        if (bucket == null) {
            return ItemStack.f_41583_;
        }
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 11);
        return new ItemStack(bucket);
    }

    @Override
    public Optional<SoundEvent> getPickupSound(BlockState state) {
        return fluid.getPickupSound();
    }
}
