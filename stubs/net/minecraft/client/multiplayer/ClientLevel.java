// Stand-in for Minecraft 1.20.1 (not the real game): the client's copy of a level (isClientSide true); its blocks are
// read from the server's level in the same JVM (in place of the chunk data the server sends).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final ClientPacketListener connection;
    private final Level serverLevel;

    public ClientLevel(ClientPacketListener connection, Level serverLevel) {
        super(serverLevel.m_46472_(), true, serverLevel.m_141937_(), serverLevel.m_141928_());
        this.connection = connection;
        this.serverLevel = serverLevel;
    }

    /** getBlockState: as the server's level has it */
    @Override
    public BlockState m_8055_(BlockPos pos) {
        return serverLevel.m_8055_(pos);
    }

    /** getBlockEntity: the server's block entity stands in for the client's copy */
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return serverLevel.m_7702_(pos);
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
