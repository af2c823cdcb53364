/*
 * Shows an activation effect for an ItemStack by passing it to m_109113_ on the client's f_91063_
 * field.
 */
package net.raltetro.idiotsgardenmod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SkytearClient {
    public static void showActivation(ItemStack stack) {
        Minecraft.m_91087_().f_91063_.m_109113_(stack);
    }
}
