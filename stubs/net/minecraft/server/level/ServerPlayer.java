// Stand-in for Minecraft 1.20.1 (not the real game): a player on the server: its server, advancements, messages and menus.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.OptionalInt;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    /** server */
    public final MinecraftServer f_8924_;
    private final List<Component> receivedMessages = new ArrayList<>();
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, level.m_220360_(), 0.0F, profile);
        this.f_8924_ = server;
    }

    /** serverLevel */
    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    public ServerLevel serverLevel() {
        return m_284548_();
    }

    /** getAdvancements */
    public PlayerAdvancements m_8960_() {
        return f_8924_.m_6846_().getPlayerAdvancements(this);
    }

    /** sendSystemMessage: kept in the order received */
    @Override
    public void m_213846_(Component message) {
        receivedMessages.add(message);
    }

    public List<Component> getReceivedMessages() {
        return Collections.unmodifiableList(receivedMessages);
    }

    /** openMenu: makes the provider's menu this player's open menu */
    @Override
    public OptionalInt m_5893_(MenuProvider provider) {
        if (provider == null) {
            return OptionalInt.empty();
        }
        if (f_36096_ != f_36095_) {
            closeContainer();
        }
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, m_150109_(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        this.f_36096_ = menu;
        return OptionalInt.of(containerCounter);
    }

    /** teleportTo: moves the player, changing level when the target level is another one */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        if (level != m_9236_()) {
            ServerLevel old = m_284548_();
            old.removePlayerImmediately(this, RemovalReason.CHANGED_DIMENSION);
            unsetRemoved();
            setLevel(level);
            m_7678_(x, y, z, yRot, xRot);
            level.addNewPlayer(this);
        } else {
            m_7678_(x, y, z, yRot, xRot);
        }
    }
}
