// Stand-in for Minecraft 1.20.1 and Forge 47 (not the real game): a bucket holding a fluid; emptying places its source block.
package net.minecraft.world.item;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluidSupplier;

    public BucketItem(Supplier<? extends Fluid> fluidSupplier, Item.Properties properties) {
        super(properties);
        this.fluidSupplier = fluidSupplier;
    }

    public Fluid getFluid() {
        return fluidSupplier.get();
    }

    /** checkExtraContent: a plain bucket holds nothing besides its fluid. */
    public void m_142131_(@Nullable Player player, Level level, ItemStack stack, BlockPos pos) {
    }

    /** Places the fluid's source at pos when that block is air or a liquid; else tries the block in front of the hit face. */
    public boolean emptyContents(@Nullable Player player, Level level, BlockPos pos, @Nullable BlockHitResult hitResult, @Nullable ItemStack container) {
        Fluid content = getFluid();
        if (content == Fluids.f_76191_) {
            return false;
        }
        BlockState state = level.m_8055_(pos);
        boolean replaceable = state.m_60795_() || !state.m_60819_().m_76178_();
        if (!replaceable) {
            return hitResult != null
                    && emptyContents(player, level, hitResult.m_82425_().m_121945_(hitResult.m_82434_()), null, container);
        }
        if (!level.m_5776_()) {
            level.m_7731_(pos, content.m_76145_().m_76188_(), 11);
        }
        level.m_5594_(player, pos, content == Fluids.f_76195_ ? SoundEvents.f_11780_ : SoundEvents.f_11778_, SoundSource.BLOCKS, 1.0F, 1.0F);
        return true;
    }

    /** Whether the block at pos can hold this fluid itself; no stand-in block is a liquid container. */
    protected boolean canBlockContainFluid(Level level, BlockPos pos, BlockState state) {
        return false;
    }
}
