// Stand-in for Minecraft 1.20.1 and Forge 47 (not the real game): a flower pot, empty or holding a plant.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import javax.annotation.Nullable;

public class FlowerPotBlock extends Block {
    @Nullable
    private final Supplier<FlowerPotBlock> emptyPot;
    private final Supplier<? extends Block> content;

    public FlowerPotBlock(@Nullable Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> content, Properties properties) {
        super(properties);
        this.emptyPot = emptyPot;
        this.content = content;
    }
}
