/*
 * Builds the mod's placed-feature entries through a bootstrap context. Each key below names an
 * entry in the placed-feature registry under the idiotsgardenmod namespace. bootstrap pairs each
 * key with a configured-feature holder, looked up by the matching ModConfiguredFeatures key, and
 * an ordered list of placement modifiers. Most entries take their modifiers from ModOrePlacement
 * helpers, while the coral and meteorite entries list theirs directly. The limonite entry adds a
 * lava-proximity filter built by nearLavaFilter and lavaAt.
 */
package net.raltetro.idiotsgardenmod.worldgen;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraft.world.level.material.Fluids;

public class ModPlacedFeatures {
    /**
     * The string is used unchanged as the path of the key's id, so this key becomes
     * idiotsgardenmod:red_diamond_placed. Each of the twelve constants is passed to register
     * exactly once in bootstrap.
     */
    public static final ResourceKey<PlacedFeature> RED_DIAMOND_ORE_PLACED_KEY = createKey("red_diamond_placed");
    public static final ResourceKey<PlacedFeature> NETHER_CINNABAR_ORE_PLACED_KEY = createKey("nether_cinnabar_placed");
    public static final ResourceKey<PlacedFeature> NETHER_CARAMEL_ORE_PLACED_KEY = createKey("nether_caramel_placed");
    public static final ResourceKey<PlacedFeature> TITANITE_ORE_PLACED_KEY = createKey("titanite_placed");
    public static final ResourceKey<PlacedFeature> DEEPSLATE_LIMONITE_ORE_PLACED_KEY = createKey("deepslate_limonite_placed");
    public static final ResourceKey<PlacedFeature> KRW_10000_BILL_ORE_PLACED_KEY = createKey("krw_10000_bill_ore_placed");
    public static final ResourceKey<PlacedFeature> DEEPSLATE_KRW_50000_BILL_ORE_PLACED_KEY = createKey("deepslate_krw_50000_bill_ore_placed");
    public static final ResourceKey<PlacedFeature> DEEPSLATE_RUBIKS_CUBE_ORE_PLACED_KEY = createKey("deepslate_rubiks_cube_ore_placed");
    public static final ResourceKey<PlacedFeature> POSION_FIRE_CORAL_PLACED_KEY = createKey("posion_fire_coral_placed");
    public static final ResourceKey<PlacedFeature> END_ABYSSITE_ORE_PLACED_KEY = createKey("end_abyssite_placed");
    public static final ResourceKey<PlacedFeature> ENDER_FARM_BLOCK_PLACED_KEY = createKey("ender_farm_block_placed");
    public static final ResourceKey<PlacedFeature> METEORITE_PLACED_KEY = createKey("meteorite_placed");

