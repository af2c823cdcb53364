/*
 * A farmland crop with maximum age 4 and one outline per age from 0 to 4. It yields leaves and
 * seeds from custom drop code instead of a loot table. On each random tick it first risks being
 * destroyed if the farmland below is moist. Only then does it face a 4-in-7 gate before the
 * inherited crop growth runs.
 */
package net.raltetro.idiotsgardenmod.block.custom;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.raltetro.idiotsgardenmod.item.ModItems;

public class WeedCropBlock extends CropBlock {
    public static final IntegerProperty AGE = BlockStateProperties.f_222999_;
    private static final float WET_FARMLAND_BREAK_CHANCE = 0.15F;
    private static final int VANILLA_WHEAT_MAX_AGE = 7;
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{
            Block.m_49796_(0, 0, 0, 16, 2, 16),
            Block.m_49796_(0, 0, 0, 16, 4, 16),
            Block.m_49796_(0, 0, 0, 16, 6, 16),
            Block.m_49796_(0, 0, 0, 16, 7, 16),
            Block.m_49796_(0, 0, 0, 16, 8, 16)
    };

    public WeedCropBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // New plants start at age 0.
        this.m_49959_(this.m_49966_().m_61124_(AGE, 0));
    }

    @Override
    protected IntegerProperty m_7959_() {
        return AGE;
    }

    @Override
    public int m_7419_() {
        // This value also sets the odds of the growth gate in the random tick.
        return 4;
    }

    @Override
    protected ItemLike m_6404_() {
        return ModItems.WEED_SEED.get();
    }

    @Override
    protected boolean m_6266_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // Only farmland can support the crop.
        return pState.m_60713_(Blocks.f_50093_);
    }

    @Override
    public void m_213898_(@Nonnull BlockState pState, ServerLevel pLevel, @Nonnull BlockPos pPos, @Nonnull RandomSource pRandom) {
        // Looks up the block directly below, which should be the farmland.
        BlockState blockState = pLevel.m_8055_(pPos.m_7495_());

        // Check for wetness using FarmBlock's constant
        if (blockState.m_60713_(Blocks.f_50093_)
                && blockState.m_61143_(FarmBlock.f_53243_) > 0) {

            // There is a 15% chance per random tick on any moisture above 0 that the crop is
            // destroyed with drops. The early return means a destroyed crop never reaches the
            // growth step. Dry farmland skips this risk.
            if (pRandom.m_188501_() < WET_FARMLAND_BREAK_CHANCE) {
                pLevel.m_46961_(pPos, true);
                return;
            }
        }

        // m_188503_(7) gives 0 to 6, and only 0 to 3 pass. So 4 of every 7 ticks, on average,
        // reach the inherited growth logic, which applies its own chance.
        if (pRandom.m_188503_(VANILLA_WHEAT_MAX_AGE) < this.m_7419_()) {
            super.m_213898_(pState, pLevel, pPos, pRandom);
        }
    }

    @Override
    public @Nonnull List<ItemStack> m_49635_(@Nonnull BlockState pState, @Nonnull LootParams.Builder pBuilder) {
        List<ItemStack> drops = new ArrayList<>();
        // The random source is taken from the level in the loot parameters.
        RandomSource random = pBuilder.m_287258_().f_46441_;

        // A fully grown crop gives leaves and maybe seeds, while any younger age gives exactly one
        // seed.
        if (m_52307_(pState)) {
            // Base drop: Weed leaves (1-3)
            drops.add(new ItemStack(ModItems.WEED_LEAF.get(), 1 + random.m_188503_(3)));

            // Bonus drop: Weed seeds (0-2)
            int seedCount = random.m_188503_(3);
            // A roll of 0 adds no seed stack at all, so the list holds only the leaves.
            if (seedCount > 0) {
                drops.add(new ItemStack(ModItems.WEED_SEED.get(), seedCount));
            }
        } else {
            // Drop seeds when not fully grown
            drops.add(new ItemStack(ModItems.WEED_SEED.get()));
        }

        return drops;
    }

    @Override
    public @Nonnull VoxelShape m_5940_(@Nonnull BlockState pState, @Nonnull BlockGetter pLevel, @Nonnull BlockPos pPos, @Nonnull CollisionContext pContext) {
        // The age indexes the array directly. This relies on the age never exceeding 4, since the
        // array has five entries.
        return SHAPE_BY_AGE[m_52305_(pState)];
    }

    @Override
    protected void m_7926_(@Nonnull StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Only AGE is registered, because super is not called. m_7959_ returns the same property,
        // so the inherited age helpers read this one.
        pBuilder.m_61104_(AGE);
    }
}
