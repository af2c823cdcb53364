// Stand-in for Minecraft 1.20.1 and Forge 47 (not the real game): the world generation registries read from the data
// packs when a world is created. No world is generated from them. Every id a file names is resolved (an unknown one
// fails the load and names the file); configured features, structures and structure sets are read by the codecs of
// their registered feature, structure and placement types; placed features and biome modifiers are kept as read.
package net.minecraft.resources;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.TagMembership;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public final class RegistryDataLoader {
    private final MappedRegistry<ConfiguredFeature<?, ?>> configuredFeatures = new MappedRegistry<>(Registries.f_256911_);
    private final MappedRegistry<JsonElement> placedFeatures = new MappedRegistry<>(key("worldgen/placed_feature"));
    private final MappedRegistry<Structure> structures = new MappedRegistry<>(Registries.f_256944_);
    private final MappedRegistry<StructureSet> structureSets = new MappedRegistry<>(Registries.f_256998_);
    private final MappedRegistry<JsonElement> biomeModifiers = new MappedRegistry<>(key("forge:biome_modifier"));

    private RegistryDataLoader() {
    }

    /** The files of data/<namespace>/worldgen/{configured_feature,placed_feature,structure,structure_set}/ and forge/biome_modifier/. */
    public static List<MappedRegistry<?>> load(ResourceManager data) {
        RegistryDataLoader loader = new RegistryDataLoader();
        loader.read(data, loader.configuredFeatures, (file, json) -> loader.decode(file, BuiltInRegistries.FEATURE, feature -> feature.m_65787_(), json));
        loader.read(data, loader.placedFeatures, (file, json) -> {
            loader.require(file, json.getAsJsonObject().get("feature"), loader.configuredFeatures);
            return json;
        });
        loader.read(data, loader.structures, (file, json) -> loader.decode(file, BuiltInRegistries.STRUCTURE_TYPE, type -> type.codec(), json));
        loader.read(data, loader.structureSets, (file, json) -> new StructureSet(loader.decode(file, BuiltInRegistries.STRUCTURE_PLACEMENT,
                type -> type.codec(), json.getAsJsonObject().get("placement"))));
        loader.read(data, loader.biomeModifiers, (file, json) -> json);
        return List.of(loader.configuredFeatures, loader.placedFeatures, loader.structures, loader.structureSets, loader.biomeModifiers);
    }

    private static <T> ResourceKey<Registry<T>> key(String name) {
        return ResourceKey.createRegistryKey(ResourceLocation.parse(name));
    }

    /** Every file of the registry's folder (a "forge:" registry's under forge/), its ids resolved, into the registry. */
    private <T> void read(ResourceManager data, MappedRegistry<T> registry, BiFunction<String, JsonElement, T> reader) {
        ResourceLocation name = registry.key().location();
        String folder = name.m_135827_().equals("minecraft") ? name.m_135815_() : name.m_135827_() + "/" + name.m_135815_();
        MinecraftServer.readJsons(data, folder).forEach((id, json) -> {
            String file = "data/" + id.m_135827_() + "/" + folder + "/" + id.m_135815_() + ".json";
            resolve(file, json);
            registry.register(id, reader.apply(file, json));
        });
    }

    /** A value of a registered type named by its "type", read by that type's codec. */
    private <K, T> T decode(String file, Registry<K> types, Function<K, Codec<? extends T>> codec, JsonElement json) {
        JsonElement type = json.getAsJsonObject().get("type");
        require(file, type, types);
        DataResult<? extends T> result = codec.apply(types.get(ResourceLocation.parse(type.getAsString()))).parse(JsonOps.INSTANCE, json);
        return result.result().orElseThrow(() -> new IllegalStateException(file + ": " + result.error().get().message()));
    }

    /** The ids under the keys that name them in vanilla's and Forge's formats, through nested objects and lists. */
    private void resolve(String file, JsonElement json) {
        if (json.isJsonArray()) {
            json.getAsJsonArray().forEach(element -> resolve(file, element));
        } else if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            if (object.has("config")) {
                require(file, object.get("type"), BuiltInRegistries.FEATURE);
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                Registry<?> registry = switch (entry.getKey()) {
                    case "Name", "block", "blocks" -> BuiltInRegistries.BLOCK;
                    case "fluids" -> BuiltInRegistries.FLUID;
                    case "features" -> placedFeatures;
                    case "structure" -> structures;
                    default -> null;
                };
                if (registry != null) {
                    require(file, entry.getValue(), registry);
                } else if (entry.getKey().equals("biomes")) {
                    require(file, entry.getValue(), Registries.f_256952_, id -> true); // biomes carry no data here: any id is one
                } else if (entry.getKey().equals("spawners")) {
                    for (JsonElement spawner : listOf(entry.getValue())) {
                        require(file, spawner.getAsJsonObject().get("type"), BuiltInRegistries.ENTITY_TYPE);
                    }
                } else {
                    resolve(file, entry.getValue());
                }
            }
        }
    }

    private <T> void require(String file, JsonElement ids, Registry<T> registry) {
        require(file, ids, registry.key(), id -> registry.get(id) != null);
    }

    /** Each id (one or a list; "#" names a tag, known by its members) is known, else the load fails naming the file. */
    private static <T> void require(String file, JsonElement ids, ResourceKey<? extends Registry<T>> registry, Predicate<ResourceLocation> known) {
        for (JsonElement element : listOf(ids)) {
            String name = element == null ? "(none)" : element.getAsString();
            ResourceLocation id = ResourceLocation.m_135820_(name.startsWith("#") ? name.substring(1) : name);
            if (id == null || !(name.startsWith("#") ? TagMembership.exists(TagKey.m_203882_(registry, id)) : known.test(id))) {
                throw new IllegalStateException("Unknown " + registry.location() + " " + name + " in " + file);
            }
        }
    }

    private static Iterable<JsonElement> listOf(JsonElement json) {
        return json != null && json.isJsonArray() ? json.getAsJsonArray() : Collections.singletonList(json);
    }
}