    public static void bootstrap(BootstapContext<PlacedFeature> context) {
        // Each placed entry below gets its configured feature as a holder fetched from this lookup
        // by key, which ties a placed key to exactly one configured key in this method.
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.m_255420_(Registries.f_256911_);

        // Each ore entry differs only in the helper chosen (rare or common), the integer passed
        // first and the two anchors. The integer is read by ModOrePlacement, so compare values
        // within one helper rather than across both.
        register(context, RED_DIAMOND_ORE_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.RED_DIAMOND_ORE_KEY),
                ModOrePlacement.rareOrePlacement(20, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-63), VerticalAnchor.m_158922_(50))));

        register(context, NETHER_CINNABAR_ORE_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.NETHER_CINNABAR_ORE_KEY),
                ModOrePlacement.commonOrePlacement(9, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(10), VerticalAnchor.m_158922_(117))));

        register(context, NETHER_CARAMEL_ORE_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.NETHER_CARAMEL_ORE_KEY),
                ModOrePlacement.rareOrePlacement(2, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(128))));

        register(context, TITANITE_ORE_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.TITANITE_ORE_KEY),
                ModOrePlacement.commonOrePlacement(1, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-63), VerticalAnchor.m_158922_(30))));

        // nearLavaFilter() goes in as an extra argument after the height range, so the lava check
        // is placed alongside the count and height modifiers that commonOrePlacement builds.
        register(context, DEEPSLATE_LIMONITE_ORE_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.DEEPSLATE_LIMONITE_ORE_KEY),
                ModOrePlacement.commonOrePlacement(48, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-63), VerticalAnchor.m_158922_(16)), nearLavaFilter()));

        // The upper anchor here uses a different VerticalAnchor factory from every other entry in
        // this method, so its 0 is not the same kind of value as the lower bound of 1.
        register(context, KRW_10000_BILL_ORE_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.KRW_10000_BILL_ORE_KEY),
            ModOrePlacement.commonOrePlacement(1, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(1), VerticalAnchor.m_158935_(0))));

        // This entry and the Rubik's cube entry below share the same anchors, -63 and -1, and
        // differ only in helper and integer.
        register(context, DEEPSLATE_KRW_50000_BILL_ORE_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.DEEPSLATE_KRW_50000_BILL_ORE_KEY),
            ModOrePlacement.rareOrePlacement(6, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-63), VerticalAnchor.m_158922_(-1))));

        register(context, DEEPSLATE_RUBIKS_CUBE_ORE_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.DEEPSLATE_RUBIKS_CUBE_ORE_KEY),
            ModOrePlacement.commonOrePlacement(1, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-63), VerticalAnchor.m_158922_(-1))));

        // Placement modifiers run in the order listed, so the block predicate check comes after
        // the height has been chosen and tests the block at the final candidate position.
        register(context, POSION_FIRE_CORAL_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.POSION_FIRE_CORAL_KEY),
                RarityFilter.m_191900_(32), // Редкость появления
                InSquarePlacement.m_191715_(),         // Разброс по чанку
                HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-50), VerticalAnchor.m_158922_(32)), // Высота
                BlockPredicateFilter.m_191576_(BlockPredicate.m_224780_(Blocks.f_50627_)),
                BiomeFilter.m_191561_()); // Фильтр: только в подходящих биомах

        register(context, END_ABYSSITE_ORE_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.END_ABYSSITE_ORE_KEY),
         ModOrePlacement.commonOrePlacement(2, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(50))));

        register(context, ENDER_FARM_BLOCK_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.ENDER_FARM_BLOCK_KEY),
            ModOrePlacement.rareOrePlacement(24, HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(80))));

        // Has the same layout as the coral entry but no block predicate check, so any candidate at
        // anchors 96 to 192 that passes the other modifiers goes straight to the meteorite
        // feature.
        register(context, METEORITE_PLACED_KEY, configuredFeatures.m_255043_(ModConfiguredFeatures.METEORITE_KEY),
                RarityFilter.m_191900_(819), // Редкость
                InSquarePlacement.m_191715_(),           // Разброс по чанку
                HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(96), VerticalAnchor.m_158922_(192)), // Высота
                BiomeFilter.m_191561_()); // Фильтр: только в подходящих биомах

    }

    /**
     * Every key is created in the placed-feature registry with the fixed idiotsgardenmod
     * namespace, so only the path varies between constants.
     */
    private static ResourceKey<PlacedFeature> createKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256988_, ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", name));
    }

    /**
     * List.copyOf makes an unmodifiable list and throws NullPointerException if any modifier is
     * null, so the PlacedFeature never holds a list that a caller can still change.
     */
    private static void register(BootstapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key, Holder<ConfiguredFeature<?, ?>> configuration,
                                 List<PlacementModifier> modifiers) {
        context.m_255272_(key, new PlacedFeature(configuration, List.copyOf(modifiers)));
    }

    /**
     * The varargs form lets bootstrap write modifiers inline. List.of also rejects null elements,
     * so a null modifier fails here before reaching the context.
     */
    private static void register(BootstapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key, Holder<ConfiguredFeature<?, ?>> configuration,
                                 PlacementModifier... modifiers) {
        register(context, key, configuration, List.of(modifiers));
    }

    // Lava within 5 blocks along any axis
    private static PlacementModifier nearLavaFilter() {
        // Builds 30 offsets, at distances 1 to 5 along each of the six axis directions. Diagonal
        // positions and the candidate itself are never tested: lava at (1,1,0) or at (0,0,0) is
        // not among them. Widening the reach means adding one lavaAt per direction for each extra
        // block.
        return BlockPredicateFilter.m_191576_(BlockPredicate.m_190425_(
                List.of(
                        lavaAt(1, 0, 0), lavaAt(2, 0, 0), lavaAt(3, 0, 0), lavaAt(4, 0, 0), lavaAt(5, 0, 0),
                        lavaAt(-1, 0, 0), lavaAt(-2, 0, 0), lavaAt(-3, 0, 0), lavaAt(-4, 0, 0), lavaAt(-5, 0, 0),
                        lavaAt(0, 1, 0), lavaAt(0, 2, 0), lavaAt(0, 3, 0), lavaAt(0, 4, 0), lavaAt(0, 5, 0),
                        lavaAt(0, -1, 0), lavaAt(0, -2, 0), lavaAt(0, -3, 0), lavaAt(0, -4, 0), lavaAt(0, -5, 0),
                        lavaAt(0, 0, 1), lavaAt(0, 0, 2), lavaAt(0, 0, 3), lavaAt(0, 0, 4), lavaAt(0, 0, 5),
                        lavaAt(0, 0, -1), lavaAt(0, 0, -2), lavaAt(0, 0, -3), lavaAt(0, 0, -4), lavaAt(0, 0, -5)
                )
        ));
    }
    /**
     * The offset is taken relative to the position being filtered. For example, lavaAt(0, -2, 0)
     * looks two blocks below the candidate for the fluid given here.
     */
    private static BlockPredicate lavaAt(int x, int y, int z) {
    return BlockPredicate.m_224777_(new Vec3i(x, y, z), Fluids.f_76195_);
}


}
