// Stand-in for Minecraft 1.20.1 (not the real game): the client options with their key mappings.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class Options {
    /** keyAttack */
    public final KeyMapping f_92096_ = new KeyMapping("key.attack", InputConstants.Type.MOUSE, 0, "key.categories.gameplay");
    /** keyUse */
    public final KeyMapping f_92095_ = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, "key.categories.gameplay");
    /** keyInventory */
    public final KeyMapping f_92092_ = new KeyMapping("key.inventory", 69, "key.categories.inventory");
}
