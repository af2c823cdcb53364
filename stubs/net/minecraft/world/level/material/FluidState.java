// Stand-in for Minecraft 1.20.1 (not the real game): a fluid at a position (here: a source or nothing).
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.TagMembership;
import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
    private final Fluid type;
    private final boolean source;
    private final int amount;

    FluidState(Fluid type, boolean source, int amount) {
        this.type = type;
        this.source = source;
        this.amount = amount;
    }

    /** getType */
    public Fluid m_76152_() {
        return type;
    }

    /** isSource */
    public boolean m_76170_() {
        return source;
    }

    /** isEmpty */
    public boolean m_76178_() {
        return type == Fluids.f_76191_;
    }

    /** is */
    public boolean m_192917_(Fluid fluid) {
        return type == fluid;
    }

    /** is: the fluid is in the tag */
    public boolean m_205070_(TagKey<Fluid> tag) {
        return TagMembership.contains(tag, BuiltInRegistries.FLUID.getKey(type));
    }

    public int getAmount() {
        return amount;
    }

    /** The fluid's surface height within its block (0..1). */
    public float getOwnHeight() {
        return amount / 9.0F;
    }

    /** createLegacyBlock */
    public BlockState m_76188_() {
        return type.createLegacyBlock(this);
    }

    @Override
    public String toString() {
        return "FluidState{" + BuiltInRegistries.FLUID.getKey(type) + ", amount=" + amount + "}";
    }
}
