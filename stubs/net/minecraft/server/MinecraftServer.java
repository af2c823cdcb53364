// Stand-in for Minecraft 1.20.1 (not the real game): the server: its levels, players, commands, recipes, advancements and registries.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

import com.mojang.authlib.GameProfile;
import com.mojang.logging.LogUtils;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer implements CommandSource {
    private static final Logger LOGGER = LogUtils.getLogger();

    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    private final RecipeManager recipeManager = new RecipeManager();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final RegistryAccess registryAccess;
    private GameProfile singleplayerProfile;

    /** A server seeing the code registries plus the given data registries (damage types, dimensions...). */
    public MinecraftServer(List<? extends Registry<?>> dataRegistries) {
        List<Registry<?>> all = new ArrayList<>(BuiltInRegistries.all());
        all.addAll(dataRegistries);
        this.registryAccess = new RegistryAccess.ImmutableRegistryAccess(all);
        ServerLifecycleHooks.handleServerAboutToStart(this);
    }

    public void addLevel(ServerLevel level) {
        levels.put(level.m_46472_(), level);
    }

    /** getLevel */
    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public ServerLevel overworld() {
        return levels.get(Level.f_46428_);
    }

    public Collection<ServerLevel> getAllLevels() {
        return levels.values();
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }

    public Commands getCommands() {
        return commands;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    /** getAdvancements */
    public ServerAdvancementManager m_129889_() {
        return advancements;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    /** The profile of the player playing on this (integrated) server from this JVM's client, or null. */
    public GameProfile getSingleplayerProfile() {
        return singleplayerProfile;
    }

    public void setSingleplayerProfile(GameProfile profile) {
        this.singleplayerProfile = profile;
    }

    public boolean isSingleplayerOwner(GameProfile profile) {
        return singleplayerProfile != null && singleplayerProfile.getId().equals(profile.getId());
    }

    /** A command source for the server console (permission level 4), feedback to the log. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, this, overworld(), null, 4);
    }

    @Override
    public void m_213846_(Component message) {
        LOGGER.info(message.getString());
    }
}
