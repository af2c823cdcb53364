/*
 * Turns blocks and mobs within a sphere of radius 3 around the player into fixed target blocks and
 * mob types, on the server side only. m_7203_ calls bleach, which runs bleachBlocks and then
 * bleachEntities and adds up their counts. Each block position first goes to tryBleachBed;
 * otherwise getBleachedState picks a target by walking a fixed order: named blocks, then tag
 * matches, then registry-path name matches. Mobs go through tryBleachMob, which recolours sheep or
 * converts the mob through getBleachedMobType and convertMob. The only shared state is the
 * constant name sets and the forge tag keys, so the helpers are static.
 */
package net.raltetro.idiotsgardenmod.item.custom;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

public class BleachItem extends Item {
    /**
     * Serves as the half-width of the scanned cube and as the sphere's radius, so RADIUS * RADIUS
     * = 9 is the squared-distance limit in both isInRadius overloads; changing it resizes the
     * block scan, the entity search and the particle spread together.
     */
    private static final int RADIUS = 3;

    /**
     * Only getWoodTarget reads this, as "<prefix>_" or "stripped_<prefix>_" at the start of a
     * path. No entry plus "_" starts another entry's path, so the set's unspecified iteration
     * order cannot change which prefix matches; "oak" is absent, and oak paths are dropped before
     * the loop.
     */
    private static final Set<String> WOOD_PREFIXES = Set.of(
            "acacia", "birch", "cherry", "dark_oak", "jungle", "mangrove",
            "spruce", "crimson", "warped", "bamboo"
    );

    /**
     * "light_blue_wool" matches only "light_blue_", because "blue_" is not at its start; no two
     * entries can both match one path, so iteration order does not matter.
     */
    private static final Set<String> COLORED_PREFIXES = Set.of(
            "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink",
            "gray", "light_gray", "cyan", "purple", "blue", "brown", "green",
            "red", "black"
    );

    /**
     * Compared by exact equality, so "granite" matches but "granite_stairs" does not; a hit maps
     * to Blocks.f_50069_ unless an earlier check in getBleachedBlock already matched.
     */
    private static final Set<String> STONE_TO_STONE = Set.of(
            "granite", "polished_granite",
            "diorite", "polished_diorite",
            "andesite", "polished_andesite",
            "tuff", "calcite",
            "dripstone_block",
            "basalt", "smooth_basalt", "polished_basalt",
            "blackstone", "polished_blackstone", "gilded_blackstone",
            "end_stone",
            "netherrack"
    );

