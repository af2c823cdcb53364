// Stand-in for Minecraft 1.20.1 (not the real game): the client's connection state: its profile, the synced
// registries and recipes, the online player list, and the packets between this client and the server in this JVM.
package net.minecraft.client.multiplayer;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.server.ServerLifecycleHooks;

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

    /**
     * Stand-in for the packets that keep the client's player as the server has it, read once a client tick from the
     * server's player in this JVM: its level (a new client level when it changed dimension) and position, the
     * inventory slots that changed, the selected slot, the active effects and the data values of the open menu.
     */
    public void syncLocalPlayer(LocalPlayer local) {
        ServerPlayer player = serverPlayer();
        if (player == null) {
            return;
        }
        if (!local.m_9236_().m_46472_().equals(player.m_9236_().m_46472_())) {
            ClientLevel level = new ClientLevel(this, player.m_9236_());
            local.setLevel(level);
            level.m_7967_(local);
            Minecraft.m_91087_().setLevel(level);
        }
        local.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
            ItemStack stack = player.m_150109_().m_8020_(slot);
            ItemStack mirror = local.m_150109_().m_8020_(slot);
            if (!ItemStack.m_150942_(stack, mirror) || stack.m_41613_() != mirror.m_41613_()) {
                local.m_150109_().m_6836_(slot, stack.m_41777_());
            }
        }
        local.m_150109_().f_35977_ = player.m_150109_().f_35977_;
        local.getActiveEffectsMap().clear();
        player.getActiveEffects().forEach(effect -> local.getActiveEffectsMap().put(effect.m_19544_(), new MobEffectInstance(effect)));
        if (local.f_36096_.containerId == player.f_36096_.containerId) {
            int[] data = player.f_36096_.getDataValues();
            for (int id = 0; id < data.length; id++) {
                local.f_36096_.setData(id, data[id]);
            }
        }
    }

    /** Stand-in for the use item packet: the server's player uses the item in that hand. */
    public void sendUseItem(InteractionHand hand) {
        ServerPlayer player = serverPlayer();
        if (player != null) {
            player.gameMode.useItem(player, player.m_9236_(), player.m_21120_(hand), hand);
        }
    }

    /** This client's player on the server in this JVM (where its packets go), or null. */
    private ServerPlayer serverPlayer() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        return server == null ? null : server.m_6846_().m_11259_(localGameProfile.getId());
    }

    /** getOnlinePlayers */
    public Collection<PlayerInfo> m_105142_() {
        return Collections.unmodifiableCollection(playerInfoMap.values());
    }
}
