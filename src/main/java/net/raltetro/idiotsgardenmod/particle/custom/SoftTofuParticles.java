/*
 * A client particle for soft tofu crumbs: the constructor fixes its motion, size, colour and life,
 * and Provider makes one per spawn with the shared sprite set. It has no tick logic of its own, so
 * its movement on each tick is left to the base particle class.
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

/** A crumb of soft tofu: keeps the speed it was sent with and falls to the ground. */
@OnlyIn(Dist.CLIENT)
public class SoftTofuParticles extends TextureSheetParticle {
    protected SoftTofuParticles(ClientLevel level, double x, double y, double z, SpriteSet sprites, double xd,
            double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
        this.f_172258_ = 0.9F;
        // Written back after super so the spawn speed stays as given instead of the spread the
        // base particle constructor applies.
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
        this.f_107663_ *= 0.75F;
        // The m_188503_(10) draw added to 30 makes this value differ from one particle to the
        // next.
        this.f_107225_ = 30 + this.f_107223_.m_188503_(10);
        this.f_107226_ = 0.6F;
        this.f_107227_ = 1.0F;
        this.f_107228_ = 1.0F;
        this.f_107229_ = 0.95F;
        // The sprite is set once here with m_108335_ and, with no tick override, never changes;
        // OrangeParticles instead calls m_108339_ again on every tick.
        this.m_108335_(sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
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
            return new SoftTofuParticles(level, x, y, z, this.sprites, dx, dy, dz);
        }
    }
}
