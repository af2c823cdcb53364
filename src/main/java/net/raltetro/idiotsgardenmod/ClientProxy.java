/*
 * Client-side proxy. clientInit puts a ClientEvent listener on the Forge event bus and adds a
 * "brushing" model property to the red pigtail brush, while init does nothing.
 * ResourceLocation.parse with no colon puts the id in the "minecraft" namespace, not the mod's.
 */
package net.raltetro.idiotsgardenmod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.raltetro.idiotsgardenmod.client.event.ClientEvent;
import net.raltetro.idiotsgardenmod.item.ModItems;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = IdiotsGardenMod.MOD_ID, value = Dist.CLIENT)
public class ClientProxy extends CommonProxy {

    @Override
    public void init() {

    }

    @Override
    public void clientInit() {
        Minecraft.m_91087_().m_91291_();
        MinecraftForge.EVENT_BUS.register(new ClientEvent());
        try {
            ItemProperties.register(ModItems.RED_PIGTAIL_BRUSH.get(),
                    ResourceLocation.parse("brushing"),
                    (stack, level, entity, seed) -> {
                        // Gives 1.0F only when there is a holder, its m_6117_ check passes, and
                        // m_21211_ returns this very stack instance (reference equality, not an
                        // equal copy). A null holder, such as a stack drawn with no entity, gives
                        // 0.0F.
                        return entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0F : 0.0F;
                    });
        } catch (Exception e) {
            // Any exception from resolving the item or registering the property ends up here as a
            // warning, so client init goes on and the brush just never gets the property.
            IdiotsGardenMod.LOGGER.warn("Could not load item models for weapons");
        }

    }

}
