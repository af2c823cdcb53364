// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.world.item.crafting;

import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;

public class Ingredient {
}
