/*
 * Registers four menu types in a deferred register under the idiotsgardenmod namespace. Each
 * factory ignores its buffer and calls the two-argument constructor, so those menus start over
 * fresh containers and data. register attaches MENU_TYPES to the given bus. The menu constructors
 * call get() on these fields, so the entries must be registered before any menu is built.
 */
package net.raltetro.idiotsgardenmod.inventory;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "idiotsgardenmod");

    public static final RegistryObject<MenuType<CoupangBoxMenu>> COUPANG_BOX =
            MENU_TYPES.register("coupang_box",
                    () -> IForgeMenuType.create((id, inv, buf) -> new CoupangBoxMenu(id, inv)));

    public static final RegistryObject<MenuType<RefrigeratorMenu>> REFRIGERATOR =
            MENU_TYPES.register("refrigerator",
                    () -> IForgeMenuType.create((id, inv, buf) -> new RefrigeratorMenu(id, inv)));

    public static final RegistryObject<MenuType<CounterfeitMoneyFactoryMenu>> COUNTERFEIT_MONEY_FACTORY =
            MENU_TYPES.register("counterfeit_money_factory",
                    () -> IForgeMenuType.create((id, inv, buf) -> new CounterfeitMoneyFactoryMenu(id, inv)));

    public static final RegistryObject<MenuType<FilteringMachineMenu>> FILTERING_MACHINE =
            MENU_TYPES.register("filtering_machine",
                    () -> IForgeMenuType.create((id, inv, buf) -> new FilteringMachineMenu(id, inv)));

    public static void register(IEventBus eventBus) {
        MENU_TYPES.register(eventBus);
    }
}
