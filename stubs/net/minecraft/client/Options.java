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
    public final KeyMapping keyUp = new KeyMapping("key.forward", 87, "key.categories.movement");
    public final KeyMapping keyDown = new KeyMapping("key.back", 83, "key.categories.movement");
    public final KeyMapping keyLeft = new KeyMapping("key.left", 65, "key.categories.movement");
    public final KeyMapping keyRight = new KeyMapping("key.right", 68, "key.categories.movement");
    public final KeyMapping keyJump = new KeyMapping("key.jump", 32, "key.categories.movement");
    /**
     * The sneak key is a plain KeyMapping here, while the game's is a ToggleKeyMapping that can
     * follow the toggle-crouch setting.
     */
    public final KeyMapping keyShift = new KeyMapping("key.sneak", 340, "key.categories.movement");
}
