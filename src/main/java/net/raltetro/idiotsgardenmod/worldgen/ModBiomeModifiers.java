/*
 * Declares biome modifier keys and, in bootstrap, binds each one to a Forge biome modifier. Each
 * modifier either injects one placed feature into the biomes of a biome tag or adds one mob spawn
 * entry. Keys come from registerKey, so all of them sit in Forge's biome modifier registry under
 * the idiotsgardenmod namespace. bootstrap resolves placed features by the keys in
 * ModPlacedFeatures and reads three entity types from ModEntities, so those entries must exist
 * when it runs. Every key declared here is registered exactly once in bootstrap.
 */
package net.raltetro.idiotsgardenmod.worldgen;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;
import net.raltetro.idiotsgardenmod.entity.ModEntities;

public class ModBiomeModifiers {
    /**
     * Each key is only a name until bootstrap registers a modifier for it. A key added here
     * without a matching registration in bootstrap gets no modifier, and its string must stay
     * unique among these keys.
     */
    public static final ResourceKey<BiomeModifier> ADD_RED_DIAMOND_ORE = registerKey("add_red_diamond_ore");
    public static final ResourceKey<BiomeModifier> ADD_NETHER_CINNABAR_ORE = registerKey("add_nether_cinnabar_ore");
    public static final ResourceKey<BiomeModifier> ADD_NETHER_CARAMEL_ORE = registerKey("add_nether_caramel_ore");
    public static final ResourceKey<BiomeModifier> ADD_TITANITE_ORE = registerKey("add_titanite_ore");
    public static final ResourceKey<BiomeModifier> ADD_DEEPSLATE_LIMONITE_ORE = registerKey("add_deepslate_limonite_ore");
    public static final ResourceKey<BiomeModifier> ADD_KRW_10000_BILL_ORE = registerKey("add_krw_10000_bill_ore");
    public static final ResourceKey<BiomeModifier> ADD_DEEPSLATE_KRW_50000_BILL_ORE = registerKey("add_deepslate_krw_50000_bill_ore");
    public static final ResourceKey<BiomeModifier> ADD_DEEPSLATE_RUBIKS_CUBE_ORE = registerKey("add_deepslate_rubiks_cube_ore");
    public static final ResourceKey<BiomeModifier> ADD_POSION_FIRE_CORAL = registerKey("add_posion_fire_coral");
    public static final ResourceKey<BiomeModifier> ADD_END_ABYSSITE_ORE = registerKey("add_end_abyssite_ore");
    public static final ResourceKey<BiomeModifier> ADD_ENDER_FARM_BLOCK = registerKey("add_ender_farm_block");
    public static final ResourceKey<BiomeModifier> ADD_METEORITE = registerKey("add_meteorite");
    public static final ResourceKey<BiomeModifier> ADD_FURRY_SPAWNS = registerKey("add_furry_spawns");
    public static final ResourceKey<BiomeModifier> ADD_GIANT_SPAWNS = registerKey("add_giant_spawns");
    public static final ResourceKey<BiomeModifier> ADD_FLASHER_SPAWNS = registerKey("add_flasher_spawns");

    /**
     * Fetches the placed feature and biome lookups once and reuses them for all fifteen
     * registrations. Each feature modifier wraps its single placed feature in a direct holder set,
     * so it applies exactly that feature. The generation step argument picks the decoration stage
     * in which the feature runs.
     */
    public static void bootstrap(BootstapContext<BiomeModifier> context) {
        // Fetched before any registration because every modifier below needs a biome tag and most
        // need a placed feature.
        HolderGetter<PlacedFeature> placedFeatures = context.m_255420_(Registries.f_256988_);
        HolderGetter<Biome> biomes = context.m_255420_(Registries.f_256952_);

        // Biome tag f_215817_ is the target of eleven of the fifteen modifiers, including all
        // three spawn entries, so changing which biomes carry that tag moves all of them together.
        context.m_255272_(ADD_RED_DIAMOND_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.RED_DIAMOND_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Cinnabar and caramel are the only two modifiers aimed at tag f_207612_, and both use the
        // underground ores stage.
        context.m_255272_(ADD_NETHER_CINNABAR_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_207612_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.NETHER_CINNABAR_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_NETHER_CARAMEL_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_207612_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.NETHER_CARAMEL_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_TITANITE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.TITANITE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_DEEPSLATE_LIMONITE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.DEEPSLATE_LIMONITE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_KRW_10000_BILL_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.KRW_10000_BILL_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_DEEPSLATE_KRW_50000_BILL_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.DEEPSLATE_KRW_50000_BILL_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        context.m_255272_(ADD_DEEPSLATE_RUBIKS_CUBE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.DEEPSLATE_RUBIKS_CUBE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // The coral is the only feature here placed at the underground decoration stage instead of
        // the ores stage.
        context.m_255272_(ADD_POSION_FIRE_CORAL, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.POSION_FIRE_CORAL_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_DECORATION));

        // End abyssite and the ender farm block are the two modifiers aimed at tag f_215818_.
        context.m_255272_(ADD_END_ABYSSITE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215818_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.END_ABYSSITE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // The farm block is placed at the underground ores stage, the same stage as the ores.
        context.m_255272_(ADD_ENDER_FARM_BLOCK, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215818_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.ENDER_FARM_BLOCK_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // The meteorite is the only feature here that runs at the local modifications stage.
        context.m_255272_(ADD_METEORITE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.METEORITE_PLACED_KEY)),
                GenerationStep.Decoration.LOCAL_MODIFICATIONS));

        // Each spawn modifier adds one SpawnerData, whose arguments are entity type, spawn weight,
        // and minimum and maximum group size. The furry gets weight 60 in groups of 2 to 4.
        // ModEntities.FURRY.get() is read at bootstrap time, so that registry object must already
        // be populated.
        context.m_255272_(ADD_FURRY_SPAWNS, ForgeBiomeModifiers.AddSpawnsBiomeModifier.singleSpawn(
                biomes.m_254956_(BiomeTags.f_215817_),
                new MobSpawnSettings.SpawnerData(ModEntities.FURRY.get(), 60, 2, 4)
        ));

        // The giant has weight 42 and always spawns alone, since its minimum and maximum group
        // size are both 1.
        context.m_255272_(ADD_GIANT_SPAWNS, ForgeBiomeModifiers.AddSpawnsBiomeModifier.singleSpawn(
                biomes.m_254956_(BiomeTags.f_215817_),
                new MobSpawnSettings.SpawnerData(ModEntities.GIANT.get(), 42, 1, 1)
        ));

        // The flasher has weight 30 in groups of 1 to 4. When it competes with the furry for the
        // same spawn category, the furry's weight of 60 is twice its weight.
        context.m_255272_(ADD_FLASHER_SPAWNS, ForgeBiomeModifiers.AddSpawnsBiomeModifier.singleSpawn(
                biomes.m_254956_(BiomeTags.f_215817_),
                new MobSpawnSettings.SpawnerData(ModEntities.FLASHER.get(), 30, 1, 4)
        ));
    }

    /**
     * Builds a key in Forge's biome modifier registry from the given path, so "add_meteorite"
     * becomes idiotsgardenmod:add_meteorite.
     */
    private static ResourceKey<BiomeModifier> registerKey(String name) {
        return ResourceKey.m_135785_(ForgeRegistries.Keys.BIOME_MODIFIERS,
                ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", name));
    }
}
