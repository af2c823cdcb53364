/*
 * Registers the mod's sound events through a Forge DeferredRegister. Each static field queues a
 * supplier through registerSoundEvents. The sounds are created only after register has attached
 * the DeferredRegister to the mod event bus, and until then the RegistryObject fields cannot be
 * resolved.
 */
package net.raltetro.idiotsgardenmod.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Bound to the idiotsgardenmod namespace, and every entry queued here must be added before
     * register hooks up the event bus.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "idiotsgardenmod");

    public static final RegistryObject<SoundEvent> SUMAS_ABYSS = registerSoundEvents("sumas_abyss");
    public static final RegistryObject<SoundEvent> STAR_BUBBLE = registerSoundEvents("star_bubble");
    public static final RegistryObject<SoundEvent> NEVER_GONNA_GIVE_YOU_UP = registerSoundEvents("never_gonna_give_you_up");
    public static final RegistryObject<SoundEvent> TRAP_CARD = registerSoundEvents("trap_card");
    public static final RegistryObject<SoundEvent> BE_ECHOED = registerSoundEvents("be_echoed");
    public  static final RegistryObject<SoundEvent> BLOCKY_BUCKET = registerSoundEvents("blocky_bucket");
    public static final RegistryObject<SoundEvent> OPEN_ORANGE_PORTAL = registerSoundEvents("open_orange_portal");
    public static final RegistryObject<SoundEvent> KATANA_SLASH = registerSoundEvents("katana_slash");
    public static final RegistryObject<SoundEvent> MAKE_COUNTERFEIT_MONEY = registerSoundEvents("make_counterfeit_money");

    /**
     * The registry name and the sound location use the same string, so "katana_slash" yields a
     * sound event at idiotsgardenmod:katana_slash. The supplier delays creating the event until
     * registration runs.
     */
    private static RegistryObject<SoundEvent> registerSoundEvents(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("idiotsgardenmod", name)));
    }

    /**
     * Must be called with the mod event bus before registration begins, or none of the sounds
     * above are registered.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
