// Stand-in for Minecraft 1.20.1 (not the real game): a two-block-tall plant (its two halves are not modelled).
package net.minecraft.world.level.block;

public class DoublePlantBlock extends BushBlock {
    public DoublePlantBlock(Properties properties) {
        super(properties);
    }
}
