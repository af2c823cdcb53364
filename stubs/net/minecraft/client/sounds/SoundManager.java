// Stand-in for Minecraft 1.20.1 (not the real game): keeps the sounds that are playing; plays no audio.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();

    /** play */
    public void m_120367_(SoundInstance sound) {
        if (sound instanceof TickableSoundInstance tickable && tickable.isStopped()) {
            return;
        }
        if (!playing.contains(sound)) {
            playing.add(sound);
        }
    }

    /** isActive */
    public boolean m_120403_(SoundInstance sound) {
        return playing.contains(sound);
    }

    public List<SoundInstance> getPlayingSounds() {
        return List.copyOf(playing);
    }

    /** stop */
    public void m_120399_(SoundInstance sound) {
        playing.remove(sound);
    }

    /** Ticks the playing tickable sounds and drops the ones that stopped (the game's sound engine tick). */
    public void tick(boolean paused) {
        if (paused) {
            return;
        }
        for (SoundInstance sound : List.copyOf(playing)) {
            if (sound instanceof TickableSoundInstance tickable) {
                tickable.m_7788_();
                if (tickable.isStopped()) {
                    playing.remove(sound);
                }
            }
        }
    }
}
