// Stand-in for Minecraft 1.20.1 (not the real game): bars and glass panes (their connections are not modelled).
package net.minecraft.world.level.block;

public class IronBarsBlock extends Block {
    public IronBarsBlock(Properties properties) {
        super(properties);
    }
}
