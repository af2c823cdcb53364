// Stand-in for Forge 47 (not the real Forge): knows the server running in this JVM.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    private ServerLifecycleHooks() {
    }

    public static void handleServerAboutToStart(MinecraftServer server) {
        currentServer = server;
    }

    /** The server running in this JVM, or null. */
    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }
}
