// Stand-in for Minecraft 1.20.1 (not the real game): the client's copy of a level (isClientSide true).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ClientPacketListener connection;

    public ClientLevel(ClientPacketListener connection, ResourceKey<Level> dimension, int minBuildHeight, int height) {
        super(dimension, true, minBuildHeight, height);
        this.connection = connection;
    }

    /** registryAccess */
    @Override
    public RegistryAccess m_9598_() {
        return connection.registryAccess();
    }

    /** getRecipeManager */
    @Override
    public RecipeManager m_7465_() {
        return connection.getRecipeManager();
    }

    /** addParticle: made by the client's particle engine */
    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        Minecraft.m_91087_().particleEngine.createParticle(particle, x, y, z, dx, dy, dz);
    }
}
