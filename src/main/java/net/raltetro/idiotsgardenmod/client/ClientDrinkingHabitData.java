/*
 * Forwards a received seed to DrinkingHabit.setSeed for the object held in the f_91074_ field of
 * the Minecraft instance.
 */
package net.raltetro.idiotsgardenmod.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.raltetro.idiotsgardenmod.event.DrinkingHabit;

@OnlyIn(Dist.CLIENT)
public final class ClientDrinkingHabitData {
    private ClientDrinkingHabitData() {
    }

    public static void setSeed(long seed) {
        // While that field is null the seed is dropped, not kept for later.
        if (Minecraft.m_91087_().f_91074_ != null) {
            DrinkingHabit.setSeed(Minecraft.m_91087_().f_91074_, seed);
        }
    }
}
