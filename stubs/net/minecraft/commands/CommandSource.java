// Stand-in for Minecraft 1.20.1 (not the real game): where command feedback goes (the console, a player).
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

@FunctionalInterface
public interface CommandSource {
    /** sendSystemMessage */
    void m_213846_(Component message);
}
