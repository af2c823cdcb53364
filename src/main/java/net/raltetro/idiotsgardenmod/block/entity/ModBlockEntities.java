/*
 * Registers block entity types for six blocks under the "idiotsgardenmod" namespace, each tied to
 * its constructor and to the one block from ModBlocks it belongs to. The DeferredRegister creates
 * nothing until register(eventBus) attaches it. Only then can the RegistryObject fields be
 * resolved with get(), which the block entity constructors do for their own type, as
 * FilteringMachineBlockEntity does with FILTERING_MACHINE.
 */
package net.raltetro.idiotsgardenmod.block.entity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.raltetro.idiotsgardenmod.block.ModBlocks;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
        DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "idiotsgardenmod");

    public static final RegistryObject<BlockEntityType<ElectricSheepBlockEntity>> ELECTRIC_SHEEP =
        BLOCK_ENTITIES.register("electric_sheep", () ->
            BlockEntityType.Builder.m_155273_(ElectricSheepBlockEntity::new, ModBlocks.ELECTRIC_SHEEP.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<RandomNumberGeneratorBlockEntity>> RANDOM_NUMBER_GENERATOR =
        BLOCK_ENTITIES.register("random_number_generator", () ->
            BlockEntityType.Builder.m_155273_(RandomNumberGeneratorBlockEntity::new, ModBlocks.RANDOM_NUMBER_GENERATOR.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<CoupangBoxBlockEntity>> COUPANG_BOX =
        BLOCK_ENTITIES.register("coupang_box", () ->
            BlockEntityType.Builder.m_155273_(CoupangBoxBlockEntity::new, ModBlocks.COUPANG_BOX.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<RefrigeratorBlockEntity>> REFRIGERATOR =
        BLOCK_ENTITIES.register("refrigerator", () ->
            BlockEntityType.Builder.m_155273_(RefrigeratorBlockEntity::new, ModBlocks.REFRIGERATOR.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<CounterfeitMoneyFactoryBlockEntity>> COUNTERFEIT_MONEY_FACTORY =
        BLOCK_ENTITIES.register("counterfeit_money_factory", () ->
            BlockEntityType.Builder.m_155273_(CounterfeitMoneyFactoryBlockEntity::new, ModBlocks.COUNTERFEIT_MONEY_FACTORY.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<FilteringMachineBlockEntity>> FILTERING_MACHINE =
        BLOCK_ENTITIES.register("filtering_machine", () ->
            BlockEntityType.Builder.m_155273_(FilteringMachineBlockEntity::new, ModBlocks.FILTERING_MACHINE.get()).m_58966_(null));

    /**
     * Has to be given the mod event bus once during setup; without it none of these types exist,
     * and get() on any field fails.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
