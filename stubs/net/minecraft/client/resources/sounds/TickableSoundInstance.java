// Stand-in for Minecraft 1.20.1 (not the real game): a sound ticked while it plays.
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
    boolean isStopped();

    /** tick */
    void m_7788_();
}
