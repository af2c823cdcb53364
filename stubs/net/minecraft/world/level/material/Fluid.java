// Stand-in for Minecraft 1.20.1 (not the real game): a fluid type (only still sources are modelled).
package net.minecraft.world.level.material;

import java.util.Optional;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidType;

public abstract class Fluid {
    private final FluidState defaultFluidState;
    private final FluidType fluidType;

    protected Fluid(boolean empty, FluidType fluidType) {
        this.defaultFluidState = new FluidState(this, !empty, empty ? 0 : 8);
        this.fluidType = fluidType;
    }

    /** Forge: the fluid's Forge type (its name). */
    public FluidType getFluidType() {
        return fluidType;
    }

    /** defaultFluidState */
    public final FluidState m_76145_() {
        return defaultFluidState;
    }

    /** isSame */
    public boolean m_6212_(Fluid fluid) {
        return fluid == this;
    }

    /** The block that holds this fluid in the world. */
    protected abstract BlockState createLegacyBlock(FluidState state);

    /** The sound of filling a bucket from this fluid. */
    public abstract Optional<SoundEvent> getPickupSound();
}
