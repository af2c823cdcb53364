// Stand-in for Minecraft 1.20.1 (not the real game): a brush (archaeology is not modelled).
package net.minecraft.world.item;

public class BrushItem extends Item {
    public BrushItem(Item.Properties properties) {
        super(properties);
    }
}
