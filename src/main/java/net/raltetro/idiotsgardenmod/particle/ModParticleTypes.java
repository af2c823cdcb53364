/*
 * Declares seven particle types through a Forge deferred register bound to the idiotsgardenmod
 * namespace. Each entry is created lazily from its supplier, and only enters the particle registry
 * once register has attached the deferred register to an event bus, so register must run during
 * mod setup before any of these particles are spawned.
 */
package net.raltetro.idiotsgardenmod.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticleTypes {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "idiotsgardenmod");

    /**
     * Each field is a handle whose value resolves only after the registry event has fired, so
     * reading it earlier fails; the string is the registry path under the mod namespace.
     */
    public static final RegistryObject<SimpleParticleType> SOFT_TOFU =
            PARTICLE_TYPES.register("soft_tofu", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> ORANGE =
            PARTICLE_TYPES.register("orange", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> RED_WOUND =
            PARTICLE_TYPES.register("red_wound", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> BLUE_WOUND =
            PARTICLE_TYPES.register("blue_wound", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> YELLOW_WOUND =
            PARTICLE_TYPES.register("yellow_wound", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> BLACK_WOUND =
            PARTICLE_TYPES.register("black_wound", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> WHITE_WOUND =
            PARTICLE_TYPES.register("white_wound", () -> new SimpleParticleType(true));

    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
