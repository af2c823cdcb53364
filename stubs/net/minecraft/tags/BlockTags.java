// Stand-in for Minecraft 1.20.1 (not the real game): block tag keys.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Only a handful of the game's block tags are declared in this stub, while the game's class
 * defines many more, so a tag missing here does not mean the game lacks it.
 */
public final class BlockTags {
    /** LEAVES */
    public static final TagKey<Block> f_13035_ = bind("leaves");
    /** GOLD_ORES */
    public static final TagKey<Block> f_13043_ = bind("gold_ores");
    /** FENCE_GATES */
    public static final TagKey<Block> f_13055_ = bind("fence_gates");
    /** BASE_STONE_OVERWORLD */
    public static final TagKey<Block> f_13061_ = bind("base_stone_overworld");
    /** BASE_STONE_NETHER */
    public static final TagKey<Block> f_13062_ = bind("base_stone_nether");
    /** STANDING_SIGNS */
    public static final TagKey<Block> f_13066_ = bind("standing_signs");
    /** WALL_SIGNS */
    public static final TagKey<Block> f_13067_ = bind("wall_signs");
    /** PLANKS */
    public static final TagKey<Block> f_13090_ = bind("planks");
    /** STONE_BRICKS */
    public static final TagKey<Block> f_13091_ = bind("stone_bricks");
    /** WOODEN_BUTTONS */
    public static final TagKey<Block> f_13092_ = bind("wooden_buttons");
    /** WOODEN_DOORS */
    public static final TagKey<Block> f_13095_ = bind("wooden_doors");
    /** WOODEN_STAIRS */
    public static final TagKey<Block> f_13096_ = bind("wooden_stairs");
    /** WOODEN_SLABS */
    public static final TagKey<Block> f_13097_ = bind("wooden_slabs");
    /** WOODEN_FENCES */
    public static final TagKey<Block> f_13098_ = bind("wooden_fences");
    /** WOODEN_PRESSURE_PLATES */
    public static final TagKey<Block> f_13100_ = bind("wooden_pressure_plates");
    /** WOODEN_TRAPDOORS */
    public static final TagKey<Block> f_13102_ = bind("wooden_trapdoors");
    /** SAPLINGS */
    public static final TagKey<Block> f_13104_ = bind("saplings");
    /** LOGS */
    public static final TagKey<Block> f_13106_ = bind("logs");
    /** IRON_ORES */
    public static final TagKey<Block> f_144258_ = bind("iron_ores");
    /** DIAMOND_ORES */
    public static final TagKey<Block> f_144259_ = bind("diamond_ores");
    /** REDSTONE_ORES */
    public static final TagKey<Block> f_144260_ = bind("redstone_ores");
    /** LAPIS_ORES */
    public static final TagKey<Block> f_144261_ = bind("lapis_ores");
    /** COAL_ORES */
    public static final TagKey<Block> f_144262_ = bind("coal_ores");
    /** EMERALD_ORES */
    public static final TagKey<Block> f_144263_ = bind("emerald_ores");
    /** COPPER_ORES */
    public static final TagKey<Block> f_144264_ = bind("copper_ores");
    /** STONE_ORE_REPLACEABLES */
    public static final TagKey<Block> f_144266_ = bind("stone_ore_replaceables");
    /** DEEPSLATE_ORE_REPLACEABLES */
    public static final TagKey<Block> f_144267_ = bind("deepslate_ore_replaceables");
    /** DIRT */
    public static final TagKey<Block> f_144274_ = bind("dirt");
    /** MINEABLE_WITH_AXE */
    public static final TagKey<Block> f_144280_ = bind("mineable/axe");
    /** MINEABLE_WITH_PICKAXE */
    public static final TagKey<Block> f_144282_ = bind("mineable/pickaxe");
    /** MINEABLE_WITH_SHOVEL */
    public static final TagKey<Block> f_144283_ = bind("mineable/shovel");
    public static final TagKey<Block> MINEABLE_WITH_HOE = bind("mineable/hoe");
    /** NEEDS_DIAMOND_TOOL */
    public static final TagKey<Block> f_144284_ = bind("needs_diamond_tool");
    /** NEEDS_IRON_TOOL */
    public static final TagKey<Block> f_144285_ = bind("needs_iron_tool");
    /** NEEDS_STONE_TOOL */
    public static final TagKey<Block> f_144286_ = bind("needs_stone_tool");
    /** CEILING_HANGING_SIGNS */
    public static final TagKey<Block> f_243838_ = bind("ceiling_hanging_signs");
    /** WALL_HANGING_SIGNS */
    public static final TagKey<Block> f_244544_ = bind("wall_hanging_signs");

    private BlockTags() {
    }

    private static TagKey<Block> bind(String path) {
        return create(ResourceLocation.fromNamespaceAndPath("minecraft", path));
    }

    public static TagKey<Block> create(ResourceLocation name) {
        return TagKey.m_203882_(Registries.f_256747_, name);
    }
}
