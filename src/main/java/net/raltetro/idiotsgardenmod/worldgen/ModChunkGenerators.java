/*
 * Registers the codec of OrangeIslandChunkGenerator under idiotsgardenmod:orange_islands in the
 * registry of chunk generator codecs. Data that names that generator type can then be decoded into
 * it. The entry is created only after register attaches the DeferredRegister to the mod event bus.
 */
package net.raltetro.idiotsgardenmod.worldgen;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.raltetro.idiotsgardenmod.worldgen.dimension.OrangeIslandChunkGenerator;

public class ModChunkGenerators {
    public static final DeferredRegister<Codec<? extends ChunkGenerator>> CHUNK_GENERATORS =
            DeferredRegister.create(Registries.f_256783_, "idiotsgardenmod");

    public static final RegistryObject<Codec<? extends ChunkGenerator>> ORANGE_ISLANDS =
            CHUNK_GENERATORS.register("orange_islands", () -> OrangeIslandChunkGenerator.CODEC);

    /**
     * Must be called with the mod event bus before registration runs, or the orange_islands
     * generator type is never registered.
     */
    public static void register(IEventBus eventBus) {
        CHUNK_GENERATORS.register(eventBus);
    }
}
