// Stand-in for Forge 47 (not the real Forge): the Forge side of a fluid: its name and client textures.
package net.minecraftforge.fluids;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class FluidType {
    private final String descriptionId;
    private Object renderProperties;

    public FluidType(Properties properties) {
        this.descriptionId = properties.descriptionId;
        if (FMLEnvironment.dist == Dist.CLIENT) {
            initializeClient(extensions -> this.renderProperties = extensions);
        }
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public Component getDescription() {
        return Component.m_237115_(getDescriptionId());
    }

    /** Client side: hands over this type's textures (overridden by fluid types that have some). */
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
    }

    /** The client extensions given in initializeClient, or null. */
    public Object getRenderPropertiesInternal() {
        return renderProperties;
    }

    public static final class Properties {
        private String descriptionId;

        private Properties() {
        }

        public static Properties create() {
            return new Properties();
        }

        public Properties descriptionId(String descriptionId) {
            this.descriptionId = descriptionId;
            return this;
        }
    }
}
