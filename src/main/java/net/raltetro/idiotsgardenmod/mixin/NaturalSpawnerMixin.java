/*
 * Watches the spawn entry that NaturalSpawner picks at a position. When the entry is the GIANT
 * type, it passes the level, the position and a value taken from the entry to
 * GiantSpawnDebug.begin. The returned Optional is only read and never replaced, so the choice of
 * mob stays the same.
 */
package net.raltetro.idiotsgardenmod.mixin;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.raltetro.idiotsgardenmod.debug.GiantSpawnDebug;
import net.raltetro.idiotsgardenmod.entity.ModEntities;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(NaturalSpawner.class)
public abstract class NaturalSpawnerMixin {
    @Inject(method = "getRandomSpawnMobAt", at = @At("RETURN"))
    private static void idiotsgardenmod$traceGiantSelection(
            ServerLevel level,
            StructureManager structureManager,
            ChunkGenerator chunkGenerator,
            MobCategory mobCategory,
            RandomSource randomSource,
            BlockPos pos,
            CallbackInfoReturnable<Optional<MobSpawnSettings.SpawnerData>> cir
    ) {
        // An empty Optional, or an entry whose f_48404_ is any other type, empties the filter and
        // skips the call.
        cir.getReturnValue()
                .filter(spawnData -> spawnData.f_48404_ == ModEntities.GIANT.get())
                .ifPresent(spawnData -> GiantSpawnDebug.begin(
                        level,
                        pos,
                        spawnData.m_142631_().m_146281_()
                ));
    }
}
