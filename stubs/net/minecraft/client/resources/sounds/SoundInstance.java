// Stand-in for Minecraft 1.20.1 (not the real game): a sound that can be played.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public interface SoundInstance {
    SoundEvent getSoundEvent();

    SoundSource getSource();

    boolean isLooping();
}
