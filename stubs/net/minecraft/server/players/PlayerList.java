// Stand-in for Minecraft 1.20.1 (not the real game): the players online on a server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();
    private final Map<UUID, CompoundTag> savedPlayers = new HashMap<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** A player joins: its saved data read back if it played before, into the list and its level, then PlayerLoggedInEvent. */
    public void placeNewPlayer(ServerPlayer player) {
        CompoundTag saved = savedPlayers.get(player.m_20148_());
        if (saved != null) {
            player.load(saved);
        }
        players.add(player);
        player.m_284548_().addNewPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /**
     * respawn: a new player entity (same profile and id) replaces the dead one (or the one back from the End when
     * keepEverything) at the world spawn; restoreFrom posts PlayerEvent.Clone.
     */
    public ServerPlayer respawn(ServerPlayer old, boolean keepEverything) {
        players.remove(old);
        old.m_284548_().removePlayerImmediately(old, Entity.RemovalReason.DISCARDED);
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(server, level, old.m_36316_());
        player.setId(old.m_19879_());
        player.restoreFrom(old, keepEverything);
        level.addNewPlayer(player);
        players.add(player);
        return player;
    }

    /** A player leaves: its data saved (the stand-in's player files), out of the list and its level. */
    public void remove(ServerPlayer player) {
        savedPlayers.put(player.m_20148_(), player.saveWithoutId(new CompoundTag()));
        players.remove(player);
        player.m_284548_().removePlayerImmediately(player, Entity.RemovalReason.UNLOADED_WITH_PLAYER);
    }

    /** getPlayers */
    public List<ServerPlayer> m_11314_() {
        return Collections.unmodifiableList(players);
    }

    /** getPlayer: the online player with that UUID, or null */
    public ServerPlayer m_11259_(UUID id) {
        for (ServerPlayer player : players) {
            if (player.m_20148_().equals(id)) {
                return player;
            }
        }
        return null;
    }

    /** The online player with that name (case-insensitive), or null. */
    public ServerPlayer getPlayerByName(String name) {
        for (ServerPlayer player : players) {
            if (player.m_36316_().getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /** The advancement progress of the player (by UUID, so it survives respawning). */
    public PlayerAdvancements getPlayerAdvancements(ServerPlayer player) {
        return advancements.computeIfAbsent(player.m_20148_(), id -> new PlayerAdvancements());
    }

    /** broadcastSystemMessage: to the server log and every player */
    public void m_240416_(Component message, boolean overlay) {
        server.m_213846_(message);
        for (ServerPlayer player : players) {
            player.m_213846_(message);
        }
    }
}
