/*
 * Client-side sound instance that plays ModSounds.BE_ECHOED under the RECORDS sound source, with
 * its playback fields fixed once in the constructor. The overridden m_7788_ reads the client's
 * current level and calls m_119609_ when there is no level or ModDimensions.isOrangeLevel rejects
 * it.
 */
package net.raltetro.idiotsgardenmod.client.sound;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.raltetro.idiotsgardenmod.sound.ModSounds;
import net.raltetro.idiotsgardenmod.worldgen.dimension.ModDimensions;

public class OrangeDimensionLoopSound extends AbstractTickableSoundInstance {
    public OrangeDimensionLoopSound() {
        super(ModSounds.BE_ECHOED.get(), SoundSource.RECORDS, RandomSource.m_216327_());
        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = 0.75F;
        this.f_119574_ = 1.0F;
        this.f_119582_ = true;
    }

    @Override
    public void m_7788_() {
        Minecraft minecraft = Minecraft.m_91087_();
        // Stop playing once the player is no longer in the orange dimension
        if (minecraft.f_91073_ == null || !ModDimensions.isOrangeLevel(minecraft.f_91073_)) {
            m_119609_();
        }
    }
}
