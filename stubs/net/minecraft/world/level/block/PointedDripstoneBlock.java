// Stand-in for Minecraft 1.20.1 (not the real game): a pointed dripstone (its growth and falling are not modelled).
package net.minecraft.world.level.block;

public class PointedDripstoneBlock extends Block {
    public PointedDripstoneBlock(Properties properties) {
        super(properties);
    }
}
