/*
 * Registers the mod's custom world-generation feature types in a Forge deferred register under the
 * idiotsgardenmod namespace. register(eventBus) must be given the mod event bus so that Forge runs
 * the meteorite supplier and creates the feature during registration.
 */
package net.raltetro.idiotsgardenmod.worldgen;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.raltetro.idiotsgardenmod.worldgen.feature.MeteoriteFeature;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "idiotsgardenmod");

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> METEORITE =
            FEATURES.register("meteorite", () -> new MeteoriteFeature(NoneFeatureConfiguration.f_67815_));

    public static void register(IEventBus eventBus) {
        FEATURES.register(eventBus);
    }
}
