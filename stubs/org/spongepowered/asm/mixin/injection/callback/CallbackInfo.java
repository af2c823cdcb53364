// Stand-in for Mixin's annotations (not the real Mixin; nothing is woven): what an injected callback gets.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private final String name;
    private final boolean cancellable;
    private boolean cancelled;

    public CallbackInfo(String name, boolean cancellable) {
        this.name = name;
        this.cancellable = cancellable;
    }

    /** Makes the target method return at once; only for a cancellable injection. */
    public void cancel() {
        if (!cancellable) {
            throw new IllegalStateException("The call " + name + " is not cancellable.");
        }
        cancelled = true;
    }
}
