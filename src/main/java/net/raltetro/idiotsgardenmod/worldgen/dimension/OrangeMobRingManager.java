/*
 * Holds which entity types may spawn in each numbered ring, in a static map shared by all callers.
 * It also turns a ring's set into a weighted spawner list with fixed per-type weights and group
 * sizes. As a reload listener for the orange_mob_rings JSON folder, it resets the map to built-in
 * defaults on construction and at the start of each apply. Each file's ring entries then replace
 * whole ring sets. Lookups clamp the ring index into 1 to 3.
 */
package net.raltetro.idiotsgardenmod.worldgen.dimension;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.raltetro.idiotsgardenmod.IdiotsGardenMod;

public class OrangeMobRingManager extends SimpleJsonResourceReloadListener {
	private static final Gson GSON = new Gson();
	/**
	 * Keyed by ring number. Only loadDefaults and apply write to it, and reads go only through
	 * getRingMobs.
	 */
	private static final Map<Integer, Set<EntityType<?>>> RING_MOBS = new HashMap<>();

	public OrangeMobRingManager() {
		super(GSON, "orange_mob_rings");
		// Filling the defaults here lets isAllowed and getSpawnerData answer before the first
		// reload runs.
		loadDefaults();
	}

	public static boolean isAllowed(EntityType<?> entityType, int ringIndex) {
		Set<EntityType<?>> mobs = getRingMobs(ringIndex);
		// A ring with no entry yields null, which counts as not allowed.
		return mobs != null && mobs.contains(entityType);
	}

	public static WeightedRandomList<MobSpawnSettings.SpawnerData> getSpawnerData(int ringIndex) {
		Set<EntityType<?>> mobs = getRingMobs(ringIndex);

		// A missing or empty set returns MobSpawnSettings.f_151796_ instead of building a list.
		if (mobs == null || mobs.isEmpty()) {
			return MobSpawnSettings.f_151796_;
		}

		List<MobSpawnSettings.SpawnerData> spawns = new ArrayList<>();

		// With the defaults, ring 3 yields f_20501_ at weight 100 and size 1-4, f_20495_ at weight
		// 20 and size 1-1, and f_20526_ at weight 40 and size 1-3, for a total weight of 160.
		for (EntityType<?> mob : mobs) {
			spawns.add(new MobSpawnSettings.SpawnerData(mob, getSpawnWeight(mob), getMinCount(mob), getMaxCount(mob)));
		}

		return WeightedRandomList.m_146328_(spawns);
	}

	private static Set<EntityType<?>> getRingMobs(int ringIndex) {
		// Clamps to 1..3: ring 0 or -5 reads ring 1, and ring 7 reads ring 3, so keys above 3 are
		// never looked up.
		return RING_MOBS.get(Math.min(Math.max(ringIndex, 1), 3));
	}

	private static int getSpawnWeight(EntityType<?> entityType) {
		if (entityType == EntityType.f_20495_) {
			return 20;
		}

		if (entityType == EntityType.f_20526_) {
			return 40;
		}

		return 100;
	}

	private static int getMinCount(EntityType<?> entityType) {
		// Both branches return 1, so every type gets a minimum group size of 1.
		return entityType == EntityType.f_20495_ ? 1 : 1;
	}

	private static int getMaxCount(EntityType<?> entityType) {
		if (entityType == EntityType.f_20495_) {
			return 1;
		}

		if (entityType == EntityType.f_20558_) {
			return 2;
		}

		if (entityType == EntityType.f_20526_) {
			return 3;
		}

		return 4;
	}

	@Override
	protected void apply(Map<ResourceLocation, JsonElement> data, ResourceManager resourceManager, ProfilerFiller profiler) {
		// Starting from the defaults means rings that no file mentions keep their built-in sets,
		// and entries from an earlier reload do not carry over.
		loadDefaults();

		for (JsonElement element : data.values()) {
			JsonObject root = GsonHelper.m_13918_(element, "orange mob ring data");
			// The empty array passed as the default lets a file without a rings field contribute
			// nothing.
			JsonArray rings = GsonHelper.m_13832_(root, "rings", new JsonArray());

			for (JsonElement ringElement : rings) {
				JsonObject ringObject = GsonHelper.m_13918_(ringElement, "orange mob ring");
				int ring = GsonHelper.m_13927_(ringObject, "ring");
				JsonArray mobs = GsonHelper.m_13933_(ringObject, "mobs");
				Set<EntityType<?>> entityTypes = new HashSet<>();

				for (JsonElement mobElement : mobs) {
					// IDs that m_20632_ cannot resolve are skipped, since ifPresent adds only the
					// types it finds.
					EntityType.m_20632_(GsonHelper.m_13805_(mobElement, "mob")).ifPresent(entityTypes::add);
				}

				// If none of a ring's mobs resolve, its current set stays in place; otherwise the
				// whole set is replaced, and a ring number below 1 is stored as ring 1. When two
				// entries name the same ring, the one processed last wins.
				if (!entityTypes.isEmpty()) {
					RING_MOBS.put(Math.max(1, ring), entityTypes);
				}
			}
		}

		// The logged count is the number of ring keys, not the number of mobs.
		IdiotsGardenMod.LOGGER.info("Loaded {} orange mob ring entries", RING_MOBS.size());
	}

	private static void loadDefaults() {
		RING_MOBS.clear();
		RING_MOBS.put(1, Set.of(EntityType.f_20501_));
		RING_MOBS.put(2, Set.of(EntityType.f_20524_, EntityType.f_20558_));
		RING_MOBS.put(3, Set.of(EntityType.f_20501_, EntityType.f_20495_, EntityType.f_20526_));
	}
}
