// Stand-in for Minecraft 1.20.1 (not the real game): a crop on farmland that ages with random ticks and bone meal.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;

/**
 * A crop aged 0 to 7 that grows on farmland through random ticks and bone meal, its shape rising
 * two pixels per age. Unlike the game, it has no light check for survival and no trampling by
 * ravagers.
 */
public class CropBlock extends BushBlock implements BonemealableBlock {
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 7);
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[8];

    static {
        for (int age = 0; age < SHAPE_BY_AGE.length; age++) {
            SHAPE_BY_AGE[age] = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 2.0D * (age + 1), 16.0D);
        }
    }

    public CropBlock(Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(m_7959_(), 0));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE_BY_AGE[Math.min(m_52305_(state), SHAPE_BY_AGE.length - 1)];
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_60713_(Blocks.f_50093_);
    }

    /** getAgeProperty */
    protected IntegerProperty m_7959_() {
        return AGE;
    }

    /** getMaxAge */
    public int m_7419_() {
        return 7;
    }

    /** getAge */
    public int m_52305_(BlockState state) {
        return state.m_61143_(m_7959_());
    }

    public BlockState getStateForAge(int age) {
        return m_49966_().m_61124_(m_7959_(), age);
    }

    /** isMaxAge */
    public final boolean m_52307_(BlockState state) {
        return m_52305_(state) >= m_7419_();
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        return !m_52307_(state);
    }

    /** randomTick: grows one age in light, faster on moist farmland (CropGrowEvent.Pre may allow or deny it) */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = m_52305_(state);
        if (level.m_45524_(pos, 0) >= 9 && age < m_7419_()) {
            float speed = getGrowthSpeed(level, pos);
            if (ForgeHooks.onCropsGrowPre(level, pos, state, random.m_188503_((int) (25.0F / speed) + 1) == 0)) {
                level.m_7731_(pos, getStateForAge(age + 1), 2);
                ForgeHooks.onCropsGrowPost(level, pos, state);
            }
        }
    }

    /** 1 plus the farmland below and around (3 for moist farmland, a quarter for the neighbours). */
    private static float getGrowthSpeed(BlockGetter level, BlockPos pos) {
        // Unlike the game, speed is not halved when the same crop grows in neighbouring rows or
        // diagonally.
        float speed = 1.0F;
        BlockPos below = pos.m_7495_();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockState soil = level.m_8055_(below.m_7918_(dx, 0, dz));
                float bonus = 0.0F;
                if (soil.m_60713_(Blocks.f_50093_)) {
                    bonus = soil.m_61143_(FarmBlock.f_53243_) > 0 ? 3.0F : 1.0F;
                }
                speed += dx != 0 || dz != 0 ? bonus / 4.0F : bonus;
            }
        }
        return speed;
    }

    /** getBaseSeedId: the item that plants this crop */
    protected ItemLike m_6404_() {
        // The seeds are looked up by name, with Items.f_41852_ as the fallback when none is
        // registered, unlike the game's direct item reference.
        Item seeds = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("minecraft", "wheat_seeds"));
        return seeds != null ? seeds : Items.f_41852_;
    }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        return new ItemStack(m_6404_());
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        return !m_52307_(state);
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    /** performBonemeal: 2 to 5 ages more, up to the maximum */
    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        int age = Math.min(m_7419_(), m_52305_(state) + 2 + random.m_188503_(4));
        level.m_7731_(pos, getStateForAge(age), 2);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }
}
