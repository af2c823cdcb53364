/*
 * A client particle for the orange portal glow that drifts with its spawn speed and fades out.
 * Provider builds one per spawn with the shared sprite set; on each tick the particle calls
 * m_108339_ with the sprites again and then recomputes f_107230_ in fadeOut.
 */
package net.raltetro.idiotsgardenmod.particle.custom;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/** The glow around an open orange portal: drifts with the speed it was sent with and fades out. */
@OnlyIn(Dist.CLIENT)
public class OrangeParticles extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected OrangeParticles(ClientLevel level, double x, double y, double z, SpriteSet sprites, double xd, double yd,
            double zd) {
        super(level, x, y, z, xd, yd, zd);
        this.sprites = sprites;
        this.f_172258_ = 0.8F;
        // The spawn speed is written back after super, so the particle moves with exactly xd, yd
        // and zd rather than the spread the base particle constructor gives them.
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
        this.f_107663_ *= 0.85F;
        this.f_107225_ = 20;
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;
        this.f_107227_ = 1.0F;
        // f_107228_ gets 0.6 plus up to 0.15 from the random, so it varies per particle, while
        // f_107227_ and f_107229_ stay fixed.
        this.f_107228_ = 0.6F + this.f_107223_.m_188501_() * 0.15F;
        this.f_107229_ = 0.1F;
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        this.m_108339_(this.sprites);
        fadeOut();
    }

    private void fadeOut() {
        // A linear fall from 1 to 0: with f_107225_ = 20, f_107224_ = 5 gives -(1/20) × 5 + 1 =
        // 0.75, and f_107224_ = 20 gives 0.
        this.f_107230_ = -(1.0F / (float) this.f_107225_) * (float) this.f_107224_ + 1.0F;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double dx,
                double dy, double dz) {
            return new OrangeParticles(level, x, y, z, this.sprites, dx, dy, dz);
        }
    }
}
