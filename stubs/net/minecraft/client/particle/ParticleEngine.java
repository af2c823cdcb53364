// Stand-in for Minecraft 1.20.1 (not the real game): the particle providers by type and the live particles.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class ParticleEngine {
    /** The stand-in loads no particle textures: every sprite set holds the missing sprite. */
    private static final SpriteSet MISSING_SPRITES = new SpriteSet() {
        private final TextureAtlasSprite missing =
                new TextureAtlasSprite(ResourceLocation.fromNamespaceAndPath("minecraft", "missingno"));

        @Override
        public TextureAtlasSprite get(int age, int lifetime) {
            return missing;
        }

        @Override
        public TextureAtlasSprite get(RandomSource random) {
            return missing;
        }
    };

    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    private ClientLevel level;

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        providers.put(type, registration.create(MISSING_SPRITES));
    }

    public ParticleProvider<?> getProvider(ParticleType<?> type) {
        return providers.get(type);
    }

    public void setLevel(ClientLevel level) {
        this.level = level;
        this.particles.clear();
    }

    /**
     * Makes and keeps the particle of a registered provider; null when none. Only simple particle types (which are
     * their own option) have providers in the stand-in, so the option itself is the provider's key.
     */
    @SuppressWarnings("unchecked")
    public Particle createParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed,
            double zSpeed) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options);
        if (provider == null) {
            return null;
        }
        Particle particle = provider.m_6966_(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) {
            particles.add(particle);
        }
        return particle;
    }

    public void tick() {
        for (Particle particle : List.copyOf(particles)) {
            particle.m_5989_();
            if (!particle.isAlive()) {
                particles.remove(particle);
            }
        }
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
