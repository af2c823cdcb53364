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

/**
 * A drop splashed from a wound (the red, blue, yellow, black and white wounds share it; their sprites give the colour).
 * The server sends each drop with count 0, so the given speed is a direction: the particle takes the game's spread of
 * it, then falls and fades.
 */
@OnlyIn(Dist.CLIENT)
public class WoundParticles extends TextureSheetParticle {
    protected WoundParticles(ClientLevel level, double x, double y, double z, SpriteSet sprites, double xd, double yd,
            double zd) {
        super(level, x, y, z, xd, yd, zd);
        this.f_172258_ = 0.96F;
        this.f_107663_ *= 0.6F + this.f_107223_.m_188501_() * 0.4F;
        this.f_107225_ = 16 + this.f_107223_.m_188503_(8);
        this.f_107226_ = 1.0F;
        this.m_108335_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        this.f_107230_ = 1.0F - (float) this.f_107224_ / (float) this.f_107225_;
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
            return new WoundParticles(level, x, y, z, this.sprites, dx, dy, dz);
        }
    }
}
