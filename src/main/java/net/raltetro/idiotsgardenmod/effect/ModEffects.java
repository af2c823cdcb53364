/*
 * Collects the mod's mob effects in a Forge deferred register under the "idiotsgardenmod"
 * namespace. Each entry pairs a registry name with a supplier that builds the effect. The
 * suppliers run only once register has attached the deferred register to the mod event bus. Each
 * RegistryObject field resolves to its built effect only after that.
 */
package net.raltetro.idiotsgardenmod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "idiotsgardenmod");

    public static final RegistryObject<MobEffect> QUICKSILVER_POISON = MOB_EFFECTS.register("quicksilver_poison",
            () -> new QuicksilverPoisonEffect(MobEffectCategory.HARMFUL, 0x454969));
    /**
     * Built from the same class, category and colour as QUICKSILVER_POISON, so it acts identically
     * but is a separate effect with its own id.
     */
    public static final RegistryObject<MobEffect> MERCURIALISM = MOB_EFFECTS.register("mercurialism",
            () -> new QuicksilverPoisonEffect(MobEffectCategory.HARMFUL, 0x454969));
    /**
     * The five wound entries differ only in colour. WoundEffect's helpers look up instances by
     * effect, so each colour stacks independently.
     */
    public static final RegistryObject<MobEffect> RED_WOUND = MOB_EFFECTS.register("red_wound",
            () -> new WoundEffect(0xB32222));
    public static final RegistryObject<MobEffect> BLUE_WOUND = MOB_EFFECTS.register("blue_wound",
            () -> new WoundEffect(0x2267B3));
    public static final RegistryObject<MobEffect> YELLOW_WOUND = MOB_EFFECTS.register("yellow_wound",
            () -> new WoundEffect(0xD9B324));
    public static final RegistryObject<MobEffect> BLACK_WOUND = MOB_EFFECTS.register("black_wound",
            () -> new WoundEffect(0x1B1B1B));
    public static final RegistryObject<MobEffect> WHITE_WOUND = MOB_EFFECTS.register("white_wound",
            () -> new WoundEffect(0xF2F2F2));
    public static final RegistryObject<MobEffect> URINE_SMELL = MOB_EFFECTS.register("urine_smell",
            UrineSmellEffect::new);

    public static final RegistryObject<MobEffect> DRUNK = MOB_EFFECTS.register("drunk", DrunkEffect::new);
    public static final RegistryObject<MobEffect> PPONG = MOB_EFFECTS.register("ppong",
            PpongEffect::new);

    /**
     * Call once, during mod construction, with the mod event bus, or none of the effects above get
     * registered.
     */
    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