    public BleachItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * All work happens only when m_5776_ is false and the level is a ServerLevel; in both branches
     * the stack goes back through m_19092_ with the m_5776_ value.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);

        if (!pLevel.m_5776_() && pLevel instanceof ServerLevel serverLevel) {
            // The player's m_20183_ position is the centre for the block sphere, the mob search,
            // the particles and the sound.
            BlockPos center = pPlayer.m_20183_();
            bleach(serverLevel, center);

            spawnBleachParticles(serverLevel, center);
            pLevel.m_5594_(
                    null,
                    center,
                    SoundEvents.f_12436_,
                    SoundSource.PLAYERS,
                    0.9F,
                    1.2F
            );

            // m_41774_(1) is applied to the stack only when m_7500_ is false for the player.
            if (!pPlayer.m_7500_()) {
                stack.m_41774_(1);
            }
        }

        return InteractionResultHolder.m_19092_(stack, pLevel.m_5776_());
    }

    /**
     * Blocks are processed before mobs, and the result is the sum of both counts.
     */
    private static int bleach(ServerLevel level, BlockPos center) {
        int changed = 0;
        changed += bleachBlocks(level, center);
        changed += bleachEntities(level, center);
        return changed;
    }

    /**
     * Visits every position of the 7x7x7 cube (343 positions) and keeps those inside the sphere.
     * Beds get first claim on a position; the general mapping runs only when tryBleachBed returns
     * false.
     */
    private static int bleachBlocks(ServerLevel level, BlockPos center) {
        int changed = 0;

        for (BlockPos pos : BlockPos.m_121940_(
                center.m_7918_(-RADIUS, -RADIUS, -RADIUS),
                center.m_7918_(RADIUS, RADIUS, RADIUS)
        )) {
            // With offset (2,2,1) the squared distance is 4+4+1 = 9, which is inside; (2,2,2)
            // gives 12, so it and the cube's corners are skipped.
            if (!isInRadius(center, pos)) {
                continue;
            }

            BlockState state = level.m_8055_(pos);
            if (tryBleachBed(level, pos, state)) {
                changed++;
                continue;
            }

            BlockState replacement = getBleachedState(state);
            // Null means no mapping or an ore. The identity check also skips a state that maps
            // onto itself.
            if (replacement == null || replacement == state) {
                continue;
            }

            // Particles are built from the old state before it is replaced, so they show the old
            // block's look.
            spawnBleachedBlockParticles(level, pos, state);
            // A sign's text goes over to the new block's block entity
            BlockEntity blockEntity = level.m_7702_(pos);
            // The tag is taken before the state changes, because after replacement m_7702_ at this
            // position belongs to the new block.
            CompoundTag blockEntityData = blockEntity == null ? null : blockEntity.m_187480_();
            if (state.m_61138_(BlockStateProperties.f_61401_)) {
                // A door's two halves change together and without shape updates, as a bed's do, so neither breaks the other
                BlockPos otherPos = state.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.LOWER ? pos.m_7494_() : pos.m_7495_();
                BlockState otherReplacement = getBleachedState(level.m_8055_(otherPos));
                // The paired half changes only if it maps somewhere and is the same block as this
                // half, so an unrelated neighbouring block is left alone.
                if (otherReplacement != null && level.m_8055_(otherPos).m_60713_(state.m_60734_())) {
                    level.m_7731_(otherPos, otherReplacement, 18);
                }
                level.m_7731_(pos, replacement, 18);
            } else {
                // Every other block uses flag 3, unlike the 18 used for door and bed halves.
                level.m_7731_(pos, replacement, 3);
            }
            // The saved tag is loaded through m_142466_ only if the new block has a block entity
            // at this position; otherwise the data is dropped.
            if (blockEntityData != null && level.m_7702_(pos) != null) {
                level.m_7702_(pos).m_142466_(blockEntityData);
            }
            changed++;
        }

        return changed;
    }

    /**
     * Counts the mobs that tryBleachMob reports as changed; mobs it rejects add nothing.
     */
    private static int bleachEntities(ServerLevel level, BlockPos center) {
        int changed = 0;

        // The box from m_82400_(RADIUS) bounds the search; the predicate then narrows candidates
        // to the sphere.
        AABB area = new AABB(center).m_82400_(RADIUS);
        for (Mob mob : level.m_142425_(
                EntityTypeTest.m_156916_(Mob.class),
                area,
                candidate -> candidate.m_6084_() && isInRadius(center, candidate)
        )) {
            if (tryBleachMob(mob)) {
                changed++;
            }
        }

        return changed;
    }

    private static boolean isInRadius(BlockPos center, BlockPos pos) {
        double dx = pos.m_123341_() - center.m_123341_();
        double dy = pos.m_123342_() - center.m_123342_();
        double dz = pos.m_123343_() - center.m_123343_();
        return dx * dx + dy * dy + dz * dz <= RADIUS * RADIUS;
    }

    /**
     * Entity coordinates are doubles, measured against the centre block's integer corner rather
     * than its middle: a mob at x = center.x + 3.5 with the same y and z gives 12.25 > 9, so it is
     * excluded.
     */
    private static boolean isInRadius(BlockPos center, Entity entity) {
        double dx = entity.m_20185_() - center.m_123341_();
        double dy = entity.m_20186_() - center.m_123342_();
        double dz = entity.m_20189_() - center.m_123343_();
        return dx * dx + dy * dy + dz * dz <= RADIUS * RADIUS;
    }

    /**
     * Centred half a block in and one block up. The values after the position are 80, then RADIUS,
     * RADIUS * 0.65 (1.95) and RADIUS, so the vertical figure stays smaller than the two
     * horizontal ones.
     */
    private static void spawnBleachParticles(ServerLevel level, BlockPos center) {
        level.m_8767_(
                ParticleTypes.f_123796_,
                center.m_123341_() + 0.5D,
                center.m_123342_() + 1.0D,
                center.m_123343_() + 0.5D,
                80,
                RADIUS,
                RADIUS * 0.65D,
                RADIUS,
                0.03D
        );
    }

    /**
     * Returns true only if the sheep colour changed or a conversion produced a mob.
     */
    private static boolean tryBleachMob(Mob mob) {
        if (mob instanceof Sheep sheep) {
            // A sheep that is already DyeColor.WHITE does not return here; it falls through to the
            // type mapping.
            if (sheep.m_29874_() != DyeColor.WHITE) {
                sheep.m_29855_(DyeColor.WHITE);
                return true;
            }
        }

        EntityType<? extends Mob> targetType = getBleachedMobType(mob);
        // Null means no mapping; the equality check stops a mob from converting into its own type.
        if (targetType == null || targetType == mob.m_6095_()) {
            return false;
        }

        // The size is read before convertMob so it comes from the original mob; non-slimes record
        // 0.
        int originalSlimeSize = mob instanceof Slime slime ? slime.m_33632_() : 0;
        Mob replacement = convertMob(mob, targetType);
        if (replacement == null) {
            return false;
        }

        // The size is reapplied through m_7839_ only when it was positive and the new mob is a
        // Slime.
        if (originalSlimeSize > 0 && replacement instanceof Slime replacementSlime) {
            replacementSlime.m_7839_(originalSlimeSize, true);
        }

        return true;
    }

    /**
     * Checks run in a fixed order and the first match wins. Any Slime of a type other than
     * f_20526_ maps to f_20526_ before any other rule is tried.
     */
    private static EntityType<? extends Mob> getBleachedMobType(Mob mob) {
        EntityType<?> type = mob.m_6095_();
        if (type != EntityType.f_20526_ && mob instanceof Slime) {
            return EntityType.f_20526_;
        }
        if (type == EntityType.f_20554_) {
            return EntityType.f_20479_;
        }
        if (type == EntityType.f_20511_
                || type == EntityType.f_20512_
                || type == EntityType.f_20531_
                || type == EntityType.f_20456_
                || type == EntityType.f_20500_) {
            return EntityType.f_20510_;
        }
        if (type == EntityType.f_20494_) {
            return EntityType.f_20492_;
        }
        if (type == EntityType.f_20509_) {
            return EntityType.f_20549_;
        }
        // Matches either the vanilla tag f_13120_ or forge:skeletons. If f_20524_ itself carries
        // one of these tags, tryBleachMob's equality check leaves it unchanged.
        if (type.m_204039_(EntityTypeTags.f_13120_) || type.m_204039_(FORGE_SKELETONS)) {
            return EntityType.f_20524_;
        }
        if (type == EntityType.f_20458_
                || type == EntityType.f_20562_
                || type == EntityType.f_20530_
                || type.m_204039_(FORGE_ZOMBIES)) {
            // Types outside every rule return null, and tryBleachMob leaves them unchanged.
            return EntityType.f_20501_;
        }
        return null;
    }

    private static Mob convertMob(Mob mob, EntityType<? extends Mob> targetType) {
        // m_21406_ is called with true; a null result is passed back, and tryBleachMob treats it
        // as no change.
        return mob.m_21406_(targetType, true);
    }

    /**
     * Returns null for a block with no registry key, for an ore, or for a block whose target is
     * itself. Otherwise the target's m_49966_ state is returned with every property the two blocks
     * share copied over.
     */
    private static BlockState getBleachedState(BlockState state) {
        Block block = state.m_60734_();
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        if (id == null) {
            return null;
        }

        String path = id.m_135815_();
        // Ores are rejected before any name matching, so "deepslate_iron_ore" stays as it is even
        // though its path contains "deepslate".
        if (isOre(state, path)) {
            return null;
        }

        Block target = getBleachedBlock(block, path);
        if (target == null || target == block) {
            return null;
        }

        return copySharedProperties(state, target.m_49966_());
    }

    /**
     * Order decides conflicts. "cobbled_deepslate" contains "cobbled" and so maps to
     * Blocks.f_50652_ in the forge step, before the later "deepslate" check could send it to
     * Blocks.f_50069_. Tag matches therefore win over the name rules below them.
     */
    private static Block getBleachedBlock(Block block, String path) {
        if (block == Blocks.f_50440_
                || block == Blocks.f_50195_
                || block == Blocks.f_50599_
                || block == Blocks.f_50546_
                || block == Blocks.f_152481_
                || block == Blocks.f_152549_) {
            return Blocks.f_50493_;
        }

        Block forgeCompatibleTarget = getForgeCompatibleTarget(block, path);
        if (forgeCompatibleTarget != null) {
            return forgeCompatibleTarget;
        }

        if (block == Blocks.f_152551_) {
            return Blocks.f_50652_;
        }
        // Obsidian, sky_stone and deepslate are matched as substrings anywhere in the path, while
        // STONE_TO_STONE needs an exact path.
        if (block == Blocks.f_50080_
                || block == Blocks.f_50723_
                || path.contains("obsidian")
                || path.contains("sky_stone")
                || path.contains("deepslate")
                || STONE_TO_STONE.contains(path)) {
            return Blocks.f_50069_;
        }

        Block coloredTarget = getColoredTarget(path);
        if (coloredTarget != null) {
            return coloredTarget;
        }

        Block woodTarget = getWoodTarget(path);
        if (woodTarget != null) {
            return woodTarget;
        }

        return null;
    }

    /**
     * Rejects blocks that are not BedBlocks, states that already are Blocks.f_50066_, and states
     * lacking the part or facing property. On a false result the general mapping in bleachBlocks
     * still runs.
     */
    private static boolean tryBleachBed(ServerLevel level, BlockPos pos, BlockState state) {
        Block block = state.m_60734_();
        if (!(block instanceof BedBlock)
                || state.m_60713_(Blocks.f_50066_)
                || !state.m_61138_(BlockStateProperties.f_61391_)
                || !state.m_61138_(BlockStateProperties.f_61374_)) {
            return false;
        }

        BedPart part = state.m_61143_(BlockStateProperties.f_61391_);
        // From a HEAD half the foot lies one step opposite the facing direction (m_122424_); the
        // head is then the foot stepped along the facing.
        BlockPos footPos = part == BedPart.FOOT
                ? pos
                : pos.m_121945_(state.m_61143_(BlockStateProperties.f_61374_).m_122424_());
        BlockPos headPos = footPos.m_121945_(state.m_61143_(BlockStateProperties.f_61374_));

        BlockState footState = level.m_8055_(footPos);
        BlockState headState = level.m_8055_(headPos);
        // Both positions must hold BedBlocks with FOOT and HEAD in the right places and the same
        // facing, so a broken or mismatched pair is not changed here.
        if (!(footState.m_60734_() instanceof BedBlock)
                || !(headState.m_60734_() instanceof BedBlock)
                || !footState.m_61138_(BlockStateProperties.f_61391_)
                || !headState.m_61138_(BlockStateProperties.f_61391_)
                || footState.m_61143_(BlockStateProperties.f_61391_) != BedPart.FOOT
                || headState.m_61143_(BlockStateProperties.f_61391_) != BedPart.HEAD
                || !footState.m_61138_(BlockStateProperties.f_61374_)
                || !headState.m_61138_(BlockStateProperties.f_61374_)
                || footState.m_61143_(BlockStateProperties.f_61374_) != headState.m_61143_(BlockStateProperties.f_61374_)) {
            return false;
        }

        // Each half copies its own properties, so the part and facing values carry over to
        // Blocks.f_50066_.
        BlockState whiteFoot = copySharedProperties(footState, Blocks.f_50066_.m_49966_());
        BlockState whiteHead = copySharedProperties(headState, Blocks.f_50066_.m_49966_());

        spawnBleachedBlockParticles(level, footPos, footState);
        spawnBleachedBlockParticles(level, headPos, headState);

        // Both halves use flag 18, like door halves, so they change together.
        level.m_7731_(footPos, whiteFoot, 18);
        level.m_7731_(headPos, whiteHead, 18);
        return true;
    }

    /**
     * 24 particles at the block's centre, using the old state's look.
     */
    private static void spawnBleachedBlockParticles(ServerLevel level, BlockPos pos, BlockState state) {
        level.m_8767_(
                new BlockParticleOption(ParticleTypes.f_123794_, state),
                pos.m_123341_() + 0.5D,
                pos.m_123342_() + 0.5D,
                pos.m_123343_() + 0.5D,
                24,
                0.35D,
                0.35D,
                0.35D,
                0.05D
        );
    }

    /**
     * A block counts as an ore if its path ends in "_ore" or it carries forge:ores or any of the
     * eight listed block tags.
     */
    private static boolean isOre(BlockState state, String path) {
        return path.endsWith("_ore")
                || state.m_204336_(FORGE_ORES)
                || state.m_204336_(BlockTags.f_144262_)
                || state.m_204336_(BlockTags.f_144264_)
                || state.m_204336_(BlockTags.f_144259_)
                || state.m_204336_(BlockTags.f_144263_)
                || state.m_204336_(BlockTags.f_13043_)
                || state.m_204336_(BlockTags.f_144258_)
                || state.m_204336_(BlockTags.f_144261_)
                || state.m_204336_(BlockTags.f_144260_);
    }

    /**
     * Tags are tested on the block's m_49966_ state, not the live one. Wood tags come first, then
     * cobblestone, then stone, and the first match wins.
     */
    private static Block getForgeCompatibleTarget(Block block, String path) {
        BlockState state = block.m_49966_();

        Block taggedWoodTarget = getTaggedWoodTarget(state, path);
        if (taggedWoodTarget != null) {
            return taggedWoodTarget;
        }

        // Besides the two forge cobblestone tags, any path containing "cobbled" or "cobblestone"
        // qualifies.
        if (state.m_204336_(FORGE_COBBLESTONE)
                || state.m_204336_(FORGE_COBBLESTONE_NORMAL)
                || path.contains("cobbled")
                || path.contains("cobblestone")) {
            return Blocks.f_50652_;
        }

        if (state.m_204336_(FORGE_STONE)
                || state.m_204336_(FORGE_STONE_BRICKS)
                || state.m_204336_(BlockTags.f_13061_)
                || state.m_204336_(BlockTags.f_13062_)
                || state.m_204336_(BlockTags.f_13091_)
                || state.m_204336_(BlockTags.f_144266_)
                || state.m_204336_(BlockTags.f_144267_)) {
            return Blocks.f_50069_;
        }

        return null;
    }

    /**
     * A block carrying several of these tags gets the target of the first one checked.
     */
    private static Block getTaggedWoodTarget(BlockState state, String path) {
        if (state.m_204336_(BlockTags.f_13090_)) {
            return Blocks.f_50705_;
        }
        if (state.m_204336_(BlockTags.f_13096_)) {
            return Blocks.f_50086_;
        }
        if (state.m_204336_(BlockTags.f_13097_)) {
            return Blocks.f_50398_;
        }
        if (state.m_204336_(BlockTags.f_13098_)) {
            return Blocks.f_50132_;
        }
        if (state.m_204336_(BlockTags.f_13055_)) {
            return Blocks.f_50192_;
        }
        if (state.m_204336_(BlockTags.f_13095_)) {
            return Blocks.f_50154_;
        }
        if (state.m_204336_(BlockTags.f_13102_)) {
            return Blocks.f_50216_;
        }
        if (state.m_204336_(BlockTags.f_13092_)) {
            return Blocks.f_50251_;
        }
        if (state.m_204336_(BlockTags.f_13100_)) {
            return Blocks.f_50167_;
        }
        if (state.m_204336_(BlockTags.f_13066_)) {
            return Blocks.f_50095_;
        }
        if (state.m_204336_(BlockTags.f_13067_)) {
            return Blocks.f_50158_;
        }
        if (state.m_204336_(BlockTags.f_243838_)) {
            return Blocks.f_244319_;
        }
        if (state.m_204336_(BlockTags.f_244544_)) {
            return Blocks.f_244093_;
        }
        if (state.m_204336_(BlockTags.f_13104_)) {
            return Blocks.f_50746_;
        }
        if (state.m_204336_(BlockTags.f_13035_)) {
            return Blocks.f_50050_;
        }
        if (state.m_204336_(BlockTags.f_13106_)) {
            // The last tag has no single target; the path decides among four blocks.
            return getTaggedLogTarget(path);
        }
        return null;
    }

    /**
     * "stripped_birch_wood" gives f_50044_, "stripped_spruce_log" gives f_50010_, "mangrove_wood"
     * gives f_50011_ and "jungle_log" gives f_49999_. Any path merely containing "wood" or
     * "hyphae" counts as wood-like.
     */
    private static Block getTaggedLogTarget(String path) {
        boolean stripped = path.contains("stripped");
        boolean woodLike = path.endsWith("_wood") || path.endsWith("_hyphae")
                || path.contains("wood") || path.contains("hyphae");
        if (stripped && woodLike) {
            return Blocks.f_50044_;
        }
        if (stripped) {
            return Blocks.f_50010_;
        }
        if (woodLike) {
            return Blocks.f_50011_;
        }
        return Blocks.f_49999_;
    }

    private static Block getColoredTarget(String path) {
        // "red_stained_glass_pane" does not end with "_stained_glass", so it falls to the next
        // check and maps to f_50185_.
        if (path.endsWith("_stained_glass")) {
            return Blocks.f_50058_;
        }
        if (path.endsWith("_stained_glass_pane")) {
            return Blocks.f_50185_;
        }

        for (String color : COLORED_PREFIXES) {
            String prefix = color + "_";
            if (!path.startsWith(prefix)) {
                continue;
            }

            // The rest of the path after the colour must match a suffix exactly; unmatched
            // suffixes let the loop continue, and after the loop the method returns null.
            String suffix = path.substring(prefix.length());
            if ("bed".equals(suffix)) {
                return Blocks.f_50066_;
            }
            if ("wool".equals(suffix)) {
                return Blocks.f_50041_;
            }
            if ("carpet".equals(suffix)) {
                return Blocks.f_50336_;
            }
            if ("candle".equals(suffix)) {
                return Blocks.f_152482_;
            }
            if ("candle_cake".equals(suffix)) {
                return Blocks.f_152525_;
            }
            if ("terracotta".equals(suffix)
                    || "concrete".equals(suffix)
                    || "concrete_powder".equals(suffix)) {
                // These three suffixes are resolved by name, so "red_concrete_powder" looks up
                // minecraft:white_concrete_powder.
                return lookupMinecraftBlock("white_" + suffix);
            }
        }

        return null;
    }

    private static Block getWoodTarget(String path) {
        // Returning null here makes getBleachedBlock return null, so oak blocks stay as they are;
        // "dark_oak_planks" does not start with "oak_" and is still handled.
        if (path.startsWith("oak_") || path.startsWith("stripped_oak_")) {
            return null;
        }
        // Stems and hyphae are matched exactly here, because getStrippedWoodTarget handles only
        // "log" and "wood".
        if ("crimson_stem".equals(path) || "warped_stem".equals(path)) {
            return Blocks.f_49999_;
        }
        if ("stripped_crimson_stem".equals(path) || "stripped_warped_stem".equals(path)) {
            return Blocks.f_50010_;
        }
        if ("crimson_hyphae".equals(path) || "warped_hyphae".equals(path)) {
            return Blocks.f_50011_;
        }
        if ("stripped_crimson_hyphae".equals(path) || "stripped_warped_hyphae".equals(path)) {
            return Blocks.f_50044_;
        }

        for (String prefix : WOOD_PREFIXES) {
            // The stripped form is tried first; the plain prefix "cherry_" never matches
            // "stripped_cherry_log", so that order loses nothing.
            Block stripped = getStrippedWoodTarget(path, prefix);
            if (stripped != null) {
                return stripped;
            }

            Block normal = getNormalWoodTarget(path, prefix);
            if (normal != null) {
                return normal;
            }
        }

        return null;
    }

    private static Block getStrippedWoodTarget(String path, String prefix) {
        String strippedPrefix = "stripped_" + prefix + "_";
        if (!path.startsWith(strippedPrefix)) {
            return null;
        }

        String suffix = path.substring(strippedPrefix.length());
        if ("log".equals(suffix)) {
            return Blocks.f_50010_;
        }
        if ("wood".equals(suffix)) {
            return Blocks.f_50044_;
        }
        return null;
    }

    private static Block getNormalWoodTarget(String path, String prefix) {
        String normalPrefix = prefix + "_";
        if (!path.startsWith(normalPrefix)) {
            return null;
        }

        String suffix = path.substring(normalPrefix.length());
        // Suffixes must match exactly: "birch_wall_hanging_sign" yields "wall_hanging_sign" and
        // f_244093_, and "bamboo_mosaic_slab" maps to f_50398_.
        return switch (suffix) {
            case "planks", "mosaic" -> Blocks.f_50705_;
            case "log" -> Blocks.f_49999_;
            case "wood" -> Blocks.f_50011_;
            case "stairs", "mosaic_stairs" -> Blocks.f_50086_;
            case "slab", "mosaic_slab" -> Blocks.f_50398_;
            case "fence" -> Blocks.f_50132_;
            case "fence_gate" -> Blocks.f_50192_;
            case "door" -> Blocks.f_50154_;
            case "trapdoor" -> Blocks.f_50216_;
            case "button" -> Blocks.f_50251_;
            case "pressure_plate" -> Blocks.f_50167_;
            case "sign" -> Blocks.f_50095_;
            case "wall_sign" -> Blocks.f_50158_;
            case "hanging_sign" -> Blocks.f_244319_;
            case "wall_hanging_sign" -> Blocks.f_244093_;
            case "sapling" -> Blocks.f_50746_;
            case "leaves" -> Blocks.f_50050_;
            default -> null;
        };
    }

    private static Block lookupMinecraftBlock(String path) {
        Block block = ForgeRegistries.BLOCKS.getValue(ResourceLocation.fromNamespaceAndPath("minecraft", path));
        // A registry result equal to Blocks.f_50016_ is treated as not found and returned as null.
        return block == Blocks.f_50016_ ? null : block;
    }

    /**
     * Properties of the target that the source lacks keep their default values, and source
     * properties that the target lacks are dropped.
     */
    private static BlockState copySharedProperties(BlockState from, BlockState to) {
        BlockState copied = to;
        for (Property<?> property : from.m_61147_()) {
            copied = copyProperty(from, copied, property);
        }
        return copied;
    }

    /**
     * The type parameter ties the value read from the source state to the same property's type,
     * which a wildcard Property<?> cannot do.
     */
    private static <T extends Comparable<T>> BlockState copyProperty(BlockState from, BlockState to, Property<T> property) {
        return to.m_61138_(property)
                ? to.m_61124_(property, from.m_61143_(property))
                : to;
    }

    // Tag keys in the "forge" namespace.
    private static TagKey<Block> forgeBlockTag(String path) {
        return TagKey.m_203882_(Registries.f_256747_, ResourceLocation.fromNamespaceAndPath("forge", path));
    }

    private static TagKey<EntityType<?>> forgeEntityTag(String path) {
        return TagKey.m_203882_(Registries.f_256939_, ResourceLocation.fromNamespaceAndPath("forge", path));
    }

    /**
     * These fields sit after the methods, but only method bodies read them, so they are set during
     * class initialisation before any use.
     */
    private static final TagKey<Block> FORGE_STONE = forgeBlockTag("stone");
    private static final TagKey<Block> FORGE_STONE_BRICKS = forgeBlockTag("stone_bricks");
    private static final TagKey<Block> FORGE_COBBLESTONE = forgeBlockTag("cobblestone");
    private static final TagKey<Block> FORGE_COBBLESTONE_NORMAL = forgeBlockTag("cobblestone/normal");
    private static final TagKey<Block> FORGE_ORES = forgeBlockTag("ores");
    private static final TagKey<EntityType<?>> FORGE_SKELETONS = forgeEntityTag("skeletons");
    private static final TagKey<EntityType<?>> FORGE_ZOMBIES = forgeEntityTag("zombies");
}
