// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla foods the mod uses.
package net.minecraft.world.food;

public class Foods {
    /** BREAD */
    public static final FoodProperties f_38815_ = new FoodProperties.Builder().m_38760_(5).m_38758_(0.6F).m_38767_();
}
