// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla particle kinds the mod uses, registered at class init.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these particle types exist here, while Minecraft's ParticleTypes declares many more. The
 * block and item types here carry no codec or deserializer; in Minecraft they read and write their
 * block state or item stack.
 */
public class ParticleTypes {
    /** ANGRY_VILLAGER */
    public static final SimpleParticleType f_123792_ = register("angry_villager", new SimpleParticleType(false));
    /** BLOCK */
    public static final ParticleType<BlockParticleOption> f_123794_ = register("block", new ParticleType<BlockParticleOption>(false) { });
    /** CLOUD */
    public static final SimpleParticleType f_123796_ = register("cloud", new SimpleParticleType(false));
    /** ELECTRIC_SPARK */
    public static final SimpleParticleType f_175830_ = register("electric_spark", new SimpleParticleType(true));
    /** FIREWORK */
    public static final SimpleParticleType f_123815_ = register("firework", new SimpleParticleType(false));
    /** FLAME */
    public static final SimpleParticleType f_123744_ = register("flame", new SimpleParticleType(false));
    /** HAPPY_VILLAGER */
    public static final SimpleParticleType f_123748_ = register("happy_villager", new SimpleParticleType(false));
    /** ITEM */
    public static final ParticleType<ItemParticleOption> f_123752_ = register("item", new ParticleType<ItemParticleOption>(false) { });
    public static final ParticleType<ItemParticleOption> ITEM = f_123752_;
    public static final SimpleParticleType ITEM_SNOWBALL = register("item_snowball", new SimpleParticleType(false));
    /** NOTE */
    public static final SimpleParticleType f_123758_ = register("note", new SimpleParticleType(false));
    /** POOF */
    public static final SimpleParticleType f_123759_ = register("poof", new SimpleParticleType(true));
    /** SMOKE */
    public static final SimpleParticleType f_123762_ = register("smoke", new SimpleParticleType(false));
    /** SWEEP_ATTACK */
    public static final SimpleParticleType f_123766_ = register("sweep_attack", new SimpleParticleType(true));
    /** WAX_ON */
    public static final SimpleParticleType f_175828_ = register("wax_on", new SimpleParticleType(true));
    /** WAX_OFF */
    public static final SimpleParticleType f_175829_ = register("wax_off", new SimpleParticleType(true));

    private static <T extends ParticleType<?>> T register(String name, T type) {
        return BuiltInRegistries.PARTICLE_TYPE.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), type);
    }
}
