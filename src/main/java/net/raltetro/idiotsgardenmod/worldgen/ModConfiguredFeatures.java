/*
 * Builds the mod's world-generation configured features: each static key names an entry under the
 * "idiotsgardenmod" namespace, and bootstrap pairs each key with a feature and its configuration
 * in the given context. Most entries are ore placements that swap matching host blocks for one of
 * the mod's blocks. One entry is a single-block patch for POSION_FIRE_CORAL, and one uses the
 * mod's own METEORITE feature with no configuration. The keys are created when the class loads,
 * and bootstrap is the only place that binds them to content.
 */
package net.raltetro.idiotsgardenmod.worldgen;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;
import net.raltetro.idiotsgardenmod.block.ModBlocks;

/**
 * Holds only static members, and registerKey reads no static fields, so the key initializers below
 * work whatever their order.
 */
public class ModConfiguredFeatures {
    /**
     * Each key is built from its name alone, so two fields sharing a name would point at the same
     * registry entry.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> RED_DIAMOND_ORE_KEY = registerKey("red_diamond_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_CINNABAR_ORE_KEY = registerKey("nether_cinnabar_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_CARAMEL_ORE_KEY = registerKey("nether_caramel_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TITANITE_ORE_KEY = registerKey("titanite_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DEEPSLATE_LIMONITE_ORE_KEY = registerKey("deepslate_limonite_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> KRW_10000_BILL_ORE_KEY = registerKey("krw_10000_bill_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DEEPSLATE_KRW_50000_BILL_ORE_KEY = registerKey("deepslate_krw_50000_bill_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DEEPSLATE_RUBIKS_CUBE_ORE_KEY = registerKey("deepslate_rubiks_cube_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> POSION_FIRE_CORAL_KEY = registerKey("posion_fire_coral");
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_ABYSSITE_ORE_KEY = registerKey("end_abyssite_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ENDER_FARM_BLOCK_KEY = registerKey("ender_farm_block");
    public static final ResourceKey<ConfiguredFeature<?, ?>> METEORITE_KEY = registerKey("meteorite");

    /**
     * Makes exactly one register call per key declared above, so adding a key without a matching
     * call leaves it unbound here.
     */
    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
        // Tag-based tests match any block in the tag; the two below match one exact block, so
        // those ores replace only that block.
        RuleTest stoneReplaceable = new TagMatchTest(BlockTags.f_144266_);
        RuleTest deepslateReplaceables = new TagMatchTest(BlockTags.f_144267_);
        RuleTest netherrackReplaceables = new BlockMatchTest(Blocks.f_50134_);
        RuleTest endStoneReplaceables = new BlockMatchTest(Blocks.f_50259_);

        // A list of targets lets one feature place the plain ore on stone-tag blocks and the
        // deepslate variant on deepslate-tag blocks within the same vein.
        List<OreConfiguration.TargetBlockState> redDiamondOres = List.of(
                OreConfiguration.m_161021_(stoneReplaceable, ModBlocks.RED_DIAMOND_ORE.get().m_49966_()),
                OreConfiguration.m_161021_(deepslateReplaceables, ModBlocks.DEEPSLATE_RED_DIAMOND_ORE.get().m_49966_())
        );

        List<OreConfiguration.TargetBlockState> titaniteOres = List.of(
                OreConfiguration.m_161021_(stoneReplaceable, ModBlocks.TITANITE_ORE.get().m_49966_()),
                OreConfiguration.m_161021_(deepslateReplaceables, ModBlocks.DEEPSLATE_TITANITE_ORE.get().m_49966_())
        );

        // The trailing int is the vein size, so red diamond and each size-1 entry below form veins
        // of a single block, while limonite's 12 gives the largest.
        register(context, RED_DIAMOND_ORE_KEY, Feature.f_65731_,
                new OreConfiguration(redDiamondOres, 1));

