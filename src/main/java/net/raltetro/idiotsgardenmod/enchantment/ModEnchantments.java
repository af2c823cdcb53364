/*
 * Declares the mod's two curse enchantments on one deferred register under the namespace
 * idiotsgardenmod. register must receive the mod event bus; only when that registration fires do
 * the constructor references run and the two RegistryObject handles resolve.
 */
package net.raltetro.idiotsgardenmod.enchantment;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "idiotsgardenmod");

    public static final RegistryObject<Enchantment> URINE_SMELL_CURSE = ENCHANTMENTS.register("urine_smell_curse", UrineSmellCurseEnchantment::new);
    public static final RegistryObject<Enchantment> DISLOYALTY_CURSE = ENCHANTMENTS.register("disloyalty_curse", DisloyaltyCurseEnchantment::new);


    public static void register(IEventBus eventBus) {
        ENCHANTMENTS.register(eventBus);
    }
}
