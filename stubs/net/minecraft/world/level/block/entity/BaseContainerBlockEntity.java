// Stand-in for Minecraft 1.20.1 (not the real game).
package net.minecraft.world.level.block.entity;

import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
}
