// Stand-in for Minecraft 1.20.1 (not the real game): a player on the server: its server, advancements, messages and menus.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.OptionalInt;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class ServerPlayer extends Player {
    /** server */
    public final MinecraftServer f_8924_;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private final List<Component> receivedMessages = new ArrayList<>();
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, level.m_220360_(), 0.0F, profile);
        this.f_8924_ = server;
        m_7678_(level.m_220360_().m_123341_() + 0.5D, level.m_220360_().m_123342_(), level.m_220360_().m_123343_() + 0.5D, 0.0F, 0.0F);
    }

    /** restoreFrom: inventory and experience carry over when keepEverything or keepInventory, health too when keepEverything */
    public void restoreFrom(ServerPlayer old, boolean keepEverything) {
        if (keepEverything || m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) {
            for (int slot = 0; slot < m_150109_().m_6643_(); slot++) {
                m_150109_().m_6836_(slot, old.m_150109_().m_8020_(slot));
            }
            this.f_36078_ = old.f_36078_;
            this.f_36079_ = old.f_36079_;
            this.f_36080_ = old.f_36080_;
        }
        if (keepEverything) {
            m_21153_(old.m_21223_());
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(this, old, !keepEverything));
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

    /**
     * The source of this player's commands: the world's owner may use cheats (permission 4), the other players are
     * not operators (0).
     */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this::m_213846_, f_8924_, m_284548_(), this, f_8924_.isSingleplayerOwner(m_36316_()) ? 4 : 0);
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
        if (FMLEnvironment.dist == Dist.CLIENT && f_8924_.isSingleplayerOwner(m_36316_())) {
            // the open screen packet, to this JVM's client
            MenuScreens.create(menu.getType(), Minecraft.m_91087_(), containerCounter, provider.m_5446_());
        }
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
