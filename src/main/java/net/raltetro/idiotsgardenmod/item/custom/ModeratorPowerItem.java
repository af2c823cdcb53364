/*
 * Item that, when used on a block, tries a fixed chain of actions and performs only the first that
 * applies: closing or opening a 4x4x4 orange portal cube, flipping two specific door or trapdoor
 * blocks, moving a single slab between halves, flipping a block's f_61448_ property, replacing
 * portal-like blocks, and finally placing fire against the clicked face. Each try helper returns
 * true when its block matched, and the use handler stops there. World changes are made only when
 * the level's m_5776_ check is false. The portal helpers share countBoundaries, which splits the
 * cube into frame cells, face cells and unchecked interior cells.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraftforge.registries.ForgeRegistries;
import net.raltetro.idiotsgardenmod.block.ModBlocks;
import net.raltetro.idiotsgardenmod.game.ModGameRules;
import net.raltetro.idiotsgardenmod.particle.ModParticleTypes;
import net.raltetro.idiotsgardenmod.sound.ModSounds;
import org.jetbrains.annotations.NotNull;

public class ModeratorPowerItem extends Item {
    /**
     * Edge length of the orange portal cube. isBoundary treats indices 0 and PORTAL_SIZE - 1 (0
     * and 3) as the outer layer, which leaves a 2x2x2 interior that is never checked or changed.
     */
    private static final int PORTAL_SIZE = 4;

    public ModeratorPowerItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult m_6225_(@NotNull UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos clickedPos = context.m_8083_();
        Player player = context.m_43723_();

        // Portal toggling runs only when m_5776_ is false. Closing is tried before opening, so
        // clicking a fully active cube shuts it whatever the game rule says, while opening also
        // needs ENABLE_ORANGE_PORTAL to be on.
        if (!level.m_5776_()) {
            if (tryToggleOrangePortal(level, clickedPos, true)) {
                level.m_5594_(null, clickedPos, SoundEvents.f_11937_, SoundSource.BLOCKS, 1.0F, 1.0F);
                return InteractionResult.SUCCESS;
            }
            if (level.m_46469_().m_46207_(ModGameRules.ENABLE_ORANGE_PORTAL) && tryToggleOrangePortal(level, clickedPos, false)) {
                level.m_5594_(null, clickedPos, ModSounds.OPEN_ORANGE_PORTAL.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
                awardActivateOrangePortal(player);
                return InteractionResult.SUCCESS;
            }
        }

        // If no portal changed, or the portal checks were skipped, the remaining handlers are
        // tried in order against the clicked state. The first match decides the result, so a
        // double slab, which tryToggleSlab rejects, falls through to the f_61448_ toggle and then
        // to the later checks.
        BlockState state = level.m_8055_(clickedPos);

        if (tryToggleIronDoor(level, clickedPos, state)) {
            return InteractionResult.m_19078_(level.m_5776_());
        }

        if (tryToggleSlab(level, clickedPos, state)) {
            return InteractionResult.m_19078_(level.m_5776_());
        }

        if (tryTogglePoweredBlock(level, clickedPos, state)) {
            return InteractionResult.m_19078_(level.m_5776_());
        }

        if (tryDisablePortal(level, clickedPos, state)) {
            return InteractionResult.m_19078_(level.m_5776_());
        }

        // Fire goes in the neighbouring cell on the clicked face, not in the clicked block, and
        // only where BaseFireBlock.m_49255_ accepts that cell for the clicked direction.
        BlockPos firePos = clickedPos.m_121945_(context.m_43719_());
        if (BaseFireBlock.m_49255_(level, firePos, context.m_8125_())) {
            if (!level.m_5776_()) {
                // m_188501_ gives a value in [0, 1), so the pitch lies in [0.8, 1.2); for example
                // 0.5 gives 0.5 * 0.4 + 0.8 = 1.0.
                level.m_5594_(null, firePos, SoundEvents.f_11942_, SoundSource.BLOCKS, 1.0F, level.m_213780_().m_188501_() * 0.4F + 0.8F);
                level.m_7731_(firePos, BaseFireBlock.m_49245_(level, firePos), 11);
                level.m_142346_(player, GameEvent.f_157797_, firePos);
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }

        return InteractionResult.PASS;
    }

    /**
     * Only door or trapdoor blocks that carry the f_61446_ property and pass isIronDoorBlock match
     * here. Any other door returns false and can still be caught by tryTogglePoweredBlock if its
     * state has that property.
     */
    private static boolean tryToggleIronDoor(Level level, BlockPos pos, BlockState state) {
        if ((!(state.m_60734_() instanceof DoorBlock) && !(state.m_60734_() instanceof TrapDoorBlock))
                || !state.m_61138_(BlockStateProperties.f_61446_)
                || !isIronDoorBlock(state.m_60734_())) {
            return false;
        }

        if (!level.m_5776_()) {
            boolean open = state.m_61143_(BlockStateProperties.f_61446_);
            level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61446_, !open), 10);
            // The sound and game event are picked from the old value: when it was true, the first
            // sound and first event are used as the value becomes false.
            level.m_5594_(null, pos, open ? SoundEvents.f_12055_ : SoundEvents.f_12056_, SoundSource.BLOCKS, 1.0F, 1.0F);
            level.m_142346_(null, open ? GameEvent.f_157793_ : GameEvent.f_157796_, pos);
        }

        return true;
    }

    private static boolean isIronDoorBlock(Block block) {
        return block == Blocks.f_50166_ || block == Blocks.f_50376_;
    }

    /**
     * Flips a single slab between halves, BOTTOM to TOP and TOP to BOTTOM.
     */
    private static boolean tryToggleSlab(Level level, BlockPos pos, BlockState state) {
        if (!(state.m_60734_() instanceof SlabBlock) || !state.m_61138_(BlockStateProperties.f_61397_)) {
            return false;
        }

        SlabType slabType = state.m_61143_(BlockStateProperties.f_61397_);
        // A double slab has no half to move, so it returns false and lets the later handlers try
        // the block.
        if (slabType == SlabType.DOUBLE) {
            return false;
        }

        if (!level.m_5776_()) {
            level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61397_, slabType == SlabType.BOTTOM ? SlabType.TOP : SlabType.BOTTOM), 10);
            level.m_5594_(null, pos, SoundEvents.f_12629_, SoundSource.BLOCKS, 0.7F, 1.2F);
            level.m_142346_(null, GameEvent.f_157792_, pos);
        }

        return true;
    }

    /**
     * Matches any block whose state has the f_61448_ property, whatever the block type, and
     * inverts that value.
     */
    private static boolean tryTogglePoweredBlock(Level level, BlockPos pos, BlockState state) {
        if (!state.m_61138_(BlockStateProperties.f_61448_)) {
            return false;
        }

        if (!level.m_5776_()) {
            boolean powered = state.m_61143_(BlockStateProperties.f_61448_);
            level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61448_, !powered), 10);
            // m_46672_ is called after the new state is written, so the neighbours it passes the
            // block to see the flipped value.
            level.m_46672_(pos, state.m_60734_());
            // The pitch is 0.5 when the old value was true and 0.6 otherwise, so the two
            // directions sound different.
            level.m_5594_(null, pos, SoundEvents.f_12088_, SoundSource.BLOCKS, 0.6F, powered ? 0.5F : 0.6F);
            level.m_142346_(null, GameEvent.f_157792_, pos);
        }

        return true;
    }

    private static boolean tryDisablePortal(Level level, BlockPos pos, BlockState state) {
        if (!isGenericPortalBlock(level, pos, state)) {
            return false;
        }

        if (!level.m_5776_()) {
            // The matched portal cell is overwritten with the default state of f_50016_ using flag
            // 3.
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            level.m_5594_(null, pos, SoundEvents.f_11937_, SoundSource.BLOCKS, 1.0F, 1.0F);
            level.m_142346_(null, GameEvent.f_157794_, pos);
        }

        return true;
    }

    /**
     * Accepts one fixed vanilla block directly. Any other block qualifies only if its registry
     * path contains "portal" and its collision shape here is the very instance from
     * Shapes.m_83040_(), compared by reference. A block without a registry key never qualifies.
     */
    private static boolean isGenericPortalBlock(Level level, BlockPos pos, BlockState state) {
        if (state.m_60713_(Blocks.f_50142_)) {
            return true;
        }

        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        return id != null
                && id.m_135815_().contains("portal")
                && state.m_60812_(level, pos) == Shapes.m_83040_();
    }

    /**
     * Tries every origin that places clickedPos inside a 4x4x4 cube, 64 candidates in all, so a
     * click on any cell works. For example, a click on the cell at offset (1,3,0) of a cube is
     * found when dx=1, dy=3, dz=0. When active is true the matched cube is closed, otherwise it is
     * opened.
     */
    private static boolean tryToggleOrangePortal(Level level, BlockPos clickedPos, boolean active) {
        for (int dx = 0; dx < PORTAL_SIZE; dx++) {
            for (int dy = 0; dy < PORTAL_SIZE; dy++) {
                for (int dz = 0; dz < PORTAL_SIZE; dz++) {
                    BlockPos origin = clickedPos.m_7918_(-dx, -dy, -dz);
                    if (!isOrangePortalFrame(level, origin, active)) {
                        continue;
                    }

                    // Closing maps portal faces to orange blocks and the orange bedrock frame to
                    // the vanilla frame block, and opening does the reverse.
                    Block from = active ? ModBlocks.ORANGE_PORTAL.get() : ModBlocks.ORANGE_BLOCK.get();
                    Block to = active ? ModBlocks.ORANGE_BLOCK.get() : ModBlocks.ORANGE_PORTAL.get();
                    Block frameFrom = active ? ModBlocks.ORANGE_BEDROCK.get() : Blocks.f_50069_;
                    Block frameTo = active ? Blocks.f_50069_ : ModBlocks.ORANGE_BEDROCK.get();
                    boolean opening = !active;

                    // The frame is replaced before the faces. The first valid origin wins and
                    // stops the search, so at most one cube changes per click.
                    replaceOrangePortalFrame(level, origin, frameFrom, frameTo, opening);
                    replaceOrangePortalFaces(level, origin, from, to, opening);
                    if (opening) {
                        spawnOrangePortalParticles(level, origin);
                    }
                    return true;
                }
            }
        }

        return false;
    }

    // Cells lying on two or more faces of the cube are frame edges; cells on exactly one face form the portal faces.
    private static boolean isOrangePortalFrame(Level level, BlockPos origin, boolean active) {
        // Checks every boundary cell. All 32 frame cells (8 corners plus 2 on each of 12 edges)
        // must be frameBlock, and all 24 face cells (4 per face) must be faceBlock. The 8 interior
        // cells are never read, and the check fails at the first mismatch.
        Block faceBlock = active ? ModBlocks.ORANGE_PORTAL.get() : ModBlocks.ORANGE_BLOCK.get();
        Block frameBlock = active ? ModBlocks.ORANGE_BEDROCK.get() : Blocks.f_50069_;

        for (int x = 0; x < PORTAL_SIZE; x++) {
            for (int y = 0; y < PORTAL_SIZE; y++) {
                for (int z = 0; z < PORTAL_SIZE; z++) {
                    int boundaryCount = countBoundaries(x, y, z);
                    Block block = level.m_8055_(origin.m_7918_(x, y, z)).m_60734_();
                    if (boundaryCount >= 2) {
                        if (block != frameBlock) {
                            return false;
                        }
                    } else if (boundaryCount == 1) {
                        if (block != faceBlock) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Changes only frame cells that still hold from. Break effects are played before the write, so
     * they use the old state.
     */
    private static void replaceOrangePortalFrame(Level level, BlockPos origin, Block from, Block to, boolean playBreakEffects) {
        for (int x = 0; x < PORTAL_SIZE; x++) {
            for (int y = 0; y < PORTAL_SIZE; y++) {
                for (int z = 0; z < PORTAL_SIZE; z++) {
                    if (countBoundaries(x, y, z) >= 2) {
                        BlockPos pos = origin.m_7918_(x, y, z);
                        BlockState oldState = level.m_8055_(pos);
                        if (oldState.m_60713_(from)) {
                            playBreakEffects(level, pos, oldState, playBreakEffects);
                            level.m_7731_(pos, to.m_49966_(), 3);
                        }
                    }
                }
            }
        }
    }

    /**
     * Face cells are swapped the same way as the frame but without break effects. Interior cells
     * and cells holding another block are left alone.
     */
    private static void replaceOrangePortalFaces(Level level, BlockPos origin, Block from, Block to, boolean playBreakEffects) {
        for (int x = 0; x < PORTAL_SIZE; x++) {
            for (int y = 0; y < PORTAL_SIZE; y++) {
                for (int z = 0; z < PORTAL_SIZE; z++) {
                    if (countBoundaries(x, y, z) == 1) {
                        BlockPos pos = origin.m_7918_(x, y, z);
                        BlockState oldState = level.m_8055_(pos);
                        if (oldState.m_60713_(from)) {
                            level.m_7731_(pos, to.m_49966_(), 3);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fires level event 2001 with the id of the old state only when the flag is set, which the
     * caller does only when opening.
     */
    private static void playBreakEffects(Level level, BlockPos pos, BlockState oldState, boolean playBreakEffects) {
        if (playBreakEffects) {
            level.m_46796_(2001, pos, Block.m_49956_(oldState));
        }
    }

    /**
     * Particles are spawned only on a ServerLevel. Each of the 56 boundary cells gets 8 particles
     * at its centre, with a spread of 0.42 on each axis and a speed of 0.04.
     */
    private static void spawnOrangePortalParticles(Level level, BlockPos origin) {
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        for (int x = 0; x < PORTAL_SIZE; x++) {
            for (int y = 0; y < PORTAL_SIZE; y++) {
                for (int z = 0; z < PORTAL_SIZE; z++) {
                    if (countBoundaries(x, y, z) >= 1) {
                        BlockPos pos = origin.m_7918_(x, y, z);
                        serverLevel.m_8767_(
                                ModParticleTypes.ORANGE.get(),
                                pos.m_123341_() + 0.5,
                                pos.m_123342_() + 0.5,
                                pos.m_123343_() + 0.5,
                                8,
                                0.42,
                                0.42,
                                0.42,
                                0.04
                        );
                    }
                }
            }
        }
    }

    /**
     * Counts on how many axes the local index lies on the outer layer. (0,0,0) gives 3 (a corner),
     * (0,1,0) gives 2 (an edge), (0,1,2) gives 1 (a face) and (1,2,1) gives 0 (interior).
     */
    private static int countBoundaries(int x, int y, int z) {
        int count = 0;
        count += isBoundary(x) ? 1 : 0;
        count += isBoundary(y) ? 1 : 0;
        count += isBoundary(z) ? 1 : 0;
        return count;
    }

    private static boolean isBoundary(int value) {
        return value == 0 || value == PORTAL_SIZE - 1;
    }

    /**
     * Does nothing for a non-server player, or when the server has no advancement with the id
     * idiotsgardenmod:activate_orange_portal.
     */
    private static void awardActivateOrangePortal(Player player) {
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        Advancement advancement = serverPlayer.f_8924_.m_129889_()
                .m_136041_(ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", "activate_orange_portal"));
        if (advancement == null) {
            return;
        }

        // Grants each criterion that the player's progress lists through m_8219_ for this
        // advancement, so all the listed ones are awarded in one call.
        for (String criterion : serverPlayer.m_8960_().m_135996_(advancement).m_8219_()) {
            serverPlayer.m_8960_().m_135988_(advancement, criterion);
        }
    }

    /**
     * Returns true for every stack, whatever it holds.
     */
    @Override
    public boolean m_5812_(ItemStack itemstack) {
        return true;
    }
}
