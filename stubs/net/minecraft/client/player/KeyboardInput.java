// Stand-in for Minecraft 1.20.1 (not the real game): the movement input read from the movement keys each tick.
package net.minecraft.client.player;

import net.minecraft.client.Options;

public class KeyboardInput extends Input {
    private final Options options;

    public KeyboardInput(Options options) {
        this.options = options;
    }

    @Override
    public void tick() {
        this.f_108568_ = options.keyUp.isDown();
        this.f_108569_ = options.keyDown.isDown();
        this.f_108570_ = options.keyLeft.isDown();
        this.f_108571_ = options.keyRight.isDown();
        this.f_108567_ = f_108568_ == f_108569_ ? 0.0F : f_108568_ ? 1.0F : -1.0F;
        this.f_108566_ = f_108570_ == f_108571_ ? 0.0F : f_108570_ ? 1.0F : -1.0F;
        this.f_108572_ = options.keyJump.isDown();
        this.f_108573_ = options.keyShift.isDown();
    }
}
