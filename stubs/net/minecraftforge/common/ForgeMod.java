// Stand-in for Forge 47 (not the real Forge): Forge's own registry entries: the entity reach attribute and the vanilla fluid types.
package net.minecraftforge.common;

import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Each entry is put straight into its registry when this class is first loaded, unlike Forge,
 * which queues entries on deferred registers and adds them during mod loading. Each field then
 * looks its entry up again by id.
 */
public class ForgeMod {
    /** How far a player can reach entities (blocks), 3 by default. */
    public static final RegistryObject<Attribute> ENTITY_REACH = attribute("entity_reach", new Attribute("forge.entity_reach", 3.0D, 0.0D, 1024.0D));

    /**
     * Only a description id is set on the empty fluid type here, whereas Forge's empty type also
     * sets its physical properties, such as density and viscosity, to zero.
     */
    public static final RegistryObject<FluidType> EMPTY_TYPE = fluidType("empty", new FluidType(FluidType.Properties.create().descriptionId("block.minecraft.air")));
    public static final RegistryObject<FluidType> WATER_TYPE = fluidType("water", new VanillaFluidType("block.minecraft.water", "water"));
    public static final RegistryObject<FluidType> LAVA_TYPE = fluidType("lava", new VanillaFluidType("block.minecraft.lava", "lava"));

    private static RegistryObject<Attribute> attribute(String name, Attribute attribute) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("forge", name);
        BuiltInRegistries.ATTRIBUTE.register(id, attribute);
        return RegistryObject.create(id, BuiltInRegistries.ATTRIBUTE);
    }

    private static RegistryObject<FluidType> fluidType(String name, FluidType type) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("minecraft", name);
        ForgeRegistries.FLUID_TYPES.register(id, type);
        return RegistryObject.create(id, ForgeRegistries.FLUID_TYPES);
    }

    /** Water and lava, with the game's still and flowing block textures. */
    private static final class VanillaFluidType extends FluidType {
        private final String texture;

        VanillaFluidType(String descriptionId, String texture) {
            super(FluidType.Properties.create().descriptionId(descriptionId));
            this.texture = texture;
        }

        @Override
        public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
            consumer.accept(new IClientFluidTypeExtensions() {
                @Override
                public ResourceLocation getFlowingTexture() {
                    return ResourceLocation.fromNamespaceAndPath("minecraft", "block/" + texture + "_flow");
                }
            });
        }
    }
}
