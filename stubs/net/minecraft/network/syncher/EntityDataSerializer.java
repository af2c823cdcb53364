// Stand-in for Minecraft 1.20.1 (not the real game): the kind of value a synched data slot holds.
package net.minecraft.network.syncher;

/**
 * This stub only copies values, unlike the game, whose serializers also write and read values for
 * the network.
 */
public interface EntityDataSerializer<T> {
    T copy(T value);
}
