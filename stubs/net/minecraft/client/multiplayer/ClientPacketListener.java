// Stand-in for Minecraft 1.20.1 (not the real game): the client's connection state: its profile, the synced
// registries and recipes, and the online player list.
package net.minecraft.client.multiplayer;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.crafting.RecipeManager;

public class ClientPacketListener {
    private final GameProfile localGameProfile;
    private final RegistryAccess registryAccess;
    private final RecipeManager recipeManager;
    private final Map<UUID, PlayerInfo> playerInfoMap = new LinkedHashMap<>();

    /** The stand-in runs in the server's JVM: the registries and recipes are handed over instead of sent. */
    public ClientPacketListener(GameProfile localGameProfile, RegistryAccess registryAccess, RecipeManager recipeManager) {
        this.localGameProfile = localGameProfile;
        this.registryAccess = registryAccess;
        this.recipeManager = recipeManager;
    }

    public GameProfile getLocalGameProfile() {
        return localGameProfile;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    /** Stand-in for the player info update packet: a player joins the list. */
    public void addPlayer(GameProfile profile) {
        playerInfoMap.put(profile.getId(), new PlayerInfo(profile, false));
    }

    /** Stand-in for the player info remove packet. */
    public void removePlayer(UUID id) {
        playerInfoMap.remove(id);
    }

    /** getOnlinePlayers */
    public Collection<PlayerInfo> m_105142_() {
        return Collections.unmodifiableCollection(playerInfoMap.values());
    }
}
