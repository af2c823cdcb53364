/*
 * Moves server players into the orange level, or back to a spawn point in it or in the
 * Level.f_46428_ level. A per-player cooldown gates the moves; it is an int kept in
 * getPersistentData() under PORTAL_COOLDOWN_TAG. Every successful move sets it to 60, and each
 * tickCooldown call lowers it by one. Only teleportToOrange refuses to act while the cooldown is
 * above zero. Arrivals in the orange level go through findSafeOrangeSpawn, which uses the
 * heightmap top at column x=0, z=0 when the block below it passes isSafeFloor. Otherwise it builds
 * a fixed platform at y=80 and places the player above it.
 */
package net.raltetro.idiotsgardenmod.worldgen.dimension;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class OrangeDimensionTeleporter {
	private static final String PORTAL_COOLDOWN_TAG = "IdiotsGardenOrangePortalCooldown";
	/**
	 * Only x and z matter here. findSafeOrangeSpawn reads the heightmap column at this position,
	 * and the fallback platform is centred on the same x=0, z=0.
	 */
	private static final BlockPos ORANGE_SPAWN_COLUMN = new BlockPos(0, 0, 0);
	private static final int PORTAL_COOLDOWN_TICKS = 60;
	private static final int FALLBACK_SPAWN_TOP_Y = 80;
	private static final int FALLBACK_SPAWN_RADIUS = 4;
	private static final int FALLBACK_SPAWN_DEPTH = 4;

	public static void teleportToOrange(Entity entity) {
		// Anything that is not a ServerPlayer is ignored, as is a player whose m_9236_() is
		// already the orange level or who is still on cooldown; in those cases no cooldown is set.
		if (!(entity instanceof ServerPlayer player) || ModDimensions.isOrangeLevel(player.m_9236_()) || hasCooldown(player)) {
			return;
		}

		ServerLevel orangeLevel = player.f_8924_.m_129880_(ModDimensions.ORANGE_LEVEL);

		// A null from m_129880_ returns before the cooldown is written, so a failed lookup leaves
		// the player's state untouched.
		if (orangeLevel == null) {
			return;
		}

		setCooldown(player, PORTAL_COOLDOWN_TICKS);
		teleportToOrangeSpawn(player, orangeLevel);
	}

	/**
	 * Unlike teleportToOrange, this skips both the dimension check and the cooldown check, so it
	 * moves the player even mid-cooldown, then restarts the 60-tick cooldown.
	 */
	public static void returnToOrangeSpawn(ServerPlayer player) {
		ServerLevel orangeLevel = player.f_8924_.m_129880_(ModDimensions.ORANGE_LEVEL);

		if (orangeLevel == null) {
			return;
		}

		setCooldown(player, PORTAL_COOLDOWN_TICKS);
		teleportToOrangeSpawn(player, orangeLevel);
	}

	public static void returnToOverworldSpawn(ServerPlayer player) {
		ServerLevel overworld = player.f_8924_.m_129880_(Level.f_46428_);

		if (overworld == null) {
			return;
		}

		// The player is placed half a block in on x and z, so they are centred on the spawn block,
		// and one block above its y.
		BlockPos spawn = overworld.m_220360_();

		setCooldown(player, PORTAL_COOLDOWN_TICKS);
		player.m_8999_(
			overworld,
			(double)spawn.m_123341_() + 0.5D,
			(double)spawn.m_123342_() + 1.0D,
			(double)spawn.m_123343_() + 0.5D,
			player.m_146908_(),
			player.m_146909_()
		);
	}

	/**
	 * Never goes below zero. For example, after setCooldown(60), sixty calls bring the value to 0,
	 * and hasCooldown then turns false.
	 */
	public static void tickCooldown(ServerPlayer player) {
		int cooldown = player.getPersistentData().m_128451_(PORTAL_COOLDOWN_TAG);

		if (cooldown > 0) {
			player.getPersistentData().m_128405_(PORTAL_COOLDOWN_TAG, cooldown - 1);
		}
	}

	/**
	 * Public wrapper so other classes can use the same cooldown test that teleportToOrange
	 * applies.
	 */
	public static boolean hasPortalCooldown(ServerPlayer player) {
		return hasCooldown(player);
	}

	private static boolean hasCooldown(ServerPlayer player) {
		return player.getPersistentData().m_128451_(PORTAL_COOLDOWN_TAG) > 0;
	}

	private static void setCooldown(ServerPlayer player, int cooldown) {
		player.getPersistentData().m_128405_(PORTAL_COOLDOWN_TAG, cooldown);
	}

	private static void teleportToOrangeSpawn(ServerPlayer player, ServerLevel orangeLevel) {
		Vec3 spawn = findSafeOrangeSpawn(orangeLevel);

		player.m_8999_(orangeLevel, spawn.m_7096_(), spawn.m_7098_(), spawn.m_7094_(), player.m_146908_(), player.m_146909_());
		player.m_183634_();
	}

	private static Vec3 findSafeOrangeSpawn(ServerLevel orangeLevel) {
		// Called for its side effect before the heightmap lookup; its return value is not used.
		orangeLevel.m_46745_(ORANGE_SPAWN_COLUMN);
		BlockPos heightPos = orangeLevel.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ORANGE_SPAWN_COLUMN);
		BlockPos floorPos = heightPos.m_7495_();

		// Two conditions must both hold: the heightmap result must lie above
		// orangeLevel.m_141937_(), and the block at floorPos must pass isSafeFloor. If either
		// fails, the fallback platform is built.
		if (heightPos.m_123342_() > orangeLevel.m_141937_() && isSafeFloor(orangeLevel, floorPos)) {
			return Vec3.m_82539_(heightPos);
		}

		BlockPos fallbackTop = createFallbackSpawnPlatform(orangeLevel);
		// The player lands one block above the platform's top centre (0, 80, 0), inside the 3x3
		// space rewritten at y 81 to 83.
		return Vec3.m_82539_(fallbackTop.m_7494_());
	}

	private static boolean isSafeFloor(ServerLevel level, BlockPos pos) {
		BlockState state = level.m_8055_(pos);
		// All three block-state checks must hold; a floor that fails any one of them sends
		// findSafeOrangeSpawn to the platform.
		return !state.m_60795_() && state.m_60819_().m_76178_() && state.m_280555_();
	}

	/**
	 * Rebuilt on every fallback, overwriting whatever occupies those positions. Coordinates are
	 * absolute, so the platform always spans x -4..4 and z -4..4.
	 */
	private static BlockPos createFallbackSpawnPlatform(ServerLevel level) {
		BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

		for (int x = -FALLBACK_SPAWN_RADIUS; x <= FALLBACK_SPAWN_RADIUS; x++) {
			for (int z = -FALLBACK_SPAWN_RADIUS; z <= FALLBACK_SPAWN_RADIUS; z++) {
				// Each column gets four layers, from y 80 down to 77. Depth 0 takes the first
				// state, depths 1 and 2 the second, and depth 3 the third; 81 columns times 4
				// layers gives 324 placements.
				for (int depth = 0; depth < FALLBACK_SPAWN_DEPTH; depth++) {
					int y = FALLBACK_SPAWN_TOP_Y - depth;
					BlockState state = depth == 0 ? Blocks.f_50440_.m_49966_()
						: depth <= 2 ? Blocks.f_50493_.m_49966_()
						: Blocks.f_50069_.m_49966_();
					level.m_46597_(mutablePos.m_122178_(x, y, z), state);
				}
			}
		}

		// Sets a 3x3 column over the centre, y 81 to 83, to the f_50016_ state: 27 placements
		// covering where the player is put.
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) {
				for (int y = FALLBACK_SPAWN_TOP_Y + 1; y <= FALLBACK_SPAWN_TOP_Y + 3; y++) {
					level.m_46597_(mutablePos.m_122178_(x, y, z), Blocks.f_50016_.m_49966_());
				}
			}
		}

		// Returns the centre of the top layer; the caller moves one block up from it.
		return new BlockPos(0, FALLBACK_SPAWN_TOP_Y, 0);
	}
}
