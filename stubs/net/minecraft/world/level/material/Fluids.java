// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla fluids, registered at class init.
package net.minecraft.world.level.material;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeMod;

/**
 * Only still water and lava are registered here; the game also registers flowing_water and
 * flowing_lava.
 */
public class Fluids {
    /** EMPTY */
    public static final Fluid f_76191_ = register("empty", new Fluid(true, ForgeMod.EMPTY_TYPE.get()) {
        @Override
        protected BlockState createLegacyBlock(FluidState state) {
            return Blocks.f_50016_.m_49966_();
        }

        @Override
        public Optional<SoundEvent> getPickupSound() {
            return Optional.empty();
        }
    });
    /** WATER */
    public static final Fluid f_76193_ = register("water", new Fluid(false, ForgeMod.WATER_TYPE.get()) {
        @Override
        protected BlockState createLegacyBlock(FluidState state) {
            // The fluid state is ignored, while the game sets the block's level from it, which is
            // 0 for a source.
            return Blocks.f_49990_.m_49966_();
        }

        @Override
        public Optional<SoundEvent> getPickupSound() {
            return Optional.of(SoundEvents.f_11781_);
        }
    });
    /** LAVA */
    public static final Fluid f_76195_ = register("lava", new Fluid(false, ForgeMod.LAVA_TYPE.get()) {
        @Override
        protected BlockState createLegacyBlock(FluidState state) {
            return Blocks.f_49991_.m_49966_();
        }

        @Override
        public Optional<SoundEvent> getPickupSound() {
            // BUCKET_FILL_LAVA is not among the stand-in's sounds; sounds are not played here.
            return Optional.empty();
        }
    });

    private static Fluid register(String name, Fluid fluid) {
        return BuiltInRegistries.FLUID.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), fluid);
    }
}
