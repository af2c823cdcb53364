/*
 * Builds a RocketDeliveryScreen bound to the given hand and passes it to m_91152_ on the Minecraft
 * instance; only client code may call it.
 */
package net.raltetro.idiotsgardenmod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.raltetro.idiotsgardenmod.client.screen.RocketDeliveryScreen;

@OnlyIn(Dist.CLIENT)
public class RocketDeliveryClient {
    public static void open(InteractionHand hand) {
        Minecraft.m_91087_().m_91152_(new RocketDeliveryScreen(hand));
    }
}
