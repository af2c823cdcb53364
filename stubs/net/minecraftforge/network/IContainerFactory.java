// Stand-in for Forge 47 (not the real Forge): makes a menu with the extra data the server sent.
package net.minecraftforge.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

@FunctionalInterface
public interface IContainerFactory<T extends AbstractContainerMenu> {
    /** Makes the client's menu; data: the extra bytes the server sent when opening it (may be null). */
    T create(int windowId, Inventory inv, FriendlyByteBuf data);
}
