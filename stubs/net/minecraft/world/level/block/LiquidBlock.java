// Stand-in for Minecraft 1.20.1 (not the real game): the block of a still fluid source (water, lava); flowing is not modelled.
package net.minecraft.world.level.block;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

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

    /** onPlace: lava that has water above or beside it hardens into obsidian (through FluidPlaceBlockEvent). */
    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        if (fluid == Fluids.f_76195_) {
            hardenByWater(level, pos);
        } else if (fluid == Fluids.f_76193_) {
            // Minecraft hardens lava during the lava's own neighbour update; here the water's
            // placement does it.
            for (Direction direction : Direction.values()) {
                BlockPos next = pos.m_121945_(direction);
                if (direction != Direction.UP && level.m_8055_(next).m_60734_() instanceof LiquidBlock liquid && liquid.fluid == Fluids.f_76195_) {
                    liquid.hardenByWater(level, next);
                }
            }
        }
    }

    private void hardenByWater(Level level, BlockPos pos) {
        for (Direction direction : Direction.values()) {
            if (direction != Direction.DOWN && level.m_6425_(pos.m_121945_(direction)).m_192917_(Fluids.f_76193_)) {
                // Lava always turns to obsidian here, while Minecraft makes obsidian only from a
                // lava source, makes cobblestone from flowing lava and plays a fizz.
                BlockEvent.FluidPlaceBlockEvent event = new BlockEvent.FluidPlaceBlockEvent(level, pos, pos, Blocks.f_50080_.m_49966_());
                level.m_46597_(pos, MinecraftForge.EVENT_BUS.post(event) ? level.m_8055_(pos) : event.getNewState());
                return;
            }
        }
    }

    /** pickupBlock: takes the source and returns its filled bucket (found by id: minecraft:water_bucket, lava_bucket) */
    @Override
    public ItemStack m_142598_(LevelAccessor level, BlockPos pos, BlockState state) {
        // The bucket is found by the fluid's id plus "_bucket", unlike Minecraft, which asks the
        // fluid for its bucket.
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
