// Stand-in for Mixin's annotations (not the real Mixin; nothing is woven): what an injected callback gets in a method that returns a value.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R returnValue;

    public CallbackInfoReturnable(String name, boolean cancellable, R returnValue) {
        super(name, cancellable);
        this.returnValue = returnValue;
    }

    public R getReturnValue() {
        return returnValue;
    }

    public float getReturnValueF() {
        return (Float) returnValue;
    }

    /** Sets the value the target method returns, and returns it at once. */
    public void setReturnValue(R returnValue) {
        cancel();
        this.returnValue = returnValue;
    }
}