        // The single-target constructor is used where only one host test applies, here the
        // exact-block test held in netherrackReplaceables.
        register(context, NETHER_CINNABAR_ORE_KEY, Feature.f_65731_,
                new OreConfiguration(netherrackReplaceables, ModBlocks.NETHER_CINNABAR_ORE.get().m_49966_(), 9));

        register(context, NETHER_CARAMEL_ORE_KEY, Feature.f_65731_,
                new OreConfiguration(netherrackReplaceables, ModBlocks.NETHER_CARAMEL_ORE.get().m_49966_(), 8));

        register(context, TITANITE_ORE_KEY, Feature.f_65731_,
                new OreConfiguration(titaniteOres, 8));

        register(context, DEEPSLATE_LIMONITE_ORE_KEY, Feature.f_65731_,
            new OreConfiguration(deepslateReplaceables, ModBlocks.DEEPSLATE_LIMONITE_ORE.get().m_49966_(), 12));

        register(context, KRW_10000_BILL_ORE_KEY, Feature.f_65731_,
            new OreConfiguration(stoneReplaceable, ModBlocks.KRW_10000_BILL_ORE.get().m_49966_(), 1));

        register(context, DEEPSLATE_KRW_50000_BILL_ORE_KEY, Feature.f_65731_,
            new OreConfiguration(deepslateReplaceables, ModBlocks.DEEPSLATE_KRW_50000_BILL_ORE.get().m_49966_(), 1));

        register(context, DEEPSLATE_RUBIKS_CUBE_ORE_KEY, Feature.f_65731_,
            new OreConfiguration(deepslateReplaceables, ModBlocks.DEEPSLATE_RUBIKS_CUBE_ORE.get().m_49966_(), 1));

        // m_206480_ wraps the single-block configuration of POSION_FIRE_CORAL together with the
        // ten listed blocks and the count 1, and its result becomes the configuration passed to
        // Feature.f_65763_.
        register(context, POSION_FIRE_CORAL_KEY, Feature.f_65763_,
                FeatureUtils.m_206480_(
                        Feature.f_65741_,
                        new SimpleBlockConfiguration(BlockStateProvider.m_191382_(
                                ModBlocks.POSION_FIRE_CORAL.get())
                        ),
                        List.of(
                                Blocks.f_50069_,
                                Blocks.f_152550_,
                                Blocks.f_152496_,
                                Blocks.f_50122_,
                                Blocks.f_50228_,
                                Blocks.f_50334_,
                                Blocks.f_50493_,
                                Blocks.f_49994_,
                                Blocks.f_50129_,
                                Blocks.f_152544_
                        ),
                        1

                        ));
        // Both End entries share the exact-block test endStoneReplaceables and differ only in the
        // placed block and in vein size, 5 against 1.
        register(context, END_ABYSSITE_ORE_KEY, Feature.f_65731_,
                new OreConfiguration(endStoneReplaceables, ModBlocks.END_ABYSSITE_ORE.get().m_49966_(), 5));

        register(context, ENDER_FARM_BLOCK_KEY, Feature.f_65731_,
                new OreConfiguration(endStoneReplaceables, ModBlocks.ENDER_FARM_BLOCK.get().m_49966_(), 1));

        // Uses the shared empty NoneFeatureConfiguration constant, so all of the meteorite's
        // behaviour comes from ModFeatures.METEORITE itself.
        register(context, METEORITE_KEY, ModFeatures.METEORITE.get(), NoneFeatureConfiguration.f_67816_);

    }

    /**
     * Public so other code can refer to the same entries; the ResourceKey type places the location
     * in the configured-feature registry.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256911_, ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", name));
    }

    /**
     * The bound F extends Feature<FC> makes the compiler reject a configuration whose type does
     * not match the feature's.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstapContext<ConfiguredFeature<?, ?>> context,
                                                                                         ResourceKey<ConfiguredFeature<?, ?>> key, F feature, FC configuration) {
        // Wraps the feature and its configuration in a ConfiguredFeature and records it in the
        // bootstrap context under the given key.
        context.m_255272_(key, new ConfiguredFeature<>(feature, configuration));
    }
}
