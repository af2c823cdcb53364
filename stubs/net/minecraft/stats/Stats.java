// Stand-in for Minecraft 1.20.1 (not the real game): the statistic types and custom statistics the mod awards.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Stats {
    public static final StatType<ResourceLocation> CUSTOM = new StatType<>("minecraft:custom");
    /** ITEM_USED */
    public static final StatType<Item> f_12982_ = new StatType<>("minecraft:used");
    public static final StatType<Item> ITEM_USED = f_12982_;
    public static final StatType<Item> ITEM_BROKEN = new StatType<>("minecraft:broken");
    /** INTERACT_WITH_FURNACE */
    public static final ResourceLocation f_12966_ = ResourceLocation.fromNamespaceAndPath("minecraft", "interact_with_furnace");
    /** OPEN_BARREL */
    public static final ResourceLocation f_12971_ = ResourceLocation.fromNamespaceAndPath("minecraft", "open_barrel");
}
